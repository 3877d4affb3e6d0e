/*
 * Logs two info lines through SuperLog under the "TetraLibs" tag when common setup runs on the mod
 * event bus; executeInit can also be called directly to log the same lines.
 */
package fr.valdatia.tetralibs;

import javax.annotation.Nullable;

import net.minecraftforge.eventbus.api.Event;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.event.lifecycle.FMLCommonSetupEvent;

@Mod.EventBusSubscriber(bus = Mod.EventBusSubscriber.Bus.MOD)
public class Init {

    private static int initCount = 1;

    @SubscribeEvent
    public static void init(final FMLCommonSetupEvent event) {
        Init.executeInit();
    }

    public static void executeInit() {
        executeInit(null);
    }

    // Méthode générique qui accepte un événement (ou aucun)
    private static void executeInit(@Nullable Event event) {
        SuperLog.info("TetraLibs", "Fully Loaded !");
        SuperLog.info("TetraLibs", "Created by Ironfox !");
    }
}
