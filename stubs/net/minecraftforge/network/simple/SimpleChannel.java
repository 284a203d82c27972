// Stand-in for Forge 43.
package net.minecraftforge.network.simple;

import java.util.HashMap;
import java.util.Map;
import java.util.function.BiConsumer;
import java.util.function.Function;
import java.util.function.Predicate;
import java.util.function.Supplier;

import net.minecraft.client.Minecraft;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraftforge.network.NetworkEvent;
import net.minecraftforge.network.PacketDistributor;

/** Delivers to the one client, the one Minecraft, when its player is the target. */
public class SimpleChannel {
    private final Supplier<String> version;
    private final Predicate<String> clientAccepted;
    private final Map<Integer, Message<?>> messages = new HashMap<>();

    private record Message<M>(Class<M> type, BiConsumer<M, FriendlyByteBuf> encoder, Function<FriendlyByteBuf, M> decoder,
                              BiConsumer<M, Supplier<NetworkEvent.Context>> handler) {}

    public SimpleChannel(Supplier<String> version, Predicate<String> clientAccepted, Predicate<String> serverAccepted) {
        this.version = version;
        this.clientAccepted = clientAccepted;
    }

    public <M> void registerMessage(int index, Class<M> type, BiConsumer<M, FriendlyByteBuf> encoder, Function<FriendlyByteBuf, M> decoder,
                                    BiConsumer<M, Supplier<NetworkEvent.Context>> handler) {
        messages.put(index, new Message<>(type, encoder, decoder, handler));
    }

    public <M> void send(PacketDistributor.PacketTarget target, M message) {
        if (!clientAccepted.test(version.get())) return;
        FriendlyByteBuf buf = new FriendlyByteBuf();
        messages.forEach((index, registered) -> {
            if (registered.type == message.getClass()) encode(registered, message, index, buf);
        });
        if (Minecraft.m_91087_().f_91074_ == target.player()) receive(messages.get((int) buf.readByte()), buf);
    }

    @SuppressWarnings("unchecked")
    private static <M> void encode(Message<M> registered, Object message, int index, FriendlyByteBuf buf) {
        buf.writeByte(index);
        registered.encoder.accept((M) message, buf);
    }

    private static <M> void receive(Message<M> registered, FriendlyByteBuf buf) {
        NetworkEvent.Context context = new NetworkEvent.Context();
        registered.handler.accept(registered.decoder.apply(buf), () -> context);
    }
}
