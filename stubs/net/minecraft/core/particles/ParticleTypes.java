// Stand-in for Minecraft 1.19.2.
package net.minecraft.core.particles;

public class ParticleTypes {
    /**
     * Plain strings here; the game's are particle type objects.
     */
    public static final String f_123744_ = "f_123744_", f_123755_ = "f_123755_", f_123762_ = "f_123762_";
}
