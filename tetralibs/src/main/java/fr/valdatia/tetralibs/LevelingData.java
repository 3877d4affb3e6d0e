/*
 * Keeps each type's level and carried experience in two maps that are kept in step: every writing
 * method registers the type first, so both maps hold the same keys. Added experience is turned
 * into levels by comparing it with getExperienceToNextLevel, which depends on the current level.
 * serializeNBT and deserializeNBT copy both maps to and from a compound tag with one sub-tag per
 * type.
 */
package fr.valdatia.tetralibs;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

import net.minecraft.nbt.CompoundTag;

/**
 * A level and an experience per experience type. Reaching a level takes 100 experience times that
 * level: 100 for level 1, 200 for level 2.
 */
public class LevelingData implements ILevelingData {
    /**
     * Insertion-ordered, so the tracked types keep the order in which they were first registered.
     */
    private final Map<String, Integer> levels = new LinkedHashMap<>();
    private final Map<String, Double> experience = new LinkedHashMap<>();

    @Override
    public void registerExperienceType(String type) {
        levels.putIfAbsent(type, 0);
        experience.putIfAbsent(type, 0.0);
    }

    /**
     * Each full amount the next level needs becomes a level; the rest is carried.
     */
    @Override
    public void addExperience(String type, double amount) {
        registerExperienceType(type);
        double total = experience.get(type) + amount;
        // The threshold is recomputed on each pass because the level has just risen: at level 0
        // with 250 added, 100 is spent to reach level 1, leaving 150, which is short of the 200
        // that level 1 needs, so 150 is carried.
        while (total >= getExperienceToNextLevel(type)) {
            total -= getExperienceToNextLevel(type);
            levels.merge(type, 1, Integer::sum);
        }
        experience.put(type, total);
    }

    @Override
    public void addLevel(String type, int amount) {
        registerExperienceType(type);
        levels.merge(type, amount, Integer::sum);
    }

    @Override
    public int getLevel(String type) {
        return levels.getOrDefault(type, 0);
    }

    @Override
    public void setLevel(String type, int level) {
        registerExperienceType(type);
        levels.put(type, level);
    }

    @Override
    public double getExperience(String type) {
        return experience.getOrDefault(type, 0.0);
    }

    @Override
    public void setExperience(String type, double amount) {
        registerExperienceType(type);
        experience.put(type, amount);
    }

    @Override
    public void removeExperience(String type, double amount) {
        registerExperienceType(type);
        // Clamped at zero, and removing experience never lowers the level.
        experience.put(type, Math.max(0.0, experience.get(type) - amount));
    }

    @Override
    public double getExperienceToNextLevel(String type) {
        return 100.0 * (getLevel(type) + 1);
    }

    @Override
    public void resetAllData() {
        levels.clear();
        experience.clear();
    }

    @Override
    public Set<String> getTrackedExperienceTypes() {
        // A live view of the key set, not a copy, so later registrations show up in it.
        return levels.keySet();
    }

    @Override
    public CompoundTag serializeNBT() {
        CompoundTag nbt = new CompoundTag();
        for (String type : levels.keySet()) {
            CompoundTag data = new CompoundTag();
            data.m_128405_("level", getLevel(type));
            data.m_128347_("experience", getExperience(type));
            nbt.m_128365_(type, data);
        }
        return nbt;
    }

    @Override
    public void deserializeNBT(CompoundTag nbt) {
        // Cleared first so that types absent from the tag do not survive from earlier data.
        resetAllData();
        for (String type : nbt.m_128431_()) {
            setLevel(type, nbt.m_128469_(type).m_128451_("level"));
            setExperience(type, nbt.m_128469_(type).m_128459_("experience"));
        }
    }
}
