/*
 * Registers a spawn command with no arguments that passes the source's level and the caller entity
 * to SpawnTpProcedure.
 */
package fr.valdatia.tetralibs.command;

import fr.valdatia.tetralibs.procedures.SpawnTpProcedure;

import net.minecraft.commands.Commands;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.Level;
import net.minecraftforge.common.util.FakePlayerFactory;
import net.minecraftforge.event.RegisterCommandsEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber
public class SpawnCommand {
	@SubscribeEvent
	public static void registerCommand(RegisterCommandsEvent event) {
		event.getDispatcher().register(
				Commands.m_82127_("spawn").executes(arguments -> {
					Level world = arguments.getSource().getUnsidedLevel();
					Entity entity = arguments.getSource().m_81373_();
					if (entity == null && world instanceof ServerLevel _servLevel)
						entity = FakePlayerFactory.getMinecraft(_servLevel);
					// The world passed is the source's unsided level, the same one used to build
					// the fake player when the source has no entity.
					SpawnTpProcedure.execute(world, entity);
					return 0;
				}));
	}
}
