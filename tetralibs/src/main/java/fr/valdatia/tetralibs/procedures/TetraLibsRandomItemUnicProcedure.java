/*
 * After giving or dropping the item, a Player is sent the random_item success text with <count>
 * fixed at 1, using true as the second argument where the other procedures pass false.
 */
package fr.valdatia.tetralibs.procedures;

import fr.valdatia.tetralibs.BCKUtils;
import fr.valdatia.tetralibs.RandomItem;

import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.LevelAccessor;
import net.minecraftforge.items.ItemHandlerHelper;

/**
 * Gives the player one random item when the inventory has an empty slot, and otherwise drops one at
 * the given position.
 */
public class TetraLibsRandomItemUnicProcedure {
	public static void execute(LevelAccessor world, double x, double y, double z, Entity entity) {
		if (entity == null)
			return;
		// Only a Player for whom m_36062_() is not -1 takes the inventory path; every other entity
		// falls to the drop branch.
		if (entity instanceof Player _player && _player.m_150109_().m_36062_() != -1) {
			// The stack goes through m_41777_ and is set to a count of 1 before being handed to
			// ItemHandlerHelper.giveItemToPlayer.
			ItemStack _setstack = RandomItem.get().m_41777_();
			_setstack.m_41764_(1);
			ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
		} else {
			if (world instanceof ServerLevel _level) {
				// The drop uses a separate RandomItem.get() call with no count change. It happens
				// only on a ServerLevel; otherwise nothing is given, yet the success text below
				// can still be sent.
				ItemEntity entityToSpawn = new ItemEntity(_level, x, y, z, RandomItem.get());
				entityToSpawn.m_32010_(1);
				_level.m_7967_(entityToSpawn);
			}
		}
		if (entity instanceof Player _player && !_player.m_9236_().m_5776_())
			_player.m_5661_(BCKUtils.Text.toStyled(Component.m_237115_("command.tetralibs.random_item.success").getString().replace("<count>", "1")), true);
	}
}
