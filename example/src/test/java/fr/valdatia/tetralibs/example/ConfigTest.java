/*
 * Checks how the world config file is created and reloaded, that a world opened under a name other
 * than its folder keeps its files in that folder, and how Variant settles flags. File contents are
 * written between calls to show which values come from the file and which from defaults.
 */
package fr.valdatia.tetralibs.example;

import static org.junit.jupiter.api.Assertions.*;

import fr.valdatia.tetralibs.ConfigManager;
import fr.valdatia.tetralibs.DataManager;
import fr.valdatia.tetralibs.TetraConfig;
import fr.valdatia.tetralibs.Variant;

import java.nio.file.Files;
import java.nio.file.Path;

import net.minecraftforge.server.ServerLifecycleHooks;

import org.junit.jupiter.api.Test;

class ConfigTest extends HostTest {
    @Test
    void aMissingConfigIsWrittenWithDefaultsThenFileValuesAreReadOnReload() {
        // With the file deleted first, initializeConfig takes the path that writes defaults.
        assertTrue(worldFile("config/tetra_config.json").delete());
        capture(ConfigManager::initializeConfig);
        assertTrue(worldFile("config/tetra_config.json").isFile());
        TetraConfig config = ConfigManager.getLoadedConfig();
        assertTrue(config.isConfigurationEnabled("userdata"));
        assertFalse(config.isConfigurationEnabled("homes"));

        // userdata gets a number instead of a boolean, so the reload names that key in its
        // message. homes is the only value taken from the file.
        writeWorldFile("config/tetra_config.json", "{\"homes\": true, \"userdata\": 1}");
        String out = capture(() -> ConfigManager.initializeConfig(true));
        assertTrue(out.contains("Config has been reloaded"));
        assertTrue(out.contains("clé = 'userdata'"));
        config = ConfigManager.getLoadedConfig();
        assertTrue(config.isConfigurationEnabled("homes"));
        // The unreadable value is dropped, so the key reads as its default.
        assertTrue(config.isConfigurationEnabled("userdata"));
    }

    @Test
    void aWorldNamedUnlikeItsFolderKeepsItsConfigAndEconomyInItsFolder() throws Exception {
        String name = world;
        run("stop");
        // level.dat keeps the old name while the host opens the folder with " (1)" added. Config
        // and economy files must land in the opened folder, not under saves with the old name.
        world += " (1)";
        writeWorldFile("level.dat", name);
        host = new Host(world);
        run("join Pia");
        DataManager.init(ServerLifecycleHooks.getCurrentServer().m_6846_().m_11255_("Pia"), "bank.json", false);
        assertTrue(worldFile("config/tetra_config.json").isFile());
        assertTrue(worldFile("economy/bank.json").isFile());
        assertFalse(Files.exists(Path.of("saves", name, "economy")));
    }

    @Test
    void variantMatchesItsBuiltInNamesBeforeItsMap() {
        Variant variant = new Variant();
        variant.addConfiguration("economy", false);
        variant.new Plus().add("nora_flag", true);
        // economy reads enabled though its map entry is false, and the lich name reads disabled,
        // because built-in names are checked before the map. Names added through Plus come from
        // the map, and unknown names are false.
        assertTrue(variant.isConfigurationEnabled("economy"));
        assertFalse(variant.getAllConfigurations().get("economy"));
        assertFalse(variant.isConfigurationEnabled("tetra_nova_mythic_mobs_lich"));
        assertTrue(variant.isConfigurationEnabled("nora_flag"));
        assertFalse(variant.isConfigurationEnabled("otto_flag"));
    }
}
