// Stand-in for Minecraft 1.19.2.
package net.minecraft.server.level;

import java.util.List;

import net.minecraft.core.BlockPos;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.Level;

public class ServerLevel extends Level {
    public ServerLevel(long seed) { super(seed); }

    public void m_8767_(String particle, double x, double y, double z, int count, double dx, double dy, double dz, double speed) {
        log.add("particles " + particle + " x" + count + " at " + new BlockPos(x, y, z));
    }

    /**
     * Only advances the day and ticks entities; the game's tick also runs chunks and weather.
     */
    public void tick() {
        dayTime++;
        for (Entity e : List.copyOf(entities)) if (entities.contains(e)) e.m_8119_();
    }
}
