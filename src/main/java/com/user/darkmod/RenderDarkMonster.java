/*
 * Client renderer that draws an EntityDarkBase with the enderman model, a shadow radius of 0.5 and
 * one fixed dark_monster texture.
 */
package com.user.darkmod;

import net.minecraft.client.model.EndermanModel;
import net.minecraft.client.model.geom.ModelLayers;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.MobRenderer;
import net.minecraft.resources.ResourceLocation;

class RenderDarkMonster extends MobRenderer<EntityDarkBase, EndermanModel<EntityDarkBase>> {
    private static final ResourceLocation TEXTURE = new ResourceLocation(DarkMod.MODID, "textures/entity/dark_monster.png");
    /**
     * The model is built from layer f_171142_ through the context's model baking.
     */
    public RenderDarkMonster(EntityRendererProvider.Context context) { super(context, new EndermanModel<>(context.m_174023_(ModelLayers.f_171142_)), 0.5F); }
    /**
     * The texture ignores the entity, so every entity drawn by this renderer looks the same.
     */
    @Override public ResourceLocation m_5478_(EntityDarkBase entity) { return TEXTURE; }
}
