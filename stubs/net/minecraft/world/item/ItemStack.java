// Stand-in for Minecraft 1.19.2.
package net.minecraft.world.item;

import java.util.function.Consumer;

import net.minecraft.world.entity.LivingEntity;

public class ItemStack {
    public static final ItemStack EMPTY = new ItemStack(null);
    private final Item item;
    private int damage;
    private boolean broken;

    public ItemStack(Item item) { this.item = item; }

    public Item m_41720_() { return isEmpty() ? null : item; }
    /**
     * Unlike the game, there is no check for creative players, unbreakable items or the Unbreaking
     * enchantment.
     */
    public <T extends LivingEntity> void m_41622_(int amount, T entity, Consumer<T> onBroken) {
        damage += amount;
        if (damage >= item.properties.durability) {
            broken = true;
            onBroken.accept(entity);
        }
    }
    public int getDamageValue() { return damage; }
    public boolean isEmpty() { return item == null || broken; }
}
