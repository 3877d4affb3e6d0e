/*
 * Contract for leveling data kept per experience type: each type string has its own level and
 * experience, and the whole set round-trips through a CompoundTag.
 */
package fr.valdatia.tetralibs;

import java.util.Set;

import net.minecraft.nbt.CompoundTag;

public interface ILevelingData {

    void addExperience(String type, double amount);

    void addLevel(String type, int levels);

    int getLevel(String type);

    void setLevel(String type, int level);

    double getExperience(String type);

    void setExperience(String type, double amount);

    void removeExperience(String type, double amount);

    double getExperienceToNextLevel(String type);

    void resetAllData();

    Set<String> getTrackedExperienceTypes();

    CompoundTag serializeNBT();

    void deserializeNBT(CompoundTag nbt);

    void registerExperienceType(String type);
}
