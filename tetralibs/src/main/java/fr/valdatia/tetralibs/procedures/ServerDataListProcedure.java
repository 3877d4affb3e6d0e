/*
 * Sends the literal chat line "Message" to a Player whose m_9236_().m_5776_() is false; null and
 * all other entities get nothing.
 */
package fr.valdatia.tetralibs.procedures;

import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;

public class ServerDataListProcedure {
	public static void execute(Entity entity) {
		if (entity == null)
			return;
		if (entity instanceof Player _player && !_player.m_9236_().m_5776_())
			_player.m_5661_(Component.m_237113_("Message"), false);
	}
}
