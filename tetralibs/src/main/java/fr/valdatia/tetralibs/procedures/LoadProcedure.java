/*
 * Logs two info messages under the TetraLibs tag announcing that loading finished.
 */
package fr.valdatia.tetralibs.procedures;

import fr.valdatia.tetralibs.SuperLog;

public class LoadProcedure {
	public static void execute() {
		SuperLog.info("TetraLibs", "Fully Loaded !");
		SuperLog.info("TetraLibs", "Created by Greyfalcon !");
	}
}
