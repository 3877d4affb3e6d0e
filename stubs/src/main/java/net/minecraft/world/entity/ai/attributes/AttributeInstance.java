// Stand-in for Minecraft's AttributeInstance: an entity's base value of one attribute (the stand-in has no modifiers).
package net.minecraft.world.entity.ai.attributes;

public class AttributeInstance {
    private double baseValue;

    public AttributeInstance(Attribute attribute) {
        baseValue = attribute.defaultValue;
    }

    public void m_22100_(double value) {
        baseValue = value;
    }

    /** getBaseValue */
    public double m_22115_() {
        return baseValue;
    }

    public double m_22135_() {
        // No clamping to the attribute's range here, unlike the game.
        return baseValue;
    }
}
