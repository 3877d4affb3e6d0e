/*
 * Checks what starting the host does for the mod: the disc item and its sound and two menu types
 * are registered, the world's config file exists, the start output reports the "create" mod from
 * the test mods folder, and common setup lists the mods that depend on the library.
 */
package fr.valdatia.tetralibs.example;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertTrue;

import fr.valdatia.tetralibs.ModsUsingAPI;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.RecordItem;
import net.minecraftforge.fml.event.lifecycle.FMLCommonSetupEvent;
import net.minecraftforge.registries.ForgeRegistries;

import org.junit.jupiter.api.Test;

class LoadTest extends HostTest {
    @Test
    void loadingTheModFillsItsRegistriesAndRunsItsSetup() {
        RecordItem disc = assertInstanceOf(RecordItem.class, ForgeRegistries.ITEMS.getValue(new ResourceLocation("tetra_libs:music_disc_lich")));
        assertEquals(new ResourceLocation("tetra_libs:lich_ambient"), disc.getSound().m_11660_());
        assertTrue(ForgeRegistries.MENU_TYPES.containsKey(new ResourceLocation("tetra_libs:bck")));
        assertTrue(ForgeRegistries.MENU_TYPES.containsKey(new ResourceLocation("tetra_libs:tetra_libs_gui")));
        assertTrue(worldFile("config/tetra_config.json").isFile());
        assertTrue(started.contains("'Create' detected"));
        // Only "addon" is listed, because HostTest gives only its mods.toml a dependency on
        // tetra_libs.
        assertTrue(capture(() -> ModsUsingAPI.init(new FMLCommonSetupEvent())).contains("Mods using TetraLibs API: [addon]"));
    }
}
