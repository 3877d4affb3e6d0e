/*
 * On the client, each time a world-creation screen finishes initialising, the key "caca" is set to
 * false in a shared Config and a shared Variant, and the extra entries of each are logged at debug
 * level.
 */
package fr.valdatia.tetralibs;

import net.minecraft.client.gui.screens.Screen;
import net.minecraft.client.gui.screens.worldselection.CreateWorldScreen;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.ScreenEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber(modid = "tetra_libs", value = Dist.CLIENT)
public class CustomConfigs {
    /**
     * Static, so both instances outlive any single screen and keep the entries added on earlier
     * openings.
     */
    private static Config config = new Config();
    private static Variant variant = new Variant();

    @SubscribeEvent
    public static void onGuiScreenInit(ScreenEvent.Init.Post event) {
        Screen screen = event.getScreen();
        // Vérifie si c'est l'écran de création du monde
        if (screen instanceof CreateWorldScreen createWorldScreen) {
            config.addConfiguration("caca", false);
            variant.addConfiguration("caca", false);
            variant.additionalConfigurations.putAll(variant.getAdditionalConfigurations());
            SuperLog.debug("TetraLibs/Caca", "added config: " + config.getAdditionalConfigurations());
            SuperLog.debug("TetraLibs/Caca/Variant", "added config: " + variant.getAdditionalConfigurations());
        }
    }

}
