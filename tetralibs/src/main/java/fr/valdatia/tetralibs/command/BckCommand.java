/*
 * Registers the command with the dispatcher when Forge fires the command registration event.
 * Running it asks Forge to open a menu for the executing player and sends the player's block
 * position along, so the client and server menus are built from the same data.
 */
package fr.valdatia.tetralibs.command;

import fr.valdatia.tetralibs.world.inventory.BCKMenu;

import io.netty.buffer.Unpooled;

import net.minecraft.commands.Commands;
import net.minecraft.core.BlockPos;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.MenuProvider;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraftforge.event.RegisterCommandsEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.network.NetworkHooks;

/**
 * /bck opens the BCK screen for the player who runs it; operators only, as /bckvanish.
 */
@Mod.EventBusSubscriber
public class BckCommand {
	@SubscribeEvent
	public static void registerCommand(RegisterCommandsEvent event) {
		event.getDispatcher().register(
				Commands.m_82127_("bck").requires(s -> s.m_6761_(4)).executes(arguments -> {
					Entity entity = arguments.getSource().m_81373_();
					// Any other source, such as the console or a non-player entity, gets no screen
					// and no message.
					if (entity instanceof ServerPlayer _ent) {
						BlockPos _bpos = _ent.m_20183_();
						NetworkHooks.openScreen(_ent, new MenuProvider() {
							@Override
							public Component m_5446_() {
								return Component.m_237115_("tetra_libs.bck.gui.title");
							}

							@Override
							public AbstractContainerMenu m_7208_(int id, Inventory inventory, Player player) {
								// The server-side menu gets a new buffer holding the same position
								// that openScreen sends to the client.
								return new BCKMenu(id, inventory, new FriendlyByteBuf(Unpooled.buffer()).m_130064_(_bpos));
							}
						}, _bpos);
					}
					return 0;
				}));
	}
}
