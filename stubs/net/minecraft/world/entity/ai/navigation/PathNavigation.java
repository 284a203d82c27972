// Stand-in for Minecraft 1.19.2.
package net.minecraft.world.entity.ai.navigation;

import net.minecraft.world.entity.Entity;

/** Keeps what it was told last; nothing walks. */
public class PathNavigation {
    public double x, y, z, speed;
    public Entity target;
    public boolean moving;

    /**
     * Always true here; the game returns false when no path is found.
     */
    public boolean m_26519_(double x, double y, double z, double speed) {
        this.x = x; this.y = y; this.z = z; this.speed = speed; target = null; moving = true;
        return true;
    }
    public boolean m_5624_(Entity entity, double speed) {
        m_26519_(entity.m_20185_(), entity.m_20186_(), entity.m_20189_(), speed);
        target = entity;
        return true;
    }
    public void m_26573_() { moving = false; }
    public boolean m_26571_() { return !moving; }
}
