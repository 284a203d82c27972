/*
 * Goal that turns an EntityDarkMonsterWatcher's look control toward the player found by m_45930_
 * within 64.0. It claims only the LOOK flag and never moves the entity.
 */
package com.user.darkmod;

import java.util.EnumSet;

import net.minecraft.world.entity.ai.goal.Goal;
import net.minecraft.world.entity.player.Player;

class EntityAIWatchPlayer extends Goal {
    private final EntityDarkMonsterWatcher monster;
    private Player target;

    public EntityAIWatchPlayer(EntityDarkMonsterWatcher monster) {
        this.monster = monster;
        this.m_7021_(EnumSet.of(Goal.Flag.LOOK));
    }

    @Override
    public boolean m_8036_() {
        // A null result from m_45930_ makes m_8036_ return false, so the goal does not start.
        this.target = monster.f_19853_.m_45930_(monster, 64.0D);
        return this.target != null;
    }

    @Override
    public void m_8037_() {
        if (target != null)
            monster.m_21563_().m_24960_(target, 30.0F, 30.0F);
    }
}
