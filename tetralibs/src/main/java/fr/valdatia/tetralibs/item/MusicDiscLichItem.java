/*
 * Defines a rare record item whose sound is "lich_ambient" in the "tetra_libs" namespace, fetched
 * from Forge's sound registry.
 */
package fr.valdatia.tetralibs.item;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.Rarity;
import net.minecraft.world.item.RecordItem;
import net.minecraftforge.registries.ForgeRegistries;

public class MusicDiscLichItem extends RecordItem {
    public MusicDiscLichItem() {
        // The sound is passed as a supplier, so the registry lookup runs when it is called, not
        // while the item is built.
        super(15,
                () -> ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("tetra_libs", "lich_ambient")),
                new Item.Properties().m_41487_(1).m_41497_(Rarity.RARE),
                3500
        );
    }
}
