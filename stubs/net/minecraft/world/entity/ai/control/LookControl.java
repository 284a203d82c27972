// Stand-in for Minecraft 1.19.2.
package net.minecraft.world.entity.ai.control;

import net.minecraft.world.entity.Entity;

public class LookControl {
    public Entity target;

    /**
     * Keeps the entity and ignores both limits, where the game stores a position to look at.
     */
    public void m_24960_(Entity entity, float maxYawChange, float maxPitchChange) { target = entity; }
}
