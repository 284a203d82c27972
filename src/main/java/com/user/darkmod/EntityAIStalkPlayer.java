/*
 * Goal that makes an EntityDarkMonster face the player returned by m_45930_ within 64.0 and path
 * toward it at speed 1.3, stopping with m_26573_ once m_20280_ is 4.0 or less. Only m_8036_
 * assigns target, so m_8037_ keeps chasing the player chosen at that call.
 */
package com.user.darkmod;

import java.util.EnumSet;

import net.minecraft.world.entity.ai.goal.Goal;
import net.minecraft.world.entity.player.Player;

class EntityAIStalkPlayer extends Goal {
    private final EntityDarkMonster monster;
    private Player target;

    public EntityAIStalkPlayer(EntityDarkMonster monster) {
        this.monster = monster;
        // Claiming both MOVE and LOOK keeps other goals that need either flag from running at the
        // same time.
        this.m_7021_(EnumSet.of(Goal.Flag.MOVE, Goal.Flag.LOOK));
    }

    @Override
    public boolean m_8036_() {
        // Find nearest player without line-of-sight requirement
        this.target = monster.f_19853_.m_45930_(monster, 64.0D);
        return this.target != null;
    }

    @Override
    public void m_8037_() {
        if (target == null) return;
        monster.m_21563_().m_24960_(target, 30.0F, 30.0F);

        double distSq = monster.m_20280_(target);
        if (distSq > 4.0) {
            monster.m_21573_().m_5624_(target, 1.3D); // Faster approach
        } else {
            monster.m_21573_().m_26573_();
        }
    }
}
