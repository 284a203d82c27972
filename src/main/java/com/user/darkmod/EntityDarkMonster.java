/*
 * A hostile mob that, on each server-side update, counts down two cooldowns and plays occasional
 * ambient sounds at the nearest player within 64 blocks. When that player is close and the check
 * on them passes, it scares and hurts them, turns lit torches around itself into unlit ones, then
 * removes itself. Separately, it may place a ghost torch near the player. Its goals rank torch
 * extinguishing ahead of stalking.
 */
package com.user.darkmod;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.monster.Monster;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.WallTorchBlock;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraftforge.network.PacketDistributor;

class EntityDarkMonster extends EntityDarkBase {
    /**
     * Counted down by one each server update; the attack branch runs only when it is zero.
     */
    private int attackCooldown = 0;
    /**
     * Starts at 200 updates, so no ghost torch can appear until it has counted down; it is reset
     * to 300 after each placement.
     */
    private int hallucinationCooldown = 200;
    public EntityDarkMonster(EntityType<? extends Monster> type, Level level) { super(type, level); }

    /**
     * Goal priority 1 beats priority 2, so extinguishing torches takes precedence over stalking
     * when both can run.
     */
    @Override protected void m_8099_() { this.f_21345_.m_25352_(1, new EntityAIExtinguishTorches(this)); this.f_21345_.m_25352_(2, new EntityAIStalkPlayer(this)); }
    
    @Override 
    public void m_8119_() {
        super.m_8119_();
        // Everything below runs only on the server; the client copy just runs the inherited
        // update.
        if (!this.f_19853_.f_46443_) {
            if (this.attackCooldown > 0) this.attackCooldown--;
            if (this.hallucinationCooldown > 0) this.hallucinationCooldown--;
            Player player = this.f_19853_.m_45930_(this, 64.0D);
            if (player != null) {
                // A roll of 0 out of 100 gives a 1-in-100 chance per update; the next line uses 1
                // in 150 for a quieter, lower-pitched sound.
                if (this.f_19796_.m_188503_(100) == 0) this.f_19853_.m_5594_(null, player.m_20183_(), SoundEvents.f_11689_, SoundSource.AMBIENT, 0.8f, 0.5f);
                if (this.f_19796_.m_188503_(150) == 0) this.f_19853_.m_5594_(null, player.m_20183_(), SoundEvents.f_12070_, SoundSource.AMBIENT, 0.2f, 0.1f);
                double distSq = this.m_20280_(player);
                // distSq is squared, so 5.0 means within about 2.24 blocks; the attack also needs
                // m_142582_ to pass for the player and a zero cooldown.
                if (distSq < 5.0D && this.m_142582_(player) && this.attackCooldown == 0) {
                    // The packet goes to this one player only, which relies on the nearest player
                    // on the server being a ServerPlayer.
                    PacketDistributor.PacketTarget target = PacketDistributor.PLAYER.with(() -> (ServerPlayer)player);
                    NetworkHandler.INSTANCE.send(target, new ScarePacket());
                    this.f_19853_.m_5594_(null, player.m_20183_(), SoundEvents.f_11850_, SoundSource.HOSTILE, 3.0f, 0.1f);
                    // Deals 4.0 damage through a damage source built from this mob.
                    player.m_6469_(DamageSource.m_19370_(this), 4.0f);
                    // Douse every torch within a sphere of radius r around the monster
                    BlockPos pos = this.m_20183_(); int r = 30;
                    // y spans only -15..15 while x and z span -30..30, so the sphere is clipped to
                    // 31 layers; 61 * 31 * 61 = 115,351 positions are checked.
                    for (int x = -r; x <= r; x++) { for (int y = -r/2; y <= r/2; y++) { for (int z = -r; z <= r; z++) {
                        BlockPos check = pos.m_7918_(x, y, z);
                        // Keeps positions whose squared distance from the monster is at most r * r
                        // = 900.
                        if (check.m_123331_(pos) <= r * r) {
                            Block b = this.f_19853_.m_8055_(check).m_60734_();
                            if (b == Blocks.f_50081_) this.f_19853_.m_46597_(check, DarkMod.UNLIT_TORCH.get().m_49966_());
                            else if (b == Blocks.f_50082_) { 
                                BlockState old = this.f_19853_.m_8055_(check); 
                                BlockState newState = DarkMod.UNLIT_WALL_TORCH.get().m_49966_(); 
                                // Copies the WallTorchBlock property from the old state; without
                                // it the unlit torch would take the default value and could face
                                // away from its wall.
                                if (old.m_61138_(WallTorchBlock.f_58119_)) newState = newState.m_61124_(WallTorchBlock.f_58119_, old.m_61143_(WallTorchBlock.f_58119_));
                                this.f_19853_.m_46597_(check, newState); 
                            }
                        }
                    } } }
                    ((ServerLevel)this.f_19853_).m_8767_(ParticleTypes.f_123755_, this.m_20185_(), this.m_20186_() + 1.0, this.m_20189_(), 30, 0.3, 0.5, 0.3, 0.05);
                    // Removal comes after the particle burst, which is centred on the monster's
                    // last position.
                    this.m_146870_();
                }
                // Occasionally place a fake torch on solid ground a few blocks away from the player
                if (this.hallucinationCooldown == 0 && this.f_19796_.m_188503_(40) == 0) {
                    // Up to 15 random tries; if none fits, nothing is placed and the cooldown
                    // stays at zero, so it tries again on later updates.
                    for (int i = 0; i < 15; i++) {
                        // x and z offsets fall in -12..11 and y in -2..1 around the player's
                        // block.
                        BlockPos rp = player.m_20183_().m_7918_(this.f_19796_.m_188503_(24) - 12, this.f_19796_.m_188503_(4) - 2, this.f_19796_.m_188503_(24) - 12);
                        // Needs squared distance over 25, so offset (4,0,3) at 25 is rejected but
                        // (4,0,4) at 32 passes, plus m_60795_ on the spot and an up-face check on
                        // the block below.
                        if (rp.m_123331_(player.m_20183_()) > 25 && this.f_19853_.m_8055_(rp).m_60795_() && this.f_19853_.m_8055_(rp.m_7495_()).m_60783_(f_19853_, rp.m_7495_(), Direction.UP)) {
                            // Stops at the first placement and sets the 300-update cooldown.
                            this.f_19853_.m_46597_(rp, DarkMod.GHOST_TORCH.get().m_49966_()); this.hallucinationCooldown = 300; break;
                        }
                    }
                }
            }
        }
    }
}
