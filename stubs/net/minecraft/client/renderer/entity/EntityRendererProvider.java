// Stand-in for Minecraft 1.19.2.
package net.minecraft.client.renderer.entity;

import net.minecraft.client.model.geom.ModelPart;
import net.minecraft.world.entity.Mob;

public interface EntityRendererProvider<T extends Mob> {
    MobRenderer<T, ?> create(Context context);

    class Context {
        /**
         * Returns a part that holds only the layer name, where the game bakes the model.
         */
        public ModelPart m_174023_(String layer) { return new ModelPart(layer); }
    }
}
