/*
 * Registers a bckvanish command with no arguments that runs BCKVanishExecuteProcedure on the
 * caller's entity, behind the requires predicate on the source.
 */
package fr.valdatia.tetralibs.command;

import fr.valdatia.tetralibs.procedures.BCKVanishExecuteProcedure;

import net.minecraft.commands.Commands;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.Level;
import net.minecraftforge.common.util.FakePlayerFactory;
import net.minecraftforge.event.RegisterCommandsEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber
public class BCKVanishCommand {
	@SubscribeEvent
	public static void registerCommand(RegisterCommandsEvent event) {
		event.getDispatcher()
				.register(
						Commands.m_82127_("bckvanish")
								.requires(s -> s.m_6761_(4)).executes(arguments -> {
									Level world = arguments.getSource().getUnsidedLevel();
									Entity entity = arguments.getSource().m_81373_();
									// When the source has no entity, the server level's Forge fake
									// player is passed instead; on a level that is not a
									// ServerLevel the entity stays null.
									if (entity == null && world instanceof ServerLevel _servLevel)
										entity = FakePlayerFactory.getMinecraft(_servLevel);
									BCKVanishExecuteProcedure.execute(entity);
									return 0;
								}));
	}
}
