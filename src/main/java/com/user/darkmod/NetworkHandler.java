/*
 * Creates the mod's network channel, which accepts only a peer reporting the same version "1", and
 * registers ScarePacket on it as message id 0.
 */
package com.user.darkmod;

import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.network.NetworkRegistry;
import net.minecraftforge.network.simple.SimpleChannel;

public class NetworkHandler {
    private static final String PROTOCOL_VERSION = "1";
    public static final SimpleChannel INSTANCE = NetworkRegistry.newSimpleChannel(new ResourceLocation(DarkMod.MODID, "main"), () -> PROTOCOL_VERSION, PROTOCOL_VERSION::equals, PROTOCOL_VERSION::equals);
    /**
     * id++ leaves the next registered message with id 1.
     */
    public static void register() { int id = 0; INSTANCE.registerMessage(id++, ScarePacket.class, ScarePacket::toBytes, ScarePacket::new, ScarePacket::handle); }
}
