/*
 * Looks up the tetra_libs.bck.gui.title translation key and returns its text as a plain String.
 */
package fr.valdatia.tetralibs.procedures;

import net.minecraft.network.chat.Component;

public class BCKTitleReturnProcedure {
	public static String execute() {
		return Component.m_237115_("tetra_libs.bck.gui.title").getString();
	}
}
