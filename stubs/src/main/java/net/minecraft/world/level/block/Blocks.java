// Stand-in for Minecraft's Blocks: the vanilla blocks the mod names.
package net.minecraft.world.level.block;

public class Blocks {
    public static final Block f_50016_ = new Block();
}
