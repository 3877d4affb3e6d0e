/*
 * Picks a registered Forge item uniformly at random on each call; get wraps it in a new ItemStack
 * and getItem returns it bare. An empty registry makes nextInt throw.
 */
package fr.valdatia.tetralibs;

import com.google.common.collect.Lists;

import java.util.List;
import java.util.Random;

import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.registries.ForgeRegistries;

public class RandomItem {
    public static ItemStack get() {
        return new ItemStack(getRandomItem());
    }

    public static Item getItem() {
        return getRandomItem();
    }

    private static Item getRandomItem() {
        List<Item> items = Lists.newArrayList(ForgeRegistries.ITEMS.getValues());
        Random rand = new Random();
        return items.get(rand.nextInt(items.size()));
    }
}
