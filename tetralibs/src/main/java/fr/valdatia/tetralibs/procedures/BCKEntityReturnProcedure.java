/*
 * Returns the given entity unchanged, null included.
 */
package fr.valdatia.tetralibs.procedures;

import net.minecraft.world.entity.Entity;

public class BCKEntityReturnProcedure {
	public static Entity execute(Entity entity) {
		return entity;
	}
}
