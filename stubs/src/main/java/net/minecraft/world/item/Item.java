// Stand-in for Minecraft's Item: a kind of item, with its stack size, rarity and name key.
package net.minecraft.world.item;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.level.ItemLike;
import net.minecraftforge.registries.ForgeRegistries;

public class Item implements ItemLike {
    private final int maxStackSize;

    /**
     * The rarity set on Properties is dropped here, while Minecraft's Item keeps it.
     */
    public Item(Properties properties) {
        maxStackSize = properties.maxStackSize;
    }

    @Override
    public Item m_5456_() {
        return this;
    }

    /** getDescriptionId: item.namespace.path */
    public String m_5524_() {
        ResourceLocation id = ForgeRegistries.ITEMS.getKey(this);
        return "item." + id.m_135827_() + "." + id.m_135815_();
    }

    /** getMaxStackSize */
    public int m_41459_() {
        return maxStackSize;
    }

    public static class Properties {
        int maxStackSize = 64;
        Rarity rarity = Rarity.COMMON;

        public Properties m_41487_(int size) {
            maxStackSize = size;
            return this;
        }

        public Properties m_41497_(Rarity value) {
            rarity = value;
            return this;
        }
    }
}
