/*
 * At common setup, logs the ids of loaded mods whose declared dependencies include "tetra_libs",
 * or a not-found message when none do.
 */
package fr.valdatia.tetralibs;

import java.util.List;

import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.ModList;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.event.lifecycle.FMLCommonSetupEvent;

@Mod.EventBusSubscriber(bus = Mod.EventBusSubscriber.Bus.MOD)
public class ModsUsingAPI {

    @SubscribeEvent
    public static void init(FMLCommonSetupEvent event) {
        // A mod appears once even if it lists the dependency several times, since anyMatch stops
        // at the first match.
        List<String> modsUsingAPI = ModList.get().getMods().stream()
                .filter(modInfo -> modInfo.getDependencies().stream()
                        .anyMatch(dep -> dep.getModId().equals("tetra_libs")))
                .map(modInfo -> modInfo.getModId())
                .toList();

        if (modsUsingAPI.size() == 0) {
            SuperLog.info("TetraLibs/API", "No Mods using TetraLibs API founded..");
        } else {
            SuperLog.info("TetraLibs/API", "Mods using TetraLibs API: " + modsUsingAPI);
        }
    }
}
