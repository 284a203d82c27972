// Stand-in for Minecraft 1.19.2.
package net.minecraft.world.entity;

import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.util.RandomSource;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;

public abstract class Entity {
    public final EntityType<?> type;
    public final Level f_19853_;
    public final RandomSource f_19796_;
    public int f_19797_;
    public Vec3 view = new Vec3(0, 0, 1);
    private double x, y, z;
    private final CompoundTag persistentData = new CompoundTag();

    protected Entity(EntityType<?> type, Level level) {
        this.type = type;
        this.f_19853_ = level;
        this.f_19796_ = new RandomSource(level.f_46441_.nextLong());
    }

    public double m_20185_() { return x; }
    public double m_20186_() { return y; }
    public double m_20189_() { return z; }
    public double m_20188_() { return y + eyeHeight(); }
    protected double eyeHeight() { return type.height * 0.85; }
    public void m_6034_(double x, double y, double z) { this.x = x; this.y = y; this.z = z; }
    public BlockPos m_20183_() { return new BlockPos(x, y, z); }
    public AABB m_20191_() { double w = type.width / 2; return new AABB(x - w, y, z - w, x + w, y + type.height, z + w); }
    public double m_20280_(Entity o) { double dx = x - o.x, dy = y - o.y, dz = z - o.z; return dx * dx + dy * dy + dz * dz; }
    /**
     * Ignores partialTicks and returns the view field as it was set; the game computes this vector
     * from pitch and yaw.
     */
    public Vec3 m_20252_(float partialTicks) { return view; }
    public CompoundTag getPersistentData() { return persistentData; }

    public void m_146870_() {
        f_19853_.entities.remove(this);
        f_19853_.log.add("remove " + type.name + " at " + m_20183_());
    }
    /**
     * Only counts ticks, while the game's tick also runs the entity's base tick.
     */
    public void m_8119_() { f_19797_++; }
    protected void m_7355_(BlockPos pos, BlockState state) {}
}
