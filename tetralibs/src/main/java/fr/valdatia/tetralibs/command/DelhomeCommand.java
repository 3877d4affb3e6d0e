/*
 * Registers delhome with one name argument. Tab completion lists the caller's homes, built by
 * BCKHome and served through BCKSuggestionProvider, and running the command hands the whole
 * context and the caller to DelHomeDelProcedure.
 */
package fr.valdatia.tetralibs.command;

import com.mojang.brigadier.arguments.StringArgumentType;

import fr.valdatia.tetralibs.BCKHome;
import fr.valdatia.tetralibs.BCKSuggestionProvider;
import fr.valdatia.tetralibs.procedures.DelHomeDelProcedure;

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
public class DelhomeCommand {
	@SubscribeEvent
	public static void registerCommand(RegisterCommandsEvent event) {
		event.getDispatcher().register(Commands.m_82127_("delhome")
				.then(Commands.m_82129_("name", StringArgumentType.greedyString()).suggests((context, builder) -> {
					Entity entity = context.getSource().m_81373_();
					return BCKSuggestionProvider.createSuggestionProviderFromList(BCKHome.homesAsStringArray((Player) entity)).getSuggestions(context, builder);
				}).executes(arguments -> {
					Level world = arguments.getSource().getUnsidedLevel();
					Entity entity = arguments.getSource().m_81373_();
					if (entity == null && world instanceof ServerLevel _servLevel)
						entity = FakePlayerFactory.getMinecraft(_servLevel);
					// The context is passed rather than the name, so the procedure reads the
					// argument itself; the command returns 0 whatever the procedure does.
					DelHomeDelProcedure.execute(arguments, entity);
					return 0;
				})));
	}
}
