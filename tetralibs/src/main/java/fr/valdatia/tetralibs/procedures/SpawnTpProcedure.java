/*
 * Teleports the entity through BCKSpawn.spawn when "spawn" is enabled and world.m_5776_() is
 * false.
 */
package fr.valdatia.tetralibs.procedures;

import fr.valdatia.tetralibs.BCKSpawn;
import fr.valdatia.tetralibs.BCKUtils;
import fr.valdatia.tetralibs.ConfigManager;
import fr.valdatia.tetralibs.GameModeHandler;

import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.LevelAccessor;

public class SpawnTpProcedure {
	public static void execute(LevelAccessor world, Entity entity) {
		if (entity == null)
			return;
		GameModeHandler.executeServerOnlyCode(() -> {
			// Both tests share one branch, so a true world.m_5776_() also sends the spawn-disabled
			// text even when the configuration is on.
			if (ConfigManager.getLoadedConfig().isConfigurationEnabled("spawn") && !world.m_5776_()) {
				BCKSpawn.spawn(entity);
			} else {
				if (entity instanceof Player _player && !_player.m_9236_().m_5776_())
					_player.m_5661_(BCKUtils.Text.toStyled(Component.m_237115_("tetralibs.config.disabled.spawn").getString()), false);
			}
		});
	}
}
