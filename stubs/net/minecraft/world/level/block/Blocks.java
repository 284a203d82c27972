// Stand-in for Minecraft 1.19.2.
package net.minecraft.world.level.block;

import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.level.block.state.BlockBehaviour.Properties;
import net.minecraftforge.registries.ForgeRegistries;

public class Blocks {
    public static final Block AIR = register("air", new Block(new Properties().m_60910_()));
    public static final Block STONE = register("stone", new Block(new Properties()));
    public static final Block f_50081_ = register("torch", new TorchBlock(new Properties().m_60910_().m_60966_().m_60953_(state -> 14), ParticleTypes.f_123744_));
    public static final Block f_50082_ = register("wall_torch", new WallTorchBlock(Properties.m_60926_(f_50081_), ParticleTypes.f_123744_));

    private static Block register(String name, Block block) {
        ForgeRegistries.BLOCKS.register(new ResourceLocation("minecraft", name), block);
        return block;
    }
}
