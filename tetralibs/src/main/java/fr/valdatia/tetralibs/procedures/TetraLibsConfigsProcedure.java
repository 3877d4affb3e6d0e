/*
 * Builds a report comparing the temporary configurations with the defaults of a fresh Config, one
 * line per entry. The report goes to a Player, or when entity is null it is logged through
 * LogLevel.tetraLog at level 6. The report is the "command.tetralibs.configs.text" template with
 * <list> set to the lines and <num> set to the temporary map's size.
 */
package fr.valdatia.tetralibs.procedures;

import fr.valdatia.tetralibs.BCKUtils;
import fr.valdatia.tetralibs.Config;
import fr.valdatia.tetralibs.LogLevel;

import java.util.Map;

import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.LevelAccessor;

public class TetraLibsConfigsProcedure {
	public static void execute(LevelAccessor world, double x, double y, double z, Entity entity) {
		Config conf = new Config();
		StringBuilder txt = new StringBuilder();
		Map<String, Boolean> def = conf.getAdditionalConfigurations();
		txt.append("\n");

		// A temporary key absent from the defaults is listed as unrecognized. Any other key gets
		// the true or false template, picked by its current value, with <value> and
		// <default_value> filled in.
		Config.getTemporaryConfigurations().forEach((config, value) -> {
			boolean defaultValue = def.getOrDefault(config, false);
			String text = value ? Component.m_237115_("command.tetralibs.configs.text.per_config.true").getString() : Component.m_237115_("command.tetralibs.configs.text.per_config.false").getString();
			if (!def.containsKey(config)) {
				String unrecognizedConfig = Component.m_237115_("command.tetralibs.configs.text.per_config.unrecognized").getString();
				txt.append(unrecognizedConfig.replace("<config>", config));
			} else {
				txt.append(text.replace("<config>", config).replace("<value>", ("" + value)).replace("<default_value>", ("" + defaultValue)));
			}
			txt.append("\n");
		});

		// Defaults with no temporary entry are listed as missing; they are not counted in <num>.
		conf.getAdditionalConfigurations().forEach((config, value) -> {
			if (!Config.getTemporaryConfigurations().containsKey(config)) {
				String missingConfig = Component.m_237115_("command.tetralibs.configs.text.per_config.missing").getString();
				txt.append(missingConfig.replace("<config>", config));
				txt.append("\n");
			}
		});

		// Only the leading newline means no entry; the fallback ends with the newline dropped below.
		if (txt.length() == 1) {
			txt.append(Component.m_237115_("command.tetralibs.configs.text.no_configurations_available").getString()).append("\n");
		}
		String text = txt.toString();
		// Drops the newline after the last entry; the builder holds at least the leading newline,
		// so the length never goes below zero.
		text = text.substring(0, text.length() - 1);

		if (entity == null) {
			LogLevel.tetraLog(Component.m_237115_("command.tetralibs.configs.text").getString().replace("<list>", text).replace("<num>", ("" + Config.getTemporaryConfigurations().size())), 6, true);
		} else {
			String texte = Component.m_237115_("command.tetralibs.configs.text").getString().replace("<list>", text).replace("<num>", ("" + Config.getTemporaryConfigurations().size()));
			// A non-null entity that is not a qualifying Player gets nothing, and nothing is
			// logged.
			if (entity instanceof Player _player && !_player.m_9236_().m_5776_())
				_player.m_5661_(BCKUtils.Text.toStyled(texte), false);
		}
	}
}
