/*
 * A mob whose only goal is EntityAIWatchPlayer; on the server it vanishes with particles and a
 * sound once the nearest player within 64 blocks is looking at it.
 */
package com.user.darkmod;

import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.monster.Monster;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;

class EntityDarkMonsterWatcher extends EntityDarkBase {
    public EntityDarkMonsterWatcher(EntityType<? extends Monster> type, Level level) { super(type, level); }
    @Override protected void m_8099_() { this.f_21345_.m_25352_(1, new EntityAIWatchPlayer(this)); }
    @Override public void m_8119_() { 
        super.m_8119_();
        if (!this.f_19853_.f_46443_) {
            Player p = this.f_19853_.m_45930_(this, 64.0D);
            // Vanish as soon as the nearest player looks at it
            if (p != null && isLookingAtMe(p)) {
                ((ServerLevel)this.f_19853_).m_8767_(ParticleTypes.f_123755_, this.m_20185_(), this.m_20186_() + 1.0, this.m_20189_(), 30, 0.3, 0.5, 0.3, 0.05);
                // The sound plays at the watcher's own position, not at the player's as in
                // EntityDarkMonster.
                this.f_19853_.m_5594_(null, this.m_20183_(), SoundEvents.f_11852_, SoundSource.HOSTILE, 1.0f, 0.5f); 
                // Removal follows the effects, so they mark where it stood.
                this.m_146870_(); 
            }
        }
    }
}
