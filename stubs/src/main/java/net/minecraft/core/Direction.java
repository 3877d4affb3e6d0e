// Stand-in for Minecraft's Direction: the six faces, and the horizontal one a yaw looks along.
package net.minecraft.core;

public enum Direction {
    DOWN, UP, NORTH, SOUTH, WEST, EAST;

    /** fromYRot: south at 0, west at 90, north at 180, east at 270. */
    public static Direction m_122364_(double yaw) {
        return new Direction[] { SOUTH, WEST, NORTH, EAST }[Math.floorMod((int) Math.floor(yaw / 90.0 + 0.5), 4)];
    }
}
