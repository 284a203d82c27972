/*
 * Goal for EntityDarkMonster that finds a block of Blocks.f_50081_ or f_50082_ nearby, walks to it
 * and swaps it for the matching unlit block from DarkMod. m_8036_ sets targetTorch, m_8045_ keeps
 * the goal running while targetTorch is set and m_21573_().m_26571_() is false, and m_8037_ steers
 * toward the target and clears it after the swap.
 */
package com.user.darkmod;

import java.util.EnumSet;

import net.minecraft.core.BlockPos;
import net.minecraft.world.entity.ai.goal.Goal;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.WallTorchBlock;
import net.minecraft.world.level.block.state.BlockState;

class EntityAIExtinguishTorches extends Goal {
    private final EntityDarkMonster monster;
    private BlockPos targetTorch = null;

    public EntityAIExtinguishTorches(EntityDarkMonster monster) {
        this.monster = monster;
        this.m_7021_(EnumSet.of(Goal.Flag.MOVE));
    }

    @Override
    public boolean m_8036_() {
        // The 17 by 9 by 17 scan covers 2601 positions, so it only runs when m_188503_(20) returns
        // 0 instead of on every check.
        if (monster.m_217043_().m_188503_(20) != 0) return false;
        
        BlockPos pos = monster.m_20183_();
        for (int x = -8; x <= 8; x++) {
            for (int y = -4; y <= 4; y++) {
                for (int z = -8; z <= 8; z++) {
                    BlockPos checkPos = pos.m_7918_(x, y, z);
                    Block block = monster.f_19853_.m_8055_(checkPos).m_60734_();
                    // Loop order decides the target: the first match by x, then y, then z offset
                    // wins, not the nearest one.
                    if (block == Blocks.f_50081_ || block == Blocks.f_50082_) {
                        targetTorch = checkPos;
                        return true;
                    }
                }
            }
        }
        return false;
    }

    @Override
    public boolean m_8045_() {
        return targetTorch != null && !monster.m_21573_().m_26571_();
    }

    @Override
    public void m_8037_() {
        if (targetTorch != null) {
            monster.m_21573_().m_26519_(targetTorch.m_123341_(), targetTorch.m_123342_(), targetTorch.m_123343_(), 1.0D);
            
            // Once m_123331_ to the target falls below 4.0, the block is read again, because it
            // may have changed while the monster walked; if it is neither torch, targetTorch is
            // simply cleared.
            if (monster.m_20183_().m_123331_(targetTorch) < 4.0D) {
                Block block = monster.f_19853_.m_8055_(targetTorch).m_60734_();
                if (block == Blocks.f_50081_) {
                    monster.f_19853_.m_46597_(targetTorch, DarkMod.UNLIT_TORCH.get().m_49966_());
                } else if (block == Blocks.f_50082_) {
                    BlockState old = monster.f_19853_.m_8055_(targetTorch);
                    BlockState newState = DarkMod.UNLIT_WALL_TORCH.get().m_49966_();
                    // Keeps the wall torch's f_58119_ value so the unlit block sits the same way
                    // as the lit one.
                    if (old.m_61138_(WallTorchBlock.f_58119_)) {
                        newState = newState.m_61124_(WallTorchBlock.f_58119_, old.m_61143_(WallTorchBlock.f_58119_));
                    }
                    monster.f_19853_.m_46597_(targetTorch, newState);
                }
                targetTorch = null;
            }
        }
    }
}
