// Stand-in for Minecraft 1.19.2.
package net.minecraft.world.level.block;

public class TorchBlock extends Block {
    /**
     * Ignores the particle, which the game keeps for drawing the torch's flames.
     */
    public TorchBlock(Properties properties, String flameParticle) { super(properties); }
}
