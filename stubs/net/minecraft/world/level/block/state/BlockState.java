// Stand-in for Minecraft 1.19.2.
package net.minecraft.world.level.block.state;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;

public record BlockState(Block block, Map<String, Object> values) {
    public Block m_60734_() { return block; }
    public boolean m_61138_(String property) { return values.containsKey(property); }
    public Object m_61143_(String property) { return values.get(property); }
    public BlockState m_61124_(String property, Object value) {
        Map<String, Object> changed = new HashMap<>(values);
        changed.put(property, value);
        return new BlockState(block, changed);
    }
    public boolean m_60795_() { return block == Blocks.AIR; }
    /**
     * Any colliding block counts as sturdy on every face; the game checks the block's shape.
     */
    public boolean m_60783_(Level level, BlockPos pos, Direction face) { return hasCollision(); }
    public boolean hasCollision() { return block.properties.collision; }
}
