/*
 * Registers tetrahelp with add and remove subcommands. Each runs its procedure on the caller, then
 * reads the caller's page back from TetraPage and redisplays it only if it is still in range.
 * Because the read comes after the procedure, the check sees the value as it stands once the
 * procedure has run.
 */
package fr.valdatia.tetralibs.command;

import fr.valdatia.tetralibs.TetraPage;
import fr.valdatia.tetralibs.procedures.TetraHelpAddProcedure;
import fr.valdatia.tetralibs.procedures.TetraHelpRemoveProcedure;

import net.minecraft.commands.Commands;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.Level;
import net.minecraftforge.common.util.FakePlayerFactory;
import net.minecraftforge.event.RegisterCommandsEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber
public class TetraHelpCommand {
	@SubscribeEvent
	public static void registerCommand(RegisterCommandsEvent event) {
		event.getDispatcher()
				.register(
						Commands.m_82127_("tetrahelp").then(
								Commands.m_82127_("add").executes(arguments -> {
									Level world = arguments.getSource().getUnsidedLevel();
									Entity entity = arguments.getSource().m_81373_();
									if (entity == null && world instanceof ServerLevel _servLevel)
										entity = FakePlayerFactory.getMinecraft(_servLevel);
									TetraHelpAddProcedure.execute(entity);
									// The page is cast to int and compared with the size of
									// getPages; with 3 pages, a page of 3 is shown but 4 is not.
									// This check and the display use the source entity directly,
									// not the fallback entity.
									if ((int) TetraPage.getPlayerPage(
											arguments.getSource().m_81373_()) <= TetraPage.getPages
													.size())
										TetraPage.display(arguments.getSource(),
												arguments.getSource().m_81373_());
									return 0;
								}))
								.then(Commands.m_82127_("remove").executes(arguments -> {
									Level world = arguments.getSource().getUnsidedLevel();
									Entity entity = arguments.getSource().m_81373_();
									if (entity == null && world instanceof ServerLevel _servLevel)
										entity = FakePlayerFactory.getMinecraft(_servLevel);
									TetraHelpRemoveProcedure.execute(entity);
									// Remove redisplays only when the page is above 0, so a page
									// of 0 after the procedure prints nothing.
									if ((int) TetraPage.getPlayerPage(arguments.getSource().m_81373_()) > 0)
										TetraPage.display(arguments.getSource(),
												arguments.getSource().m_81373_());
									return 0;
								})));
	}
}
