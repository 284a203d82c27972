// Stand-in for Minecraft 1.19.2.
package net.minecraft.world.damagesource;

import net.minecraft.world.entity.LivingEntity;

public record DamageSource(String msgId, LivingEntity attacker) {
    public static DamageSource m_19370_(LivingEntity mob) { return new DamageSource("mob", mob); }
}
