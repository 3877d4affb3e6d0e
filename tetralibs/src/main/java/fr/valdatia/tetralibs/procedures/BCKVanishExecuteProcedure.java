/*
 * Passes the entity to BCKVanishCore.switchMode only when it is a ServerPlayer; null and every
 * other entity type return without effect.
 */
package fr.valdatia.tetralibs.procedures;

import fr.valdatia.tetralibs.BCKVanishCore;

import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.Entity;

public class BCKVanishExecuteProcedure {
	public static void execute(Entity entity) {
		if (entity == null)
			return;
		if (entity instanceof ServerPlayer _player)
			BCKVanishCore.switchMode(_player);
	}
}
