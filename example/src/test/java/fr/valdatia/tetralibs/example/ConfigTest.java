package fr.valdatia.tetralibs.example;

import static org.junit.jupiter.api.Assertions.*;

import fr.valdatia.tetralibs.ConfigManager;
import fr.valdatia.tetralibs.TetraConfig;
import fr.valdatia.tetralibs.Variant;

import org.junit.jupiter.api.Test;

class ConfigTest extends HostTest {
    @Test
    void aMissingConfigIsWrittenWithDefaultsThenFileValuesAreReadOnReload() {
        assertTrue(worldFile("config/tetra_config.json").delete());
        capture(ConfigManager::initializeConfig);
        assertTrue(worldFile("config/tetra_config.json").isFile());
        TetraConfig config = ConfigManager.getLoadedConfig();
        assertTrue(config.isConfigurationEnabled("userdata"));
        assertFalse(config.isConfigurationEnabled("homes"));

        writeWorldFile("config/tetra_config.json", "{\"homes\": true, \"userdata\": 1}");
        String out = capture(() -> ConfigManager.initializeConfig(true));
        assertTrue(out.contains("Config has been reloaded"));
        assertTrue(out.contains("clé = 'userdata'"));
        config = ConfigManager.getLoadedConfig();
        assertTrue(config.isConfigurationEnabled("homes"));
        assertFalse(config.isConfigurationEnabled("userdata"));
    }

    @Test
    void variantMatchesItsBuiltInNamesBeforeItsMap() {
        Variant variant = new Variant();
        variant.addConfiguration("economy", false);
        variant.new Plus().add("nora_flag", true);
        assertTrue(variant.isConfigurationEnabled("economy"));
        assertFalse(variant.getAllConfigurations().get("economy"));
        assertFalse(variant.isConfigurationEnabled("tetra_nova_mythic_mobs_lich"));
        assertTrue(variant.isConfigurationEnabled("nora_flag"));
        assertFalse(variant.isConfigurationEnabled("otto_flag"));
    }
}
