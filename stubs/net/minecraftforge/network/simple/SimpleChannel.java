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
    private final Map<Integer, Message> messages = new HashMap<>();

    private record Message(Class<?> type, BiConsumer encoder, Function<FriendlyByteBuf, ?> decoder, BiConsumer handler) {}

    public SimpleChannel(Supplier<String> version, Predicate<String> clientAccepted, Predicate<String> serverAccepted) {
        this.version = version;
        this.clientAccepted = clientAccepted;
    }

    public <M> void registerMessage(int index, Class<M> type, BiConsumer<M, FriendlyByteBuf> encoder, Function<FriendlyByteBuf, M> decoder,
                                    BiConsumer<M, Supplier<NetworkEvent.Context>> handler) {
        messages.put(index, new Message(type, encoder, decoder, handler));
    }

    @SuppressWarnings("unchecked")
    public <M> void send(PacketDistributor.PacketTarget target, M message) {
        // Only the client test is applied, to the channel's own version; Forge checks both sides'
        // versions when connecting.
        if (!clientAccepted.test(version.get())) return;
        FriendlyByteBuf buf = new FriendlyByteBuf();
        messages.forEach((index, registered) -> {
            if (registered.type == message.getClass()) {
                buf.writeByte(index);
                registered.encoder.accept(message, buf);
            }
        });
        if (Minecraft.m_91087_().f_91074_ != target.player()) return;
        Message received = messages.get((int) buf.readByte());
        NetworkEvent.Context context = new NetworkEvent.Context();
        // The handler runs at once on the calling thread.
        received.handler.accept(received.decoder.apply(buf), (Supplier<NetworkEvent.Context>) () -> context);
    }
}
