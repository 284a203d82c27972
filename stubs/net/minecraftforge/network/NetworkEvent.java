// Stand-in for Forge 43.
package net.minecraftforge.network;

public class NetworkEvent {
    public static class Context {
        public boolean packetHandled;

        /**
         * Runs at once here, not queued.
         */
        public void enqueueWork(Runnable task) { task.run(); }
        public void setPacketHandled(boolean handled) { packetHandled = handled; }
    }
}
