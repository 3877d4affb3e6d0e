/*
 * Handles the set-home command on the server. When the "homes" configuration is enabled, it reads
 * the "name" argument and rejects a name that is empty or that the entity already has. Otherwise
 * it stores a home at the given coordinates if the entity's home count is below the
 * "homes.max_count" server value. Each outcome answers a Player with styled text from a
 * command.sethome key, or from the homes-disabled key when the configuration is off; a non-Player
 * entity gets no home and no reply.
 */
package fr.valdatia.tetralibs.procedures;

import com.mojang.brigadier.arguments.StringArgumentType;
import com.mojang.brigadier.context.CommandContext;

import fr.valdatia.tetralibs.BCKHome;
import fr.valdatia.tetralibs.BCKUtils;
import fr.valdatia.tetralibs.ConfigManager;
import fr.valdatia.tetralibs.DataWrapper;
import fr.valdatia.tetralibs.GameModeHandler;
import fr.valdatia.tetralibs.Serverdata;

import net.minecraft.commands.CommandSourceStack;
import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.LevelAccessor;

public class SetHomeSetProcedure {
	/**
	 * world is never read, and x, y, z are stored as passed in rather than read from the entity.
	 */
	public static void execute(LevelAccessor world, double x, double y, double z, CommandContext<CommandSourceStack> arguments, Entity entity) {
		if (entity == null)
			return;
		GameModeHandler.executeServerOnlyCode(() -> {
			if (ConfigManager.getLoadedConfig().isConfigurationEnabled("homes")) {
				String home = StringArgumentType.getString(arguments, "name");
				// Only a zero-length name is caught here, so a name of spaces passes through as a
				// valid home name.
				if (home.length() < 1) {
					if (entity instanceof Player _player && !_player.m_9236_().m_5776_())
						_player.m_5661_(BCKUtils.Text.toStyled(Component.m_237115_("command.sethome.empty").getString()), false);
				} else {
					if (BCKHome.has(entity, home)) {
						if (entity instanceof Player _player && !_player.m_9236_().m_5776_())
							_player.m_5661_(BCKUtils.Text.toStyled(Component.m_237115_("command.sethome.already").getString()), false);
					} else {
						// The limit is strict: with max_count 3, an entity holding 3 homes goes to
						// the max branch, while one holding 2 may add a third. The lookup is cast
						// to DataWrapper, so any other type stored under that key throws
						// ClassCastException.
						if (BCKHome.count(entity) < ((DataWrapper) Serverdata.data("homes.max_count")).getInt()) {
							if (entity instanceof Player _player && !_player.m_9236_().m_5776_())
								BCKHome.setHome(_player, StringArgumentType.getString(arguments, "name"), _player.m_9236_().m_46472_().m_135782_().toString(), x, y, z, entity.m_146909_(), entity.m_146908_());
							// The <name>, <world>, <x>, <y>, <z>, <pitch> and <yaw> placeholders
							// get the same values just passed to setHome, with <pitch> from
							// m_146909_ and <yaw> from m_146908_.
							if (entity instanceof Player _player && !_player.m_9236_().m_5776_())
								_player.m_5661_(BCKUtils.Text.toStyled(Component.m_237115_("command.sethome.success").getString().replace("<name>", StringArgumentType.getString(arguments, "name")).replace("<player>", entity.m_7755_().getString()).replace("<z>", ("" + z)).replace("<y>", ("" + y)).replace("<x>", ("" + x)).replace("<world>", entity.m_9236_().m_46472_().m_135782_().toString()).replace("<pitch>", ("" + entity.m_146909_())).replace("<yaw>", ("" + entity.m_146908_()))), false);
						} else {
							if (entity instanceof Player _player && !_player.m_9236_().m_5776_())
								_player.m_5661_(BCKUtils.Text.toStyled(Component.m_237115_("command.sethome.max").getString().replace("<count>", ("" + ((DataWrapper) Serverdata.data("homes.max_count")).getInt()))), false);
						}
					}
				}
			} else {
				if (entity instanceof Player _player && !_player.m_9236_().m_5776_())
					_player.m_5661_(BCKUtils.Text.toStyled(Component.m_237115_("tetralibs.config.disabled.homes").getString()), false);
			}
		});
	}
}
