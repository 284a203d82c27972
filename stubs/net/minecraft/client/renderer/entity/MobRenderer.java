// Stand-in for Minecraft 1.19.2.
package net.minecraft.client.renderer.entity;

import java.net.URL;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.Mob;

public abstract class MobRenderer<T extends Mob, M> {
    public final M model;
    public final float shadowRadius;

    protected MobRenderer(EntityRendererProvider.Context context, M model, float shadowRadius) {
        this.model = model;
        this.shadowRadius = shadowRadius;
    }

    public abstract ResourceLocation m_5478_(T entity);

    /** The texture file that m_5478_ names, as the game would load it. */
    public URL texture(T entity) {
        // The game's renderer has no such method; here it throws when the texture file is absent.
        ResourceLocation id = m_5478_(entity);
        URL url = MobRenderer.class.getClassLoader().getResource("assets/" + id.namespace() + "/" + id.path());
        if (url == null) throw new IllegalStateException("Missing texture " + id);
        return url;
    }
}
