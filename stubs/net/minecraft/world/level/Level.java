// Stand-in for Minecraft 1.19.2.
package net.minecraft.world.level;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.minecraft.core.BlockPos;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundSource;
import net.minecraft.util.RandomSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.levelgen.Heightmap;
import net.minecraft.world.phys.AABB;
import net.minecraftforge.registries.ForgeRegistries;

/** A flat world: stone from y -64 to -1, air above, unless set otherwise. */
public class Level {
    public final RandomSource f_46441_;
    public final boolean f_46443_ = false;
    public long dayTime;
    public final List<String> log = new ArrayList<>();
    public final List<Entity> entities = new ArrayList<>();
    private final Map<BlockPos, BlockState> blocks = new HashMap<>();

    public Level(long seed) { f_46441_ = new RandomSource(seed); }

    public boolean m_46462_() { long time = dayTime % 24000; return time >= 13000 && time < 23000; }

    public BlockState m_8055_(BlockPos pos) {
        BlockState state = blocks.get(pos);
        return state != null ? state : (pos.y() < 0 && pos.y() >= -64 ? Blocks.STONE : Blocks.AIR).m_49966_();
    }
    /**
     * Always true here; the game returns false outside the build height or when the block stays
     * the same.
     */
    public boolean m_46597_(BlockPos pos, BlockState state) {
        blocks.put(pos, state);
        log.add("block " + ForgeRegistries.BLOCKS.getKey(state.m_60734_()) + " at " + pos);
        return true;
    }
    public boolean m_7471_(BlockPos pos, boolean isMoving) { return m_46597_(pos, Blocks.AIR.m_49966_()); }
    public boolean m_46859_(BlockPos pos) { return m_8055_(pos).m_60795_(); }
    public BlockPos m_5452_(Heightmap.Types type, BlockPos pos) {
        int y = 319;
        while (y >= -64 && !m_8055_(new BlockPos(pos.x(), y, pos.z())).hasCollision()) y--;
        return new BlockPos(pos.x(), y + 1, pos.z());
    }
    public void m_5594_(Player except, BlockPos pos, SoundEvent sound, SoundSource source, float volume, float pitch) {
        log.add("sound " + sound + " " + source + " at " + pos);
    }

    public boolean m_7967_(Entity entity) {
        entities.add(entity);
        log.add("add " + entity.type.name + " at " + entity.m_20183_());
        return true;
    }
    public <T extends Entity> List<T> m_45976_(Class<T> type, AABB box) {
        return entities.stream().filter(e -> type.isInstance(e) && e.m_20191_().intersects(box)).map(type::cast).toList();
    }
    /**
     * In the game a negative distance means no limit; here it is squared like any other.
     */
    public Player m_45930_(Entity from, double distance) {
        Player nearest = null;
        double best = distance * distance;
        for (Entity e : entities) {
            double d = e instanceof Player ? from.m_20280_(e) : best;
            if (d < best) { nearest = (Player) e; best = d; }
        }
        return nearest;
    }
}
