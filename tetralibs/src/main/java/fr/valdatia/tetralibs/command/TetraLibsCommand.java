/*
 * Registers /tetralibs with four subcommands: configs, random_item, tetralog with an optional
 * numeric level, and dev. Each branch reads the source's level and entity, plus its position where
 * the procedure takes one, and passes them to a procedure. Every branch except configs replaces a
 * missing entity with the server's fake player when the level is a server level.
 */
package fr.valdatia.tetralibs.command;

import com.mojang.brigadier.arguments.DoubleArgumentType;

import fr.valdatia.tetralibs.LogLevel;
import fr.valdatia.tetralibs.procedures.TetraLibsConfigsProcedure;
import fr.valdatia.tetralibs.procedures.TetraLibsDevProcedure;
import fr.valdatia.tetralibs.procedures.TetraLibsRandomItemUnicProcedure;
import fr.valdatia.tetralibs.procedures.TetraLibsTetraLogEmptyProcedure;

import net.minecraft.commands.Commands;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.Level;
import net.minecraftforge.common.util.FakePlayerFactory;
import net.minecraftforge.event.RegisterCommandsEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber
public class TetraLibsCommand {
	@SubscribeEvent
	public static void registerCommand(RegisterCommandsEvent event) {
		event.getDispatcher().register(Commands.m_82127_("tetralibs")
				.then(Commands.m_82127_("configs").executes(arguments -> {
					Level world = arguments.getSource().getUnsidedLevel();
					double x = arguments.getSource().m_81371_().m_7096_();
					double y = arguments.getSource().m_81371_().m_7098_();
					double z = arguments.getSource().m_81371_().m_7094_();
					// No fake player here: with no entity, as from the console, the procedure writes
					// the list to the log.
					Entity entity = arguments.getSource().m_81373_();
					TetraLibsConfigsProcedure.execute(world, x, y, z, entity);
					// Every branch returns 0, so Brigadier reports zero as the command result
					// whatever the outcome.
					return 0;
				})).then(Commands.m_82127_("random_item").executes(arguments -> {
					Level world = arguments.getSource().getUnsidedLevel();
					double x = arguments.getSource().m_81371_().m_7096_();
					double y = arguments.getSource().m_81371_().m_7098_();
					double z = arguments.getSource().m_81371_().m_7094_();
					Entity entity = arguments.getSource().m_81373_();
					// Unlike configs, this branch substitutes the fake player, so the procedure
					// does not get a null entity on a server level.
					if (entity == null && world instanceof ServerLevel _servLevel)
						entity = FakePlayerFactory.getMinecraft(_servLevel);
					TetraLibsRandomItemUnicProcedure.execute(world, x, y, z, entity);
					return 0;
				})).then(Commands.m_82127_("tetralog").executes(arguments -> {
					// Tetralog needs no position, so it reads only the level, which is used for
					// the fake-player fallback, and the entity.
					Level world = arguments.getSource().getUnsidedLevel();
					Entity entity = arguments.getSource().m_81373_();
					if (entity == null && world instanceof ServerLevel _servLevel)
						entity = FakePlayerFactory.getMinecraft(_servLevel);
					TetraLibsTetraLogEmptyProcedure.execute(entity);
					return 0;
				}).then(Commands.m_82129_("level", DoubleArgumentType.doubleArg()).executes(arguments -> {
					Level world = arguments.getSource().getUnsidedLevel();
					Entity entity = arguments.getSource().m_81373_();
					if (entity == null && world instanceof ServerLevel _servLevel)
						entity = FakePlayerFactory.getMinecraft(_servLevel);
					// The level is set first, then shown as the form without argument shows it.
					LogLevel.set(entity, DoubleArgumentType.getDouble(arguments, "level"), true);
					TetraLibsTetraLogEmptyProcedure.execute(entity);
					return 0;
				}))).then(Commands.m_82127_("dev").executes(arguments -> {
					Level world = arguments.getSource().getUnsidedLevel();
					Entity entity = arguments.getSource().m_81373_();
					if (entity == null && world instanceof ServerLevel _servLevel)
						entity = FakePlayerFactory.getMinecraft(_servLevel);
					TetraLibsDevProcedure.execute(entity);
					return 0;
				})));
	}
}
