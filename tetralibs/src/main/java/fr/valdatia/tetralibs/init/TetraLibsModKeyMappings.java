/*
 * Declares one client key mapping, registers it on the mod event bus, and polls it on every client
 * tick while Minecraft.m_91087_().f_91080_ is null. When the polled state goes from false to true,
 * it sends a TetraLibsKeyMessage(0, 0) to the server through the mod's packet handler and also
 * runs that message's pressAction locally for the client player.
 */
package fr.valdatia.tetralibs.init;

import fr.valdatia.tetralibs.TetraLibsMod;
import fr.valdatia.tetralibs.network.TetraLibsKeyMessage;

import net.minecraft.client.KeyMapping;
import net.minecraft.client.Minecraft;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.RegisterKeyMappingsEvent;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber(bus = Mod.EventBusSubscriber.Bus.MOD, value = Dist.CLIENT)
public class TetraLibsModKeyMappings {
	public static final KeyMapping TETRA_LIBS_KEY = new KeyMapping("key.tetra_libs.tetra_libs_key", 39, "key.categories.tetra_libs") {
		// Holds the value from the previous call, so holding the key fires only on the first true
		// that follows a false.
		private boolean isDownOld = false;

		@Override
		public void m_7249_(boolean isDown) {
			super.m_7249_(isDown);
			if (this.isDownOld != isDown && isDown) {
				TetraLibsMod.PACKET_HANDLER.sendToServer(new TetraLibsKeyMessage(0, 0));
				TetraLibsKeyMessage.pressAction(Minecraft.m_91087_().f_91074_, 0, 0);
			}
			this.isDownOld = isDown;
		}
	};

	@SubscribeEvent
	public static void registerKeyMappings(RegisterKeyMappingsEvent event) {
		event.register(TETRA_LIBS_KEY);
	}

	@Mod.EventBusSubscriber(Dist.CLIENT)
	public static class KeyEventListener {
		@SubscribeEvent
		public static void onClientTick(TickEvent.ClientTickEvent event) {
			// While this field is set, the mapping is not polled, so no message can be sent.
			if (Minecraft.m_91087_().f_91080_ == null) {
				TETRA_LIBS_KEY.m_90859_();
			}
		}
	}
}
