// Stand-in for Minecraft 1.19.2.
package net.minecraft.client;

import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraftforge.client.event.ViewportEvent;
import net.minecraftforge.common.MinecraftForge;

/** The one client: its level and player are set by Main and the tests. */
public class Minecraft {
    private static final Minecraft INSTANCE = new Minecraft();
    public Level f_91073_;
    public Player f_91074_;
    public float fogFar = 192.0F, fogRed, fogGreen, fogBlue;

    public static Minecraft m_91087_() { return INSTANCE; }

    /** One frame's fog: the colour, then the distance, as the game's renderer asks for them. */
    public void renderFog() {
        ViewportEvent.ComputeFogColor color = new ViewportEvent.ComputeFogColor(0.47F, 0.65F, 1.0F);
        MinecraftForge.EVENT_BUS.post(color);
        fogRed = color.getRed(); fogGreen = color.getGreen(); fogBlue = color.getBlue();
        ViewportEvent.RenderFog fog = new ViewportEvent.RenderFog(0.0F, 192.0F);
        MinecraftForge.EVENT_BUS.post(fog);
        fogFar = fog.isCanceled() ? fog.far : 192.0F;
    }
}
