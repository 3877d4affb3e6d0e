/*
 * On each player login, any custom page lists from TetraPage that are missing from its page list
 * are added, and the page count is logged again. The annotation has Forge register the static
 * handler.
 */
package fr.valdatia.tetralibs.procedures;

import fr.valdatia.tetralibs.SuperLog;
import fr.valdatia.tetralibs.TetraPage;

import java.util.List;

import javax.annotation.Nullable;

import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.Entity;
import net.minecraftforge.event.entity.player.PlayerEvent;
import net.minecraftforge.eventbus.api.Event;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber
public class AddCustomPagesProcedure
{
	//always executed check
	@SubscribeEvent
	public static void onPlayerLoggedIn(PlayerEvent.PlayerLoggedInEvent event)
	{
		execute(event);
		checkForCustomPages(event.getEntity());
	}

	private static void checkForCustomPages(Entity entity)
	{
		for(List<Component> co : TetraPage.getCustomPages)
		{
			// Login fires for every player, so this check stops the same custom page from being
			// added twice.
			if(!TetraPage.getPages.contains(co))
			{
				TetraPage.addPage(co);
			}
		}
		// This runs whenever custom pages exist, even if every one was already present.
		if(!TetraPage.getCustomPages.isEmpty())
		{
			SuperLog.debug("TetraLibs/TetraPage/CustomPages", "Since custom pages have been added, recalculation of pages...");
			TetraPage.logPagesCount(true);
		}
	}

	public static void execute()
	{
		// Passes a null event to the shared body.
		execute(null);
	}
	private static void execute(@Nullable Event event)
	{
	}
}
