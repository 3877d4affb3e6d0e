/*
 * Shows a Player the BCKUtils string form of the stack from m_21205_, or of ItemStack.f_41583_ for
 * non-living entities, unless that stack's item equals the one from Blocks.f_50016_.
 */
package fr.valdatia.tetralibs.procedures;

import fr.valdatia.tetralibs.BCKUtils;

import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.Blocks;

public class TetraLibsDevProcedure {
	public static void execute(Entity entity) {
		if (entity == null)
			return;
		if ((entity instanceof LivingEntity _livEnt ? _livEnt.m_21205_() : ItemStack.f_41583_).m_41720_() != Blocks.f_50016_.m_5456_()) {
			// Unlike the other procedures, this text goes through Component.m_237113_ without
			// BCKUtils styling.
			if (entity instanceof Player _player && !_player.m_9236_().m_5776_())
				_player.m_5661_(Component.m_237113_(BCKUtils.Item.itemStackToString((entity instanceof LivingEntity _livEnt ? _livEnt.m_21205_() : ItemStack.f_41583_))), false);
		}
	}
}
