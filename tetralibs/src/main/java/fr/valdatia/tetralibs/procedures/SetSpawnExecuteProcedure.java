/*
 * Sets the spawn to the given coordinates in the entity's world, with the entity's two rotation
 * values, when the "spawn" configuration is enabled. A Player hears about it through the setspawn
 * success key only when BCKSpawn.setSpawn returns true; a false return sends nothing. A disabled
 * configuration sends the spawn-disabled key instead.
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

public class SetSpawnExecuteProcedure {
	public static void execute(LevelAccessor world, double x, double y, double z, Entity entity) {
		if (entity == null)
			return;
		GameModeHandler.executeServerOnlyCode(() -> {
			// When world.m_5776_() is true, nothing in the body runs, not even the disabled
			// notice.
			if (!world.m_5776_()) {
				if (ConfigManager.getLoadedConfig().isConfigurationEnabled("spawn")) {
					if (BCKSpawn.setSpawn(entity.m_9236_().m_46472_().m_135782_().toString(), x, y, z, entity.m_146909_(), entity.m_146908_())) {
						if (entity instanceof Player _player && !_player.m_9236_().m_5776_())
							_player.m_5661_(BCKUtils.Text.toStyled(Component.m_237115_("command.setspawn.success").getString().replace("<z>", ("" + z)).replace("<y>", ("" + y)).replace("<x>", ("" + x)).replace("<yaw>", ("" + entity.m_146908_())).replace("<pitch>", ("" + entity.m_146909_())).replace("<world>", entity.m_9236_().m_46472_().m_135782_().toString())), false);
					}
				} else {
					if (entity instanceof Player _player && !_player.m_9236_().m_5776_())
						_player.m_5661_(BCKUtils.Text.toStyled(Component.m_237115_("tetralibs.config.disabled.spawn").getString()), false);
				}
			}
		});
	}
}
