package fr.valdatia.tetralibs;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.attributes.AttributeInstance;
import net.minecraft.world.entity.ai.attributes.Attributes;

/**
 * Setters change only the base value of an attribute and ignore entities that are not living, or
 * that lack the attribute; modifiers stay in effect on top of the new base.
 */
public class MobUtil {

    // Méthode pour définir la base des dégâts d'une entité
    public static void setBaseDamage(Entity entity, double newDamage) {
        if (entity instanceof LivingEntity livingEntity) {
            AttributeInstance attribute = livingEntity.m_21051_(Attributes.f_22281_);
            if (attribute != null) {
                attribute.m_22100_(newDamage);
            }
        }
    }

    // Méthode pour définir la base de la vitesse d'attaque d'une entité
    public static void setBaseAttackSpeed(Entity entity, double newSpeed) {
        if (entity instanceof LivingEntity livingEntity) {
            AttributeInstance attribute = livingEntity.m_21051_(Attributes.f_22283_);
            if (attribute != null) {
                attribute.m_22100_(newSpeed);
            }
        }
    }

    // Méthode pour définir la base de la vitesse de mouvement d'une entité
    public static void setBaseSpeed(Entity entity, double newSpeed) {
        if (entity instanceof LivingEntity livingEntity) {
            livingEntity.m_21051_(Attributes.f_22279_).m_22100_(newSpeed);
        }
    }

    // Méthode pour définir la base des points de santé maximum d'une entité
    public static void setBaseMaxHealth(Entity entity, double newHealth) {
        if (entity instanceof LivingEntity livingEntity) {
            livingEntity.m_21051_(Attributes.f_22276_).m_22100_(newHealth);
        }
    }

    // Méthode pour définir la base de la force de saut d'une entité
    public static void setBaseJumpStrength(Entity entity, double newJumpStrength) {
        if (entity instanceof LivingEntity livingEntity) {
            AttributeInstance attribute = livingEntity.m_21051_(Attributes.f_22288_);
            if (attribute != null) {
                attribute.m_22100_(newJumpStrength);
            }
        }
    }

    // Méthode pour définir la base de l'armure d'une entité
    public static void setBaseArmor(Entity entity, double newArmor) {
        if (entity instanceof LivingEntity livingEntity) {
            livingEntity.m_21051_(Attributes.f_22284_).m_22100_(newArmor);
        }
    }

    // Méthode pour définir la base de la résistance de l'armure d'une entité
    public static void setBaseArmorToughness(Entity entity, double newArmorToughness) {
        if (entity instanceof LivingEntity livingEntity) {
            livingEntity.m_21051_(Attributes.f_22285_).m_22100_(newArmorToughness);
        }
    }

    // Méthode pour définir la base du recul d'attaque d'une entité
    public static void setBaseAttackKnockback(Entity entity, double newAttackKnockback) {
        if (entity instanceof LivingEntity livingEntity) {
            AttributeInstance attribute = livingEntity.m_21051_(Attributes.f_22282_);
            if (attribute != null) {
                attribute.m_22100_(newAttackKnockback);
            }
        }
    }

    // Méthode pour définir la base de la résistance au recul d'une entité
    public static void setBaseKnockbackResistance(Entity entity, double newKnockbackResistance) {
        if (entity instanceof LivingEntity livingEntity) {
            livingEntity.m_21051_(Attributes.f_22278_).m_22100_(newKnockbackResistance);
        }
    }

    // Méthode pour définir la base de la chance d'une entité
    public static void setBaseLuck(Entity entity, double newLuck) {
        if (entity instanceof LivingEntity livingEntity) {
            AttributeInstance attribute = livingEntity.m_21051_(Attributes.f_22286_);
            if (attribute != null) {
                attribute.m_22100_(newLuck);
            }
        }
    }

    /**
     * Getters return 0 for non-living entities, which cannot be told apart from a real base value
     * of 0.
     */
    public static double getBaseDamage(Entity entity) {
        if (entity instanceof LivingEntity livingEntity) {
            return livingEntity.m_21172_(Attributes.f_22281_);
        }
        return 0;
    }

    /**
     * Unlike getBaseDamage, this includes modifiers and returns 0 when the entity has no attack
     * damage attribute instead of failing.
     */
    public static double getDamage(Entity entity) {
        if (entity instanceof LivingEntity livingEntity) {
            // Use the method to get the current value of the attribute, including any modifications
            AttributeInstance attackDamageInstance = livingEntity.m_21051_(Attributes.f_22281_);
            if (attackDamageInstance != null) {
                return attackDamageInstance.m_22135_();
            }
            return 0;
        }
        return 0;
    }


    public static double getBaseArmorToughness(Entity entity) {
        if (entity instanceof LivingEntity livingEntity) {
            return livingEntity.m_21172_(Attributes.f_22285_);
        }
        return 0;
    }

    public static double getBaseJumpStrength(Entity entity) {
        if (entity instanceof LivingEntity livingEntity) {
            return livingEntity.m_21172_(Attributes.f_22288_);
        }
        return 0;
    }

    public static double getBaseArmorKnockback(Entity entity) {
        if (entity instanceof LivingEntity livingEntity) {
            return livingEntity.m_21172_(Attributes.f_22282_);
        }
        return 0;
    }

    public static double getBaseKnockbackResistance(Entity entity) {
        if (entity instanceof LivingEntity livingEntity) {
            return livingEntity.m_21172_(Attributes.f_22278_);
        }
        return 0;
    }

    public static double getBaseLuck(Entity entity) {
        if (entity instanceof LivingEntity livingEntity) {
            return livingEntity.m_21172_(Attributes.f_22286_);
        }
        return 0;
    }

}
