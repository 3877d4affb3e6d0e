/*
 * Links each of the two registered menu types to its screen class during client setup. The links
 * are made inside enqueueWork, which defers them to the main thread, and they read the menu
 * RegistryObjects, so the menu registry must already be filled.
 */
package fr.valdatia.tetralibs.init;

import fr.valdatia.tetralibs.client.gui.BCKScreen;
import fr.valdatia.tetralibs.client.gui.TetraLibsGUIScreen;

import net.minecraft.client.gui.screens.MenuScreens;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.event.lifecycle.FMLClientSetupEvent;

@Mod.EventBusSubscriber(bus = Mod.EventBusSubscriber.Bus.MOD, value = Dist.CLIENT)
public class TetraLibsModScreens {
	@SubscribeEvent
	public static void clientLoad(FMLClientSetupEvent event) {
		event.enqueueWork(() -> {
			MenuScreens.m_96206_(TetraLibsModMenus.BCK.get(), BCKScreen::new);
			MenuScreens.m_96206_(TetraLibsModMenus.TETRA_LIBS_GUI.get(), TetraLibsGUIScreen::new);
		});
	}
}
