/*
 * Carries a key event to the server as two ints, a type and a pressed time in milliseconds; on
 * type 0 it opens the TetraLibs screen for the sender. The byte-buffer constructor and buffer read
 * and write the ints in the same order, type then pressedms. handler queues pressAction on the
 * game's work queue with the player from the network context. registerMessage adds the message to
 * the mod's channel during common setup.
 */
package fr.valdatia.tetralibs.network;

import fr.valdatia.tetralibs.TetraLibsMod;
import fr.valdatia.tetralibs.world.inventory.TetraLibsGUIMenu;

import io.netty.buffer.Unpooled;

import java.util.function.Supplier;

import net.minecraft.core.BlockPos;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.MenuProvider;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.event.lifecycle.FMLCommonSetupEvent;
import net.minecraftforge.network.NetworkEvent;
import net.minecraftforge.network.NetworkHooks;

/**
 * Sent when the mod's key is pressed; the server runs the key's action for the sender.
 */
@Mod.EventBusSubscriber(bus = Mod.EventBusSubscriber.Bus.MOD)
public class TetraLibsKeyMessage {
	private final int type, pressedms;

	public TetraLibsKeyMessage(int type, int pressedms) {
		this.type = type;
		this.pressedms = pressedms;
	}

	public TetraLibsKeyMessage(FriendlyByteBuf buffer) {
		this.type = buffer.readInt();
		this.pressedms = buffer.readInt();
	}

	public static void buffer(TetraLibsKeyMessage message, FriendlyByteBuf buffer) {
		buffer.writeInt(message.type);
		buffer.writeInt(message.pressedms);
	}

	public static void handler(TetraLibsKeyMessage message, Supplier<NetworkEvent.Context> contextSupplier) {
		NetworkEvent.Context context = contextSupplier.get();
		context.enqueueWork(() -> pressAction(context.getSender(), message.type, message.pressedms));
		context.setPacketHandled(true);
	}

	/**
	 * Type 0, a press, opens the TetraLibs screen for a server player.
	 */
	public static void pressAction(Player entity, int type, int pressedms) {
		// Any type other than 0, or a sender that is not a ServerPlayer, leaves the method with no
		// effect.
		if (type == 0 && entity instanceof ServerPlayer _ent) {
			BlockPos _bpos = _ent.m_20183_();
			// openScreen sends _bpos to the client as the screen's extra data. The server-side
			// menu built below writes the same position into a fresh buffer, so both sides build
			// TetraLibsGUIMenu from matching data.
			NetworkHooks.openScreen(_ent, new MenuProvider() {
				@Override
				public Component m_5446_() {
					return Component.m_237115_("tetra_libs.gui.title");
				}

				@Override
				public AbstractContainerMenu m_7208_(int id, Inventory inventory, Player player) {
					return new TetraLibsGUIMenu(id, inventory, new FriendlyByteBuf(Unpooled.buffer()).m_130064_(_bpos));
				}
			}, _bpos);
		}
	}

	@SubscribeEvent
	public static void registerMessage(FMLCommonSetupEvent event) {
		TetraLibsMod.addNetworkMessage(TetraLibsKeyMessage.class, TetraLibsKeyMessage::buffer, TetraLibsKeyMessage::new, TetraLibsKeyMessage::handler);
	}
}
