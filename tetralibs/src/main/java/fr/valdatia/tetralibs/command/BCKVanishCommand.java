package fr.valdatia.tetralibs.command;

import com.mojang.brigadier.builder.LiteralArgumentBuilder;

import fr.valdatia.tetralibs.procedures.BCKVanishExecuteProcedure;

import net.minecraft.commands.CommandSourceStack;
import net.minecraft.commands.Commands;
import net.minecraft.core.Direction;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.Level;
import net.minecraftforge.common.util.FakePlayerFactory;
import net.minecraftforge.event.RegisterCommandsEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

/**
 * Registered on the Forge event bus automatically through the annotation, so no manual
 * registration call is needed.
 */
@Mod.EventBusSubscriber
public class BCKVanishCommand {
	@SubscribeEvent
	public static void registerCommand(RegisterCommandsEvent event) {
		event.getDispatcher()
				.register(
						(LiteralArgumentBuilder<CommandSourceStack>) Commands.m_82127_("bckvanish")
								.requires(s -> s.m_6761_(4)).executes(arguments -> {
									Level world = arguments.getSource().getUnsidedLevel();
									double x = (arguments.getSource().m_81371_().m_7096_());
									double y = (arguments.getSource().m_81371_().m_7098_());
									double z = (arguments.getSource().m_81371_().m_7094_());
									Entity entity = arguments.getSource().m_81373_();
									// A source with no entity, such as the server console, gets a
									// fake player so the procedure always receives an entity when
									// a server level is present.
									if (entity == null && world instanceof ServerLevel _servLevel)
										entity = FakePlayerFactory.getMinecraft(_servLevel);
									Direction direction = Direction.DOWN;
									if (entity != null)
										direction = entity.m_6350_();
									// The coordinates and direction computed above are not passed
									// on; only the entity reaches the procedure.
									BCKVanishExecuteProcedure.execute(entity);
									return 0;
								}));
	}
}
