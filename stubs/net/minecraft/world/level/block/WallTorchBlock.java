// Stand-in for Minecraft 1.19.2.
package net.minecraft.world.level.block;

import net.minecraft.core.Direction;

public class WallTorchBlock extends TorchBlock {
    /**
     * A plain string key here; the game uses a direction property.
     */
    public static final String f_58119_ = "facing";

    public WallTorchBlock(Properties properties, String flameParticle) {
        super(properties, flameParticle);
        defaultState = defaultState.m_61124_(f_58119_, Direction.NORTH);
    }
}
