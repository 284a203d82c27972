package com.user.darkmod;

import net.minecraft.client.Minecraft;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.ViewportEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

/**
 * Client-only Forge bus listener. The statics below persist across fog events and worlds, so the
 * fade continues from wherever it was left.
 */
@Mod.EventBusSubscriber(modid = DarkMod.MODID, value = Dist.CLIENT, bus = Mod.EventBusSubscriber.Bus.FORGE)
class ClientForgeEvents {

    // Smoothed fog distance for a gradual fade effect
    private static float fogTarget = 100.0F;
    /**
     * Starts at the threshold, so no fog override is applied until smoothing pulls the value below
     * 100.
     */
    private static float currentFog = 100.0F;

    // -------------------------------------------------------
    // Fog dimming: pull the far plane in when a monster is near
    // -------------------------------------------------------
    @SubscribeEvent
    public static void onRenderFog(ViewportEvent.RenderFog event) {
        Minecraft mc = Minecraft.m_91087_();
        if (mc.f_91073_ == null || mc.f_91074_ == null) return;

        // Find nearest monster within 64 blocks
        double minDistSq = 64.0 * 64.0;
        // minDistSq starts at 64 squared and is later square-rooted, so d is treated as a squared
        // distance. found stays false unless something is strictly closer than that bound.
        boolean found = false;
        for (EntityDarkBase monster : mc.f_91073_.m_45976_(
                EntityDarkBase.class, mc.f_91074_.m_20191_().m_82400_(64.0))) {
            double d = monster.m_20280_(mc.f_91074_);
            if (d < minDistSq) {
                minDistSq = d;
                found = true;
            }
        }

        // Example: a monster 20 blocks away targets 14 blocks; the 2-block floor applies under
        // about 2.86 blocks. Each event moves currentFog 3% of the gap, so 100 toward 14 becomes
        // 97.42. The far 1000 target makes it climb back past 100 quickly.
        if (found) {
            // Monster within 64 blocks -> pull fog in (min 2 blocks visible)
            fogTarget = Math.max(2.0F, (float) Math.sqrt(minDistSq) * 0.7F);
        } else {
            // No monster nearby -> push fog out
            fogTarget = 1000.0F;
        }

        // Smooth interpolation – speed of fading
        currentFog += (fogTarget - currentFog) * 0.03F;

        // Apply only when fog is actually reduced
        if (currentFog < 100.0F) {
            event.setNearPlaneDistance(0);
            event.setFarPlaneDistance(currentFog);
            // The changed plane distances take effect only when the event is canceled; above 100
            // the normal fog is left alone.
            event.setCanceled(true);
        }
    }

    // -------------------------------------------------------
    // Fog color: darkened toward gray when fog is active
    // -------------------------------------------------------
    @SubscribeEvent
    public static void onComputeFogColor(ViewportEvent.ComputeFogColor event) {
        // This uses the same 100 threshold as onRenderFog, so the colour and the distance switch
        // on together.
        if (currentFog < 100.0F) {
            // How much blending based on how much fog we pull in
            float intensity = 1.0F - (currentFog / 100.0F);
            // With targets never below 2, intensity stays within 0 to 0.98; the clamps are a
            // guard. Example: currentFog 50 gives intensity 0.5, moving each channel halfway to
            // 0.05.
            if (intensity > 1.0F) intensity = 1.0F;
            if (intensity < 0.0F) intensity = 0.0F;

            // Blend toward a very dark gray (0.05) for a bleak horror look
            float r = event.getRed() * (1.0F - intensity) + 0.05F * intensity;
            float g = event.getGreen() * (1.0F - intensity) + 0.05F * intensity;
            float b = event.getBlue() * (1.0F - intensity) + 0.05F * intensity;

            event.setRed(r);
            event.setGreen(g);
            event.setBlue(b);
        }
    }
}
