// Stand-in for Minecraft's LivingEntity: effects and attributes (health, knockback resistance, speed, armor, toughness).
package net.minecraft.world.entity;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.world.InteractionHand;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.ai.attributes.Attribute;
import net.minecraft.world.entity.ai.attributes.AttributeInstance;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

public abstract class LivingEntity extends Entity {
    private final Map<MobEffect, MobEffectInstance> effects = new HashMap<>();
    private final Map<Attribute, AttributeInstance> attributes = new HashMap<>();

    protected LivingEntity(EntityType<?> type, Level level) {
        super(type, level);
        for (Attribute attribute : new Attribute[] { Attributes.f_22276_, Attributes.f_22278_, Attributes.f_22279_, Attributes.f_22284_, Attributes.f_22285_ }) {
            attributes.put(attribute, new AttributeInstance(attribute));
        }
    }

    protected void addAttribute(Attribute attribute, double base) {
        attributes.computeIfAbsent(attribute, AttributeInstance::new).m_22100_(base);
    }

    public boolean m_7292_(MobEffectInstance effect) {
        // A new instance replaces the old one outright and true is always returned, unlike
        // Minecraft, which merges with an existing effect and can refuse it.
        effects.put(effect.m_19544_(), effect);
        return true;
    }

    public boolean m_21195_(MobEffect effect) {
        return effects.remove(effect) != null;
    }

    /** hasEffect */
    public boolean m_21023_(MobEffect effect) {
        return effects.containsKey(effect);
    }

    /** getAttribute: null when this entity has no such attribute. */
    public AttributeInstance m_21051_(Attribute attribute) {
        return attributes.get(attribute);
    }

    public double m_21172_(Attribute attribute) {
        AttributeInstance instance = attributes.get(attribute);
        if (instance == null) {
            throw new IllegalArgumentException("Can't find attribute " + attribute);
        }
        return instance.m_22115_();
    }

    public ItemStack m_21205_() {
        // This is always empty here, while Minecraft returns the entity's held item.
        return ItemStack.f_41583_;
    }

    public InteractionHand m_7655_() {
        return InteractionHand.MAIN_HAND;
    }
}
