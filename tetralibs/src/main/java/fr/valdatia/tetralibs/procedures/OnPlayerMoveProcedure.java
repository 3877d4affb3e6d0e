/*
 * execute takes no arguments and has an empty body, so calling it has no effect.
 */
package fr.valdatia.tetralibs.procedures;

public class OnPlayerMoveProcedure {
	public static void execute() {
	}
}
