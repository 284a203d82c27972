// Stand-in for Minecraft 1.19.2.
package net.minecraft.client.model;

import net.minecraft.client.model.geom.ModelPart;

public class EndermanModel<T> {
    /**
     * Holds only the root part, unlike the game's model.
     */
    public final ModelPart root;

    public EndermanModel(ModelPart root) { this.root = root; }
}
