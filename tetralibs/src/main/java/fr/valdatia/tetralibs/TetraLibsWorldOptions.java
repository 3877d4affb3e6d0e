/*
 * Client-side hooks around world creation. The create world screen gets a button that opens
 * TetraLibsWorldOptionsScreen. When a level creates its spawn position, a pending
 * "temp_config.json" in the "tetralibs" folder is handed to ConfigManager.copyFile and then
 * deleted. The temp file is state shared between worlds: the first world whose spawn position is
 * created after the file appears consumes it.
 */
package fr.valdatia.tetralibs;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.io.File;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.components.Button;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.client.gui.screens.worldselection.CreateWorldScreen;
import net.minecraft.network.chat.Component;
import net.minecraft.world.level.LevelAccessor;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.ScreenEvent;
import net.minecraftforge.event.level.LevelEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber(modid = "tetra_libs", value = Dist.CLIENT)
public class TetraLibsWorldOptions {
    private static TetraLibsWorldOptionsScreen activeOptionsScreen;
    private static boolean isCreatingWorld = false;
    private static final Gson gson = new GsonBuilder().setPrettyPrinting().create(); // Gson avec pretty print

    @SubscribeEvent
    public static void onGuiScreenInit(ScreenEvent.Init.Post event) {
        // Get the current screen
        Screen screen = event.getScreen();

        // Check if the current screen is the Create world screen
        if (screen instanceof CreateWorldScreen createWorldScreen) {

            // Wider than the options button so the label fits.
            int buttonWidth = 210;
            int buttonHeight = 20;
            int buttonX = screen.f_96543_ / 2 - buttonWidth / 2;
            // For a 320 by 240 screen: x = 160 - 105 = 55 and y = 40 + 120 = 160.
            int buttonY = screen.f_96544_ / 6 + 120;

            Button button = Button.m_253074_(Component.m_237113_(Component.m_237115_("overlay.tetra_libs.config").getString()), btn -> {
                Minecraft.m_91087_().m_91152_(new TetraLibsWorldOptionsScreen(screen));
            }).m_252987_(buttonX, buttonY, buttonWidth, buttonHeight).m_253136_();
            event.addListener(button);
        }
    }

    @SubscribeEvent
    public static void onWorldCreate(LevelEvent.CreateSpawnPosition event) {
        LevelAccessor world = event.getLevel();
        SuperLog.debug("TetraLibs/WorldOptions", "World is being created. (" + Util.getWorldName(world) + ")");

        // Path to the TetraLibs folder in the game directory
        String path = Minecraft.m_91087_().f_91069_ + "/tetralibs";
        File folder = new File(path);

        if (!folder.exists()) {
            folder.mkdirs();
        }

        // Source file (temp)
        File file = new File(folder, "temp_config.json");

        // If temp file exists
        if (file.exists()) {
            // Copy file
            ConfigManager.copyFile(file);

            // Delete temp file
            if (file.delete()) {
                // Reached only when delete succeeds. A failed delete leaves the file in place, so
                // the next world created copies it again.
                SuperLog.debug("TetraLibs/WorldOptions", "Temp file deleted successfully: " + file);
            } else {
                SuperLog.warn("TetraLibs/WorldOptions", "Failed to delete temp file: " + file);
            }
        } else {
            // With no temp file, nothing is copied and only a warning is logged.
            SuperLog.warn("TetraLibs/WorldOptions", "Temp file not found, skipped");
        }
    }
}
