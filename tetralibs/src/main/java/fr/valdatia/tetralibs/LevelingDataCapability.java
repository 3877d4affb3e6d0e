/*
 * Holds the Capability handle for ILevelingData, obtained from CapabilityManager through an
 * anonymous CapabilityToken so the generic type is kept.
 */
package fr.valdatia.tetralibs;

import net.minecraftforge.common.capabilities.Capability;
import net.minecraftforge.common.capabilities.CapabilityManager;
import net.minecraftforge.common.capabilities.CapabilityToken;

public class LevelingDataCapability {
    public static final Capability<ILevelingData> LEVELING_DATA_CAPABILITY =
            CapabilityManager.get(new CapabilityToken<>() {});
}
