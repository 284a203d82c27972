// Stand-in for Minecraft 1.19.2.
package net.minecraft.world.entity;

import java.util.function.BiFunction;

import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;

public class EntityType<T extends Entity> {
    public static final EntityType<Player> PLAYER = new EntityType<>(null, MobCategory.MISC, 0.6F, 1.8F, "player");
    static { PLAYER.attributes = new AttributeSupplier().m_22268_(Attributes.f_22276_, 20.0D); }

    private final BiFunction<EntityType<T>, Level, T> factory;
    public final MobCategory category;
    public final float width, height;
    public final String name;
    /**
     * Attributes are stored on the type here; the game keeps them apart and fills them through
     * Forge's attribute creation event.
     */
    public AttributeSupplier attributes;

    private EntityType(BiFunction<EntityType<T>, Level, T> factory, MobCategory category, float width, float height, String name) {
        this.factory = factory; this.category = category; this.width = width; this.height = height; this.name = name;
    }

    public T m_20615_(Level level) { return factory.apply(this, level); }

    public static class Builder<T extends Entity> {
        private final BiFunction<EntityType<T>, Level, T> factory;
        private final MobCategory category;
        private float width, height;

        private Builder(BiFunction<EntityType<T>, Level, T> factory, MobCategory category) { this.factory = factory; this.category = category; }

        public static <T extends Entity> Builder<T> m_20704_(BiFunction<EntityType<T>, Level, T> factory, MobCategory category) { return new Builder<>(factory, category); }
        public Builder<T> m_20699_(float width, float height) { this.width = width; this.height = height; return this; }
        /**
         * Ignores trackingRange, which the game's builder stores.
         */
        public Builder<T> m_20702_(int trackingRange) { return this; }
        public EntityType<T> m_20712_(String name) { return new EntityType<>(factory, category, width, height, name); }
    }
}
