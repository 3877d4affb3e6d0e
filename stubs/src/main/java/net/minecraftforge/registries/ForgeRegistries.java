// Stand-in for Forge's ForgeRegistries: a handful of vanilla entries plus what mods register.
package net.minecraftforge.registries;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.world.inventory.MenuType;
import net.minecraft.world.item.BlockItem;
import net.minecraft.world.item.Item;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.ChestBlock;
import net.minecraft.world.level.block.JukeboxBlock;
import net.minecraft.world.level.block.entity.BlockEntityType;

public class ForgeRegistries {
    public static final IForgeRegistry<Block> BLOCKS = IForgeRegistry.create("minecraft:air");
    public static final IForgeRegistry<Item> ITEMS = IForgeRegistry.create("minecraft:air");
    public static final IForgeRegistry<SoundEvent> SOUND_EVENTS = IForgeRegistry.create(null);
    public static final IForgeRegistry<BlockEntityType<?>> BLOCK_ENTITY_TYPES = IForgeRegistry.create(null);
    public static final IForgeRegistry<MenuType<?>> MENU_TYPES = IForgeRegistry.create(null);

    static {
        // Only these entries exist, so any other vanilla id is unknown here, unlike the full
        // registries in Forge.
        block("air", Blocks.f_50016_);
        block("stone", new Block());
        block("dirt", new Block());
        block("chest", new ChestBlock());
        block("jukebox", new JukeboxBlock());
        ITEMS.register(new ResourceLocation("diamond"), new Item(new Item.Properties()));
        BLOCK_ENTITY_TYPES.register(new ResourceLocation("chest"), BlockEntityType.f_58918_);
        BLOCK_ENTITY_TYPES.register(new ResourceLocation("jukebox"), BlockEntityType.JUKEBOX);
        for (String sound : new String[] { "entity.experience_orb.pickup", "entity.villager.no" }) {
            SOUND_EVENTS.register(new ResourceLocation(sound), SoundEvent.m_262824_(new ResourceLocation(sound)));
        }
    }

    private static void block(String name, Block block) {
        BLOCKS.register(new ResourceLocation(name), block);
        ITEMS.register(new ResourceLocation(name), new BlockItem(block, new Item.Properties()));
    }
}
