/*
 * Registers homes with two entry points. With a player argument it runs HomesPlayerGetProcedure,
 * which gets the context so it can resolve that argument itself. Without one it runs
 * HomesGetProcedure on the caller alone.
 */
package fr.valdatia.tetralibs.command;

import fr.valdatia.tetralibs.procedures.HomesGetProcedure;
import fr.valdatia.tetralibs.procedures.HomesPlayerGetProcedure;

import net.minecraft.commands.Commands;
import net.minecraft.commands.arguments.EntityArgument;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.Level;
import net.minecraftforge.common.util.FakePlayerFactory;
import net.minecraftforge.event.RegisterCommandsEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber
public class HomesCommand {
	@SubscribeEvent
	public static void registerCommand(RegisterCommandsEvent event) {
		event.getDispatcher()
				.register(Commands.m_82127_("homes")
						.then(Commands.m_82129_("player", EntityArgument.m_91466_())
								.executes(arguments -> {
									Level world = arguments.getSource().getUnsidedLevel();
									Entity entity = arguments.getSource().m_81373_();
									// Both branches apply the same fallback: a source without an
									// entity uses the level's fake player.
									if (entity == null && world instanceof ServerLevel _servLevel)
										entity = FakePlayerFactory.getMinecraft(_servLevel);
									HomesPlayerGetProcedure.execute(arguments, entity);
									return 0;
								}))
						.executes(arguments -> {
							Level world = arguments.getSource().getUnsidedLevel();
							Entity entity = arguments.getSource().m_81373_();
							if (entity == null && world instanceof ServerLevel _servLevel)
								entity = FakePlayerFactory.getMinecraft(_servLevel);
							HomesGetProcedure.execute(entity);
							return 0;
						}));
	}
}
