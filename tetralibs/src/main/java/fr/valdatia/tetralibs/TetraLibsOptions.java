/*
 * On the client, each time the options screen finishes initialising, adds one 150 by 20 button
 * that opens TetraLibsOptionsScreen with that options screen as its parent.
 */
package fr.valdatia.tetralibs;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.components.Button;
import net.minecraft.client.gui.screens.OptionsScreen;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.network.chat.Component;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.ScreenEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber(modid = "tetra_libs", value = Dist.CLIENT)
public class TetraLibsOptions {

    @SubscribeEvent
    public static void onGuiScreenInit(ScreenEvent.Init.Post event) {
        // Get the current screen
        Screen screen = event.getScreen();

        // Check if the current screen is the Options Screen
        if (screen instanceof OptionsScreen) {

            int buttonWidth = 150;
            int buttonHeight = 20;
            // Centred horizontally, one sixth down plus 15 pixels.
            int buttonX = screen.f_96543_ / 2 - buttonWidth / 2;
            // For a 320 by 240 screen: x = 160 - 75 = 85 and y = 40 + 15 = 55.
            int buttonY = screen.f_96544_ / 6 + 15;

            // The label is resolved to a plain string once, when the button is built.
            Button button = Button.m_253074_(Component.m_237113_(Component.m_237115_("overlay.tetra_libs.options").getString()), btn -> {
                Minecraft.m_91087_().m_91152_(new TetraLibsOptionsScreen(screen));
            }).m_252987_(buttonX, buttonY, buttonWidth, buttonHeight).m_253136_();
            // Registered through the event, since by the Post phase the screen's own init has
            // already finished.
            event.addListener(button);
        }
    }
}
