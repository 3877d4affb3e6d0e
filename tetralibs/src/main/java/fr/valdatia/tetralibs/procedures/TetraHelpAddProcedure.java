/*
 * Moves the entity's help page forward by one and logs the move, keeping the page within the size
 * of TetraPage.getPages.
 */
package fr.valdatia.tetralibs.procedures;

import fr.valdatia.tetralibs.SuperLog;
import fr.valdatia.tetralibs.TetraPage;

import net.minecraft.world.entity.Entity;

public class TetraHelpAddProcedure {
	public static void execute(Entity entity) {
		if (entity == null)
			return;
		int page = (int) TetraPage.getPlayerPage(entity);
		// Pages count from 1: with 5 pages, page 4 becomes 5, while page 5 stays where it is.
		if (page + 1 <= TetraPage.getPages.size()) {
			TetraPage.setPlayerPage(entity, page + 1);
			SuperLog.debug("TetraLibs/Logger", "" + entity.m_7755_().getString() + " next pages to " + (page + 1) + "/" + TetraPage.getPages.size());
		}
	}
}
