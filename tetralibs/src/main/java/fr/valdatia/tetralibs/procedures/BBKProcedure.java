/*
 * Reacts to block breaks: when the broken block has the forge:bbk block tag, it logs whether the
 * player's m_150110_().f_35937_ flag is set. The event handler and the public overload both end in
 * one private method, and the public overload passes a null event. A null entity returns at once.
 */
package fr.valdatia.tetralibs.procedures;

import fr.valdatia.tetralibs.CreativeChecker;
import fr.valdatia.tetralibs.SuperLog;

import javax.annotation.Nullable;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.tags.BlockTags;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraftforge.event.level.BlockEvent;
import net.minecraftforge.eventbus.api.Event;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber
public class BBKProcedure {
	@SubscribeEvent
	public static void onBlockBreak(BlockEvent.BreakEvent event) {
		execute(event, event.getState(), event.getPlayer());
	}

	public static void execute(BlockState blockstate, Entity entity) {
		execute(null, blockstate, entity);
	}

	private static void execute(@Nullable Event event, BlockState blockstate, Entity entity) {
		if (entity == null)
			return;
		Player player = (Player) entity;
		// The tag key is rebuilt on each call, so blocks without forge:bbk skip everything below.
		if (blockstate.m_204336_(BlockTags.create(new ResourceLocation("forge:bbk")))) {
			if (player.m_150110_().f_35937_) {
				SuperLog.info("TetraLibs/BBK", "Le joueur " + player.m_7755_().getString() + " est en cr\u00e9atif !");
			} else {
				// The callback is set before action() is called, so it is already in place when
				// the checker runs.
				CreativeChecker checker = new CreativeChecker(player);
				checker.setNonCreativeEvent(p -> SuperLog.info("TetraLibs/BBK", "Le joueur " + p.m_7755_().getString() + " n'est pas en cr\u00e9atif !"));
				checker.action();
			}
		}
	}

}
