// Stand-in for Minecraft 1.19.2.
package net.minecraft.sounds;

public class SoundEvents {
    /**
     * Each event is named after its field, not after a sound id.
     */
    public static final SoundEvent f_11689_ = new SoundEvent("f_11689_"), f_11850_ = new SoundEvent("f_11850_"),
            f_11851_ = new SoundEvent("f_11851_"), f_11852_ = new SoundEvent("f_11852_"),
            f_11921_ = new SoundEvent("f_11921_"), f_12070_ = new SoundEvent("f_12070_");
}
