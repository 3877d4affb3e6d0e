/*
 * Registers /setspawn without arguments. Running it passes the source's level, exact position and
 * entity to the procedure that records the spawn.
 */
package fr.valdatia.tetralibs.command;

import fr.valdatia.tetralibs.procedures.SetSpawnExecuteProcedure;

import net.minecraft.commands.Commands;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.Level;
import net.minecraftforge.common.util.FakePlayerFactory;
import net.minecraftforge.event.RegisterCommandsEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber
public class SetspawnCommand {
	@SubscribeEvent
	public static void registerCommand(RegisterCommandsEvent event) {
		event.getDispatcher().register(
				Commands.m_82127_("setspawn").executes(arguments -> {
					Level world = arguments.getSource().getUnsidedLevel();
					double x = arguments.getSource().m_81371_().m_7096_();
					double y = arguments.getSource().m_81371_().m_7098_();
					double z = arguments.getSource().m_81371_().m_7094_();
					Entity entity = arguments.getSource().m_81373_();
					// With no entity on a server level, the fake player stands in so that the
					// procedure gets a non-null entity.
					if (entity == null && world instanceof ServerLevel _servLevel)
						entity = FakePlayerFactory.getMinecraft(_servLevel);
					// The spawn is set at the source's position, with the entity's rotation.
					SetSpawnExecuteProcedure.execute(world, x, y, z, entity);
					// Returns 0 on every run, whatever the procedure did.
					return 0;
				}));
	}
}
