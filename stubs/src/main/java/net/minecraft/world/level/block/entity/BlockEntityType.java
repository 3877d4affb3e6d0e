// Stand-in for Minecraft's BlockEntityType.
package net.minecraft.world.level.block.entity;

public class BlockEntityType<T extends BlockEntity> {
    /** CHEST */
    public static final BlockEntityType<ChestBlockEntity> f_58918_ = new BlockEntityType<>();
    /** The mod does not call the jukebox's type by name. */
    public static final BlockEntityType<JukeboxBlockEntity> JUKEBOX = new BlockEntityType<>();
}
