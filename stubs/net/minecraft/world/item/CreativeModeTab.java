// Stand-in for Minecraft 1.19.2.
package net.minecraft.world.item;

public record CreativeModeTab(String name) {
    public static final CreativeModeTab f_40750_ = new CreativeModeTab("decorations"), f_40753_ = new CreativeModeTab("misc");
}
