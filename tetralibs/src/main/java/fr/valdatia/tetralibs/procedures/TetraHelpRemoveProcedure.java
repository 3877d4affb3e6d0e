/*
 * Moves the entity's help page back by one and logs the move, stopping at page 1.
 */
package fr.valdatia.tetralibs.procedures;

import fr.valdatia.tetralibs.SuperLog;
import fr.valdatia.tetralibs.TetraPage;

import net.minecraft.world.entity.Entity;

public class TetraHelpRemoveProcedure {
	public static void execute(Entity entity) {
		if (entity == null)
			return;
		int page = (int) TetraPage.getPlayerPage(entity);
		// From page 2 the page becomes 1; from page 1 it stays unchanged, since 0 fails the test.
		if (page - 1 > 0) {
			TetraPage.setPlayerPage(entity, page - 1);
			SuperLog.debug("TetraLibs/Logger", "" + entity.m_7755_().getString() + " previous pages to " + (page - 1) + "/" + TetraPage.getPages.size());
		}
	}
}
