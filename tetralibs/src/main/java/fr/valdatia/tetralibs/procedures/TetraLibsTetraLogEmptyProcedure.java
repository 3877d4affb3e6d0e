/*
 * Tells a Player its log level by filling <level> in the "command.tetralibs.tetralog.get" text
 * with LogLevel.get(entity); other entities get no reply.
 */
package fr.valdatia.tetralibs.procedures;

import fr.valdatia.tetralibs.BCKUtils;
import fr.valdatia.tetralibs.LogLevel;

import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;

public class TetraLibsTetraLogEmptyProcedure {
	public static void execute(Entity entity) {
		if (entity == null)
			return;
		if (entity instanceof Player _player && !_player.m_9236_().m_5776_())
			_player.m_5661_(BCKUtils.Text.toStyled(Component.m_237115_("command.tetralibs.tetralog.get").getString().replace("<level>", ("" + LogLevel.get(entity)))), false);
	}
}
