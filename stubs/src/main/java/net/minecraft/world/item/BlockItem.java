// Stand-in for Minecraft's BlockItem: the item form of a block, named after it.
package net.minecraft.world.item;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.level.block.Block;
import net.minecraftforge.registries.ForgeRegistries;

public class BlockItem extends Item {
    private final Block block;

    public BlockItem(Block block, Properties properties) {
        super(properties);
        this.block = block;
    }

    @Override
    public String m_5524_() {
        ResourceLocation id = ForgeRegistries.BLOCKS.getKey(block);
        return "block." + id.m_135827_() + "." + id.m_135815_();
    }
}
