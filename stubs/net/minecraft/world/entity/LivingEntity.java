// Stand-in for Minecraft 1.19.2.
package net.minecraft.world.entity;

import net.minecraft.core.BlockPos;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.level.Level;

public abstract class LivingEntity extends Entity {
    public float health;

    protected LivingEntity(EntityType<?> type, Level level) {
        super(type, level);
        if (type.attributes == null) throw new IllegalStateException("No attributes for " + type.name);
        health = (float) type.attributes.getValue(Attributes.f_22276_);
    }

    /**
     * Always subtracts the full amount and returns true; the game's hurt also checks
     * invulnerability and armour.
     */
    public boolean m_6469_(DamageSource source, float amount) {
        health -= amount;
        return true;
    }
    protected SoundEvent m_7975_(DamageSource source) { return null; }
    protected SoundEvent m_5592_() { return null; }

    /** Eyes to eyes, sampled every 0.1 block; any block with collision blocks the line. */
    public boolean m_142582_(Entity other) {
        double dx = other.m_20185_() - m_20185_(), dy = other.m_20188_() - m_20188_(), dz = other.m_20189_() - m_20189_();
        int steps = Math.max(1, (int) Math.ceil(Math.sqrt(dx * dx + dy * dy + dz * dz) / 0.1));
        for (int i = 0; i <= steps; i++) {
            double t = (double) i / steps;
            if (f_19853_.m_8055_(new BlockPos(m_20185_() + dx * t, m_20188_() + dy * t, m_20189_() + dz * t)).hasCollision()) return false;
        }
        return true;
    }

    /** Drops from the target to the first block with collision; moves there when its height is free. */
    public boolean m_20984_(double x, double y, double z, boolean particles) {
        BlockPos pos = new BlockPos(x, y, z);
        while (pos.y() > -64 && !f_19853_.m_8055_(pos.m_7495_()).hasCollision()) pos = pos.m_7495_();
        // Fails below y -64 whatever the level is, while the game uses the level's own minimum
        // build height.
        if (pos.y() <= -64) return false;
        for (int i = 0; i < Math.ceil(type.height); i++) {
            if (f_19853_.m_8055_(pos.m_7918_(0, i, 0)).hasCollision()) return false;
        }
        m_6034_(x, pos.y(), z);
        return true;
    }
}
