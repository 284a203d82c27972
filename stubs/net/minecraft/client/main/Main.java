// Stand-in for Minecraft 1.19.2: the start.
package net.minecraft.client.main;

import net.minecraft.client.Minecraft;
import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.level.block.Blocks;
import net.minecraftforge.fml.ModLoader;

/** Loads the mod as Forge would and runs a night in a flat world around one player: [ticks] [ticks already played]. */
public class Main {
    /**
     * Unlike the game's entry point, which starts the client, this only loads the mod and ticks
     * one level, printing new log lines on each tick and the fog every 20 ticks.
     */
    public static void main(String[] args) throws Exception {
        int ticks = args.length > 0 ? Integer.parseInt(args[0]) : 2400;
        int played = args.length > 1 ? Integer.parseInt(args[1]) : 0;
        ModLoader.load();
        ServerLevel level = new ServerLevel(1);
        level.dayTime = 13000;
        ServerPlayer player = new ServerPlayer(level);
        player.m_6034_(0.5, 0, 0.5);
        player.getPersistentData().m_128405_("DarkModPlayTime", played);
        level.m_7967_(player);
        Minecraft client = Minecraft.m_91087_();
        client.f_91073_ = level;
        client.f_91074_ = player;
        for (int x = -8; x <= 8; x += 8) level.m_46597_(new BlockPos(x, 0, 6), Blocks.f_50081_.m_49966_());

        int printed = 0;
        for (int tick = 1; tick <= ticks; tick++) {
            level.tick();
            for (; printed < level.log.size(); printed++) System.out.println("tick " + tick + ": " + level.log.get(printed));
            if (tick % 20 == 0) {
                client.renderFog();
                System.out.printf("tick %d: fog far %.1f, colour %.2f %.2f %.2f%n", tick, client.fogFar, client.fogRed, client.fogGreen, client.fogBlue);
            }
        }
    }
}
