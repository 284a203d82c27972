// Stand-in for Minecraft 1.19.2.
package net.minecraft.world.level.block.state;

import java.util.function.Supplier;
import java.util.function.ToIntFunction;

import net.minecraft.world.level.block.Block;

/** Of the block's properties, only light and collision are kept: nothing here drops or breaks. */
public abstract class BlockBehaviour {
    public final Properties properties;

    protected BlockBehaviour(Properties properties) { this.properties = properties; }

    public static class Properties {
        public boolean collision = true;
        public ToIntFunction<BlockState> light = state -> 0;

        public static Properties m_60926_(BlockBehaviour other) {
            Properties copy = new Properties();
            copy.collision = other.properties.collision;
            copy.light = other.properties.light;
            return copy;
        }
        public Properties m_60953_(ToIntFunction<BlockState> light) { this.light = light; return this; }
        public Properties m_60910_() { collision = false; return this; }
        /**
         * A no-op here; in the game it sets the break time to zero.
         */
        public Properties m_60966_() { return this; }
        public Properties lootFrom(Supplier<? extends Block> block) { return this; }
        public Properties m_222994_() { return this; }
    }
}
