// Stand-in for Minecraft 1.19.2.
package net.minecraft.client.model.geom;

public class ModelLayers {
    /**
     * A plain string, where the game's layer constants are ModelLayerLocation objects.
     */
    public static final String f_171142_ = "minecraft:enderman#main";
}
