package com.user.darkmod;

import net.minecraft.core.BlockPos;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.monster.Monster;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.Vec3;

/**
 * Spawn checks and client fog both search for this class, so every subclass counts toward them.
 * The hooks below return null or do nothing for the subclasses.
 */
abstract class EntityDarkBase extends Monster {
    public EntityDarkBase(EntityType<? extends Monster> type, Level level) {
        super(type, level);
    }

    @Override
    protected SoundEvent m_7515_() {
        return null;
    }

    @Override
    protected SoundEvent m_7975_(DamageSource source) {
        return null;
    }

    @Override
    protected SoundEvent m_5592_() {
        return null;
    }

    @Override
    protected void m_7355_(BlockPos pos, BlockState state) {

    }

    /**
     * Returns true when the player's view direction points at this entity's eyes
     * and the player has line of sight to it.
     */
    protected boolean isLookingAtMe(Player player) {
        Vec3 look = player.m_20252_(1.0F).m_82541_();
        Vec3 diff = new Vec3(this.m_20185_() - player.m_20185_(),
                this.m_20188_() - player.m_20188_(),
                this.m_20189_() - player.m_20189_());
        double length = diff.m_82553_();
        diff = diff.m_82541_();
        // The allowed deviation shrinks with distance: at length 10 the threshold is 0.995, at
        // length 1 it is 0.95.
        double dot = look.m_82526_(diff);
        // The allowed angle shrinks with distance.
        return dot > 1.0D - 0.05D / length && player.m_142582_(this);
    }

    // Tries up to 16 random positions around the entity until a teleport succeeds.
    public void teleportAway() {
        // After 16 failed attempts the entity stays where it is. Offsets span ±32 on x and z and
        // -32 to +31 on y.
        for (int i = 0; i < 16; ++i) {
            double x = this.m_20185_() + (this.f_19796_.m_188500_() - 0.5D) * 64.0D;
            double y = this.m_20186_() + (this.f_19796_.m_188503_(64) - 32);
            double z = this.m_20189_() + (this.f_19796_.m_188500_() - 0.5D) * 64.0D;
            if (this.m_20984_(x, y, z, false)) break;
        }
    }
}
