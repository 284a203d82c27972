// Stand-in for Minecraft 1.19.2.
package net.minecraft.world.phys;

public record Vec3(double x, double y, double z) {
    public double m_82553_() { return Math.sqrt(m_82526_(this)); }
    public double m_82526_(Vec3 o) { return x * o.x + y * o.y + z * o.z; }
    public Vec3 m_82541_() { double l = m_82553_(); return l < 1.0E-4 ? new Vec3(0, 0, 0) : new Vec3(x / l, y / l, z / l); }
}
