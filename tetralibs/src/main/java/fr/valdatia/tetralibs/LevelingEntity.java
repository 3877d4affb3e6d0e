package fr.valdatia.tetralibs;

import net.minecraft.world.entity.Entity;

/**
 * Implemented by an entity class of another mod to take part in leveling: the entity gets leveling
 * data attached when it is created, and these methods answer from it.
 */
public interface LevelingEntity {

    default double getExperience(String type) {
        return levelingData().getExperience(type);
    }

    default double getExperienceToNextLevel(String type) {
        return levelingData().getExperienceToNextLevel(type);
    }

    default String[] getTrackedExperienceTypes() {
        // Returns a copy, so callers cannot change the tracked types through it.
        return levelingData().getTrackedExperienceTypes().toArray(new String[0]);
    }

    private ILevelingData levelingData() {
        // The implementor must be an Entity or the cast fails. A missing capability throws
        // IllegalStateException.
        return ((Entity) this).getCapability(LevelingDataCapability.LEVELING_DATA_CAPABILITY).orElseThrow(IllegalStateException::new);
    }
}
