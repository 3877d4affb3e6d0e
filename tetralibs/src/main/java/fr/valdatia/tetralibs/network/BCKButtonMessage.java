/*
 * Carries a press on a button of the BCK screen to the server as four ints: the button ID and a
 * block position. The sender builds it with the int constructor. buffer writes it, and the
 * byte-buffer constructor rebuilds it on arrival. handler then runs handleButtonAction on the
 * game's work queue. registerMessage adds all three to the mod's channel during common setup.
 */
package fr.valdatia.tetralibs.network;

import fr.valdatia.tetralibs.TetraLibsMod;
import fr.valdatia.tetralibs.procedures.BCKGiveButtonProcedure;
import fr.valdatia.tetralibs.world.inventory.BCKMenu;

import java.util.function.Supplier;

import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.world.entity.player.Player;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.event.lifecycle.FMLCommonSetupEvent;
import net.minecraftforge.network.NetworkEvent;

/**
 * Sent by a button of the BCK screen; the server runs the button's action for the sender.
 */
@Mod.EventBusSubscriber(bus = Mod.EventBusSubscriber.Bus.MOD)
public class BCKButtonMessage {
	private final int buttonID, x, y, z;

	/**
	 * Reads the ints in the same order buffer writes them: buttonID, then x, y and z. Changing one
	 * order without the other would swap the fields.
	 */
	public BCKButtonMessage(FriendlyByteBuf buffer) {
		this.buttonID = buffer.readInt();
		this.x = buffer.readInt();
		this.y = buffer.readInt();
		this.z = buffer.readInt();
	}

	public BCKButtonMessage(int buttonID, int x, int y, int z) {
		this.buttonID = buttonID;
		this.x = x;
		this.y = y;
		this.z = z;
	}

	public static void buffer(BCKButtonMessage message, FriendlyByteBuf buffer) {
		buffer.writeInt(message.buttonID);
		buffer.writeInt(message.x);
		buffer.writeInt(message.y);
		buffer.writeInt(message.z);
	}

	public static void handler(BCKButtonMessage message, Supplier<NetworkEvent.Context> contextSupplier) {
		NetworkEvent.Context context = contextSupplier.get();
		// enqueueWork moves the action off the network thread onto the main thread. The acting
		// player is taken from the context, not from the message.
		context.enqueueWork(() -> handleButtonAction(context.getSender(), message.buttonID, message.x, message.y, message.z));
		context.setPacketHandled(true);
	}

	/**
	 * Button 0 is Give.
	 */
	public static void handleButtonAction(Player entity, int buttonID, int x, int y, int z) {
		// Only ID 0 does anything, and it hands over the static BCKMenu.guistate. Any other ID is
		// dropped with no effect.
		if (buttonID == 0) {
			BCKGiveButtonProcedure.execute(entity, BCKMenu.guistate);
		}
	}

	@SubscribeEvent
	public static void registerMessage(FMLCommonSetupEvent event) {
		TetraLibsMod.addNetworkMessage(BCKButtonMessage.class, BCKButtonMessage::buffer, BCKButtonMessage::new, BCKButtonMessage::handler);
	}
}
