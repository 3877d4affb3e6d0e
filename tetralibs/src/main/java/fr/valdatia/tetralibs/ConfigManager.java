package fr.valdatia.tetralibs;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.io.File;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;

import net.minecraft.server.MinecraftServer;
import net.minecraft.world.level.storage.LevelResource;
import net.minecraft.world.level.storage.WorldData;
import net.minecraftforge.server.ServerLifecycleHooks;

/**
 * Config Module:
 *
 *--------------------
 * Reads and writes tetra_config.json through Config.
 */
public class ConfigManager {

    public static final String CONFIG_FILE_NAME = "tetra_config.json";

    private static final Gson gson = new GsonBuilder().setPrettyPrinting().create();


    private static TetraConfig loadedConfig;

    public static void initializeConfig(boolean reloaded) {
        // The constructor is called for its side effect of filling the shared defaults map.
        new Config();
        // The temporary map is cleared first, because putIfAbsent would otherwise keep old values
        // on reload.
        Config.clearTemporaryConfigurations(false);
        loadedConfig = loadConfig(true, reloaded);
    }

    public static void initializeConfig() {
        initializeConfig(false);
    }

    /**
     * Method that return the current TetraConfig loaded
     *
     * @return The current tetra config file
     */

    public static TetraConfig getLoadedConfig() {
        // Fails fast, so that callers cannot read a config before it has been initialized.
        if (loadedConfig == null) {
            throw new IllegalStateException("Configuration not initialized! Call initializeConfig() first.");
        }
        return loadedConfig;
    }

    /**
     * Return current world directory path (saves/$world in singleplayer, $world otherwise)
     * @return Return a File from the current config directory, or null if no server is running.
     */

    public static File getConfigDirectory() {
        MinecraftServer server = ServerLifecycleHooks.getCurrentServer();

        if (server != null) {
            // Partie solo : le monde se trouve dans le dossier saves
            if (server.m_129792_()) {
                // Construire le chemin du dossier de configuration : le dossier du monde, pas son nom
                return server.m_129843_(LevelResource.f_78182_).toFile();
            } else {
                // Sinon, le monde se trouve à la racine du serveur
                WorldData data = server.m_129910_();

                return new File(data.m_5462_());
            }
        }

        // Retourne null si aucun serveur n'est démarré
        return null;
    }

    public static boolean fileExist() {
        File configFile = new File(new File(getConfigDirectory(), "config"), CONFIG_FILE_NAME);
        return configFile.exists();
    }

    /**
     * Load configuration from a JSON file or create a default one if not exist
     */

    public static TetraConfig loadConfig(boolean callback, boolean reloaded) {
        File configFile = new File(new File(getConfigDirectory(), "config"), CONFIG_FILE_NAME);

        if (!configFile.exists()) {
            try {
                // A failure here is logged without stopping, and the next step then throws an
                // IOException, which is wrapped and rethrown.
                if (!configFile.getParentFile().exists() && !configFile.getParentFile().mkdirs()) {
                    SuperLog.error("TetraLibs/ConfigManager", "Failed to create config directory!");
                }

                if (!configFile.createNewFile()) {
                    SuperLog.error("TetraLibs/ConfigManager", "Failed to create config file!");
                }

                // Create default config if not existing
                TetraConfig defaultConfigs = new Config();
                if (callback) {
                    SuperLog.warn("TetraLibs/ConfigManager/Debug", "Config has been initialized !");
                }
                // On first creation the defaults map is written to the file, then read back.
                saveConfig(defaultConfigs);
                if (callback) {
                    SuperLog.debug("TetraLibs/ConfigManager", "Config has been initialized !");
                }
                return Config.getTemporaryConfigurationsAsTetraConfig();
            } catch (IOException e) {
                SuperLog.error("TetraLibs/ConfigManager", "Failed to create config file -> " + e.toString());
                throw new RuntimeException("Failed to create config file", e);
            }
        } else {
            // The reader only proves the file can be opened; the content is parsed again in
            // getTemporaryConfigurations.
            try (FileReader reader = new FileReader(configFile)) {
                if (callback) {
                    if (!reloaded) {
                        SuperLog.info("TetraLibs/ConfigManager", "Config has been loaded !");
                    } else {
                        SuperLog.info("TetraLibs/ConfigManager", "Config has been reloaded !");
                    }
                }

                return Config.getTemporaryConfigurationsAsTetraConfig();
            } catch (IOException e) {
                SuperLog.error("TetraLibs/ConfigManager", "Loading error -> " + e.toString());
            }
        }

        // Reached only after a read error, and it returns defaults without any file values.
        return new Config();
    }

    public static TetraConfig loadConfig() { return loadConfig(false, false); }

    public static TetraConfig loadConfig(boolean callback) { return loadConfig(callback, false); }

    /**
     * Save the current configuration to a JSON file.
     *
     * @param config The config object to save
     */
    public static void saveConfig(TetraConfig config) {
        File configFile = new File(new File(getConfigDirectory(), "config"), CONFIG_FILE_NAME);
        // Nothing is written unless the file already exists, so loadConfig creates it first.
        if (configFile.exists()) {
            try (FileWriter writer = new FileWriter(configFile)) {
                if (config instanceof Config configImpl) { // Check if config is an instance of Config.java
                    // Only the defaults map is written, not the values currently loaded.
                    gson.toJson(configImpl.getAdditionalConfigurations(), writer);
                }
            } catch (IOException e) {
                SuperLog.warn("TetraLibs/ConfigManager", "Saving error -> " + e.toString());
            }
        }
    }

    /**
     * Copy a file over the current world's tetra_config.json.
     *
     * @param file File you want copy!
     */

    public static void copyFile(File file) {
        try {
            // Chemin du fichier de destination
            File destinationFile = new File(new File(getConfigDirectory(), "config"), CONFIG_FILE_NAME);

            // Vérifie si le fichier de destination est un dossier, ce qui peut causer des erreurs
            if (destinationFile.isDirectory()) {
                SuperLog.error("TetraLibs/ConfigManager/WorldOptions", "Le chemin de destination est un répertoire, pas un fichier.");
                return;
            }

            // Copie le fichier source vers la destination en remplaçant s'il existe déjà
            Files.copy(file.toPath(), destinationFile.toPath(), StandardCopyOption.REPLACE_EXISTING);
        } catch (IOException e) {
            SuperLog.error("TetraLibs/ConfigManager/WorldOptions", "Erreur lors de la copie du fichier temp -> " + e.toString());
        }
    }
}
