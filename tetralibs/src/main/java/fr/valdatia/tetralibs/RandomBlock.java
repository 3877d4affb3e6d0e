/*
 * Picks a block uniformly at random from the Forge block registry, copying the registry into a
 * fresh list with a new Random on each call. blockstate returns the m_49966_ state of the chosen
 * block.
 */
package fr.valdatia.tetralibs;

import com.google.common.collect.Lists;

import java.util.List;
import java.util.Random;

import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraftforge.registries.ForgeRegistries;

public class RandomBlock {
    public static BlockState blockstate() {
        List<Block> blocks = Lists.newArrayList(ForgeRegistries.BLOCKS.getValues());
        Random rand = new Random();
        Block block = blocks.get(rand.nextInt(blocks.size()));
        return block.m_49966_();
    }

    public static Block block() {
        List<Block> blocks = Lists.newArrayList(ForgeRegistries.BLOCKS.getValues());
        Random rand = new Random();
        return blocks.get(rand.nextInt(blocks.size()));
    }
}
