/*
 * Returns the string of the component built from the "tetra_libs.gui.title" key.
 */
package fr.valdatia.tetralibs.procedures;

import net.minecraft.network.chat.Component;

public class TetraLibsGUITitleProcedure {
	public static String execute() {
		return Component.m_237115_("tetra_libs.gui.title").getString();
	}
}
