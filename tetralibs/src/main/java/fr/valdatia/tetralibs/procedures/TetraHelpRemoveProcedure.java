package fr.valdatia.tetralibs.procedures;

import fr.valdatia.tetralibs.SuperLog;
import fr.valdatia.tetralibs.TetraPage;

import net.minecraft.world.entity.Entity;

/**
 * Moves the entity's help view one page back.
 */
public class TetraHelpRemoveProcedure {
	public static void execute(Entity entity) {
		if (entity == null)
			return;
		Entity ent = null;
		ent = entity;
		int caca = 0;
		caca = (int) TetraPage.getPlayerPage(ent);
		// Page 1 is the lowest page; at page 1 nothing changes.
		if (caca - 1 > 0) {
			TetraPage.setPlayerPage(ent, caca - 1);
			SuperLog.debug("TetraLibs/Logger", "" + entity.m_7755_().getString() + " previous pages to " + ((caca - 1)) + "/" + TetraPage.getPages.size());
		}
	}
}
