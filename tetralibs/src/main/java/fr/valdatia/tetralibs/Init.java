package fr.valdatia.tetralibs;

import java.util.List;

import javax.annotation.Nullable;

import net.minecraftforge.eventbus.api.Event;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.event.lifecycle.FMLCommonSetupEvent;

/**
 * Listens on the mod bus, which is where FMLCommonSetupEvent is posted.
 */
@Mod.EventBusSubscriber(bus = Mod.EventBusSubscriber.Bus.MOD)
public class Init {

    private static int initCount = 1;

    /**
     * The setup event is not passed on, so setup runs the same way as a direct executeInit() call.
     */
    @SubscribeEvent
    public static void init(final FMLCommonSetupEvent event) {
        Init.executeInit();
    }

    /**
     * Public entry point without an event, so setup can also be triggered from code.
     */
    public static void executeInit() {
        executeInit(null);
    }

    // Méthode générique qui accepte un événement (ou aucun)
    private static void executeInit(@Nullable Event event) {
        SuperLog.info("TetraLibs", "Fully Loaded !");
        SuperLog.info("TetraLibs", "Created by Ironfox !");


        String text = "TG -> <ici|OPEN_URL|https://www.example.com||hoverText|Go to website>\nHello, this is a test message.\n"
                + "<command|run_command|/say Hello||hoverText|Click to run command>\nThis should have multiple actions and new lines.";


        List<String> texts = List.of(text);

    }

    String str = "text";

}
