package com.user.darkmod;

import java.util.function.Supplier;

import net.minecraft.client.Minecraft;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraftforge.network.NetworkEvent;

/**
 * Sent to the client of the player a dark monster attacks. Carries no data: the client plays the
 * scare at its own player.
 */
public class ScarePacket {
    public ScarePacket() {}

    public ScarePacket(FriendlyByteBuf buf) {}

    public void toBytes(FriendlyByteBuf buf) {}

    public void handle(Supplier<NetworkEvent.Context> ctx) {
        ctx.get().enqueueWork(() -> {
            Minecraft mc = Minecraft.m_91087_();
            mc.f_91073_.m_5594_(mc.f_91074_, mc.f_91074_.m_20183_(), SoundEvents.f_11852_, SoundSource.HOSTILE, 1.0F, 0.5F);
        });
        ctx.get().setPacketHandled(true);
    }
}
