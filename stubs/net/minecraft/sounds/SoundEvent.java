// Stand-in for Minecraft 1.19.2.
package net.minecraft.sounds;

public record SoundEvent(String name) {
    @Override public String toString() { return name; }
}
