/*
 * Creates a deferred item register under the "tetra_libs" namespace and adds one entry, a music
 * disc item.
 */
package fr.valdatia.tetralibs.init;

import fr.valdatia.tetralibs.item.MusicDiscLichItem;

import net.minecraft.world.item.Item;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

public class TetraLibsModItems {
    public static final DeferredRegister<Item> REGISTRY = DeferredRegister.create(ForgeRegistries.ITEMS, "tetra_libs");

    /**
     * The lambda defers building the item until Forge fills the item registry, so MUSIC_DISC_LICH
     * only resolves after that point.
     */
    public static final RegistryObject<Item> MUSIC_DISC_LICH = REGISTRY.register("music_disc_lich", () ->
            new MusicDiscLichItem()
    );
}
