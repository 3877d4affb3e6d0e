/*
 * Registers a fixed list of server permission keys, each with the value false, whenever a level
 * loads or when the public no-argument method is called. Both entry points funnel into one private
 * method, which receives the event but never reads it.
 */
package fr.valdatia.tetralibs.procedures;

import fr.valdatia.tetralibs.BCKPermissions;

import javax.annotation.Nullable;

import net.minecraftforge.event.level.LevelEvent;
import net.minecraftforge.eventbus.api.Event;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

/**
 * Lets Forge register this class's static subscriber methods on its event bus without any manual
 * registration.
 */
@Mod.EventBusSubscriber
public class ServerPermissionsInitProcedure {
	/**
	 * LevelEvent.Load fires once for each level loaded, so a server with several dimensions runs
	 * the full registration once per dimension.
	 */
	@SubscribeEvent
	public static void onWorldLoad(LevelEvent.Load event) {
		execute(event);
	}

	public static void execute() {
		// Passing null works because the private method never reads its parameter.
		execute(null);
	}

	/**
	 * Each key below is registered with false.
	 */
	private static void execute(@Nullable Event event) {
		(new BCKPermissions()).addServerPermission("bck", false);
		(new BCKPermissions()).addServerPermission("op", false);
		(new BCKPermissions()).addServerPermission("block.place", false);
		(new BCKPermissions()).addServerPermission("block.break", false);
		(new BCKPermissions()).addServerPermission("item.drop", false);
		(new BCKPermissions()).addServerPermission("item.pickup", false);
		(new BCKPermissions()).addServerPermission("player.send_message", false);
		(new BCKPermissions()).addServerPermission("player.move", false);
		(new BCKPermissions()).addServerPermission("player.jump", false);
		(new BCKPermissions()).addServerPermission("player.interact", false);
		(new BCKPermissions()).addServerPermission("player.attack", false);
		(new BCKPermissions()).addServerPermission("server.command.help", false);
		(new BCKPermissions()).addServerPermission("server.command.me", false);
		(new BCKPermissions()).addServerPermission("server.command.msg", false);
		(new BCKPermissions()).addServerPermission("server.command.tell", false);
		(new BCKPermissions()).addServerPermission("server.command.w", false);
		(new BCKPermissions()).addServerPermission("server.command.teammsg", false);
		(new BCKPermissions()).addServerPermission("server.command.tm", false);
		(new BCKPermissions()).addServerPermission("server.command.trigger", false);
		(new BCKPermissions()).addServerPermission("server.command.tetrahelp", false);
	}
}
