/*
 * Registers home the same way as delhome: a greedy name argument whose suggestions come from the
 * caller's home list, and whose execution passes the context and caller entity to
 * HomeHomeProcedure.
 */
package fr.valdatia.tetralibs.command;

import com.mojang.brigadier.arguments.StringArgumentType;

import fr.valdatia.tetralibs.BCKHome;
import fr.valdatia.tetralibs.BCKSuggestionProvider;
import fr.valdatia.tetralibs.procedures.HomeHomeProcedure;

import net.minecraft.commands.Commands;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraftforge.common.util.FakePlayerFactory;
import net.minecraftforge.event.RegisterCommandsEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber
public class HomeCommand {
	@SubscribeEvent
	public static void registerCommand(RegisterCommandsEvent event) {
		event.getDispatcher().register(Commands.m_82127_("home")
				.then(Commands.m_82129_("name", StringArgumentType.greedyString()).suggests((context, builder) -> {
					// Suggestions take the source entity as a Player directly; the fake player
					// fallback below applies only when the command runs.
					Entity entity = context.getSource().m_81373_();
					return BCKSuggestionProvider.createSuggestionProviderFromList(BCKHome.homesAsStringArray((Player) entity)).getSuggestions(context, builder);
				}).executes(arguments -> {
					Level world = arguments.getSource().getUnsidedLevel();
					Entity entity = arguments.getSource().m_81373_();
					// A source with no entity gets the server level's Forge fake player, so the
					// procedure receives a non-null entity whenever the level is a ServerLevel.
					if (entity == null && world instanceof ServerLevel _servLevel)
						entity = FakePlayerFactory.getMinecraft(_servLevel);
					// The procedure reads the "name" argument from the context.
					HomeHomeProcedure.execute(arguments, entity);
					// The result is 0 in every case, so callers cannot tell from it whether a home
					// was found.
					return 0;
				})));
	}
}
