// Stand-in for Minecraft 1.19.2.
package net.minecraft.world.item;

public class Item {
    public final Properties properties;

    public Item(Properties properties) { this.properties = properties; }

    public static class Properties {
        public CreativeModeTab tab;
        public int durability;

        public Properties m_41491_(CreativeModeTab tab) { this.tab = tab; return this; }
        /**
         * Only stores the value; the game also caps the stack size at one.
         */
        public Properties durability(int durability) { this.durability = durability; return this; }
    }
}
