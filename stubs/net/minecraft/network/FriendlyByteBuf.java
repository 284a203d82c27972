// Stand-in for Minecraft 1.19.2.
package net.minecraft.network;

import java.util.ArrayDeque;

public class FriendlyByteBuf {
    private final ArrayDeque<Byte> bytes = new ArrayDeque<>();
    public void writeByte(int b) { bytes.add((byte) b); }
    /**
     * On an empty buffer this throws NoSuchElementException, where Netty throws
     * IndexOutOfBoundsException.
     */
    public byte readByte() { return bytes.remove(); }
}
