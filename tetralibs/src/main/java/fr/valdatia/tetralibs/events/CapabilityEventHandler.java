/*
 * Attaches a fresh LevelingDataProvider under tetra_libs:leveling_data to each entity that
 * implements LevelingEntity when Forge gathers its capabilities; other entities get nothing.
 */
package fr.valdatia.tetralibs.events;

import fr.valdatia.tetralibs.LevelingDataProvider;
import fr.valdatia.tetralibs.LevelingEntity;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.Entity;
import net.minecraftforge.event.AttachCapabilitiesEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber
public class CapabilityEventHandler {
    @SubscribeEvent
    public static void onAttachCapabilities(AttachCapabilitiesEvent<Entity> event) {
        if (event.getObject() instanceof LevelingEntity) {
            // A new provider per call gives each entity its own leveling data instance.
            event.addCapability(new ResourceLocation("tetra_libs", "leveling_data"), new LevelingDataProvider());
        }
    }
}
