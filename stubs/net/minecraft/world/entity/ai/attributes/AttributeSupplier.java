// Stand-in for Minecraft 1.19.2.
package net.minecraft.world.entity.ai.attributes;

import java.util.HashMap;
import java.util.Map;

/** Builder and built set in one. */
public class AttributeSupplier {
    private final Map<String, Double> values = new HashMap<>();

    public AttributeSupplier m_22268_(String attribute, double value) { values.put(attribute, value); return this; }
    public AttributeSupplier m_22265_() { return this; }
    /**
     * A missing attribute throws NullPointerException here, where the game throws
     * IllegalArgumentException.
     */
    public double getValue(String attribute) { return values.get(attribute); }
}
