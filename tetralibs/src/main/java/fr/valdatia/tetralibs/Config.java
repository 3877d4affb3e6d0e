/*
 * Keeps two static maps of boolean flags that all instances share: defaults registered through
 * addConfiguration, and values read from tetra_config.json into temporaryConfigurations.
 * getConfiguration checks the file values first, then the defaults, then false.
 * setTemporaryConfigurations must run before lookups for file values to count. It keeps entries
 * that are already present, so the map has to be cleared first to pick up changed file values.
 */
package fr.valdatia.tetralibs;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.google.gson.reflect.TypeToken;

import java.io.File;
import java.io.FileReader;
import java.io.IOException;
import java.lang.reflect.Type;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * [CONFIG] Module:
 *
 * Custom module that organize your config file.
 * Works with addConfiguration / removeConfiguration function
 */
public class Config implements TetraConfig {

    /**
     * List of all declarations for configurations keys
     */

    private static final String CONFIG_USERDATA = "userdata";
    private static final String CONFIG_ECONOMY = "economy";
    private static final String CONFIG_PERMISSIONS = "permissions";

    private static final String CONFIG_CLEAR_LAG = "lich_clear";
    private static final String CONFIG_LICH_EYE = "lich_eye";
    private static final String CONFIG_VANISH = "vanish";

    private static final String CONFIG_HOMES = "homes";
    private static final String CONFIG_SPAWN = "spawn";

    private static Map<String, Boolean> additionalConfigurations = new LinkedHashMap<String, Boolean>();
    private static Map<String, Boolean> temporaryConfigurations = new LinkedHashMap<String, Boolean>();

    private static final Gson gson = new Gson();

    public Config() {
        initializeConfigurations();
    }

    /**
     * Method that returns all configurations inside temporaryConfigurations
     *
     * @return Returns temporaryConfigurations
     */

    public static Map<String, Boolean> getTemporaryConfigurations() {
        return temporaryConfigurations;
    }

    /**
     * Loads the file values into the shared map, then returns a new Config that reads that same
     * map.
     */
    public static TetraConfig getTemporaryConfigurationsAsTetraConfig() {
        setTemporaryConfigurations();
        return new Config();
    }

    /**
     * Method that clear all configurations inside temporaryConfigurations, logging it if callback is true
     */

    public static void clearTemporaryConfigurations(boolean callback) {
        // Needed before a reload, because setTemporaryConfigurations never overwrites keys already
        // in the map.
        temporaryConfigurations.clear();
        if(callback) {
            SuperLog.info("TetraLibs/Config", "Temporary configurations cleared..");
        }
    }

    public static void clearTemporaryConfigurations() { clearTemporaryConfigurations(false); }

    /**
     * Method that put all config inside tetra_config.json into temporaryConfigurations (WARNING: if key already exist it will
     * keep the existing value and ignore the one from the file)
     */

    public static void setTemporaryConfigurations() {
        // getConfigDirectory returns null when no server runs, and File then resolves
        // "config/tetra_config.json" against the working directory.
        File file = new File(new File(ConfigManager.getConfigDirectory(), "config"), ConfigManager.CONFIG_FILE_NAME);

        if (file.exists()) {
            try (FileReader reader = new FileReader(file)) {
                Type type = new TypeToken<Map<String, Object>>() {}.getType();
                // Gson turns JSON true or false into Boolean and numbers into Double, so only real
                // booleans pass the check below, and an empty file gives null.
                Map<String, Object> rawConfigs = gson.fromJson(reader, type);

                if (rawConfigs != null) {
                    rawConfigs.forEach((key, value) -> {
                        if (value instanceof Boolean) {
                            // For example, if the map already holds economy=true and the file says
                            // "economy": false, true stays.
                            temporaryConfigurations.putIfAbsent(key, (Boolean) value);
                        } else {
                            SuperLog.warn("TetraLibs/Config/Temp", "Configuration ignorée: clé = '" + key + "', valeur non booléenne = " + value);
                        }
                    });
                } else {
                    SuperLog.warn("TetraLibs/Config/Temp", "Aucune configuration trouvée dans le fichier " + file.getPath());
                }
            } catch (IOException e) {
                SuperLog.error("TetraLibs/Config/Temp", "Erreur lors de la lecture du fichier " + file.getPath() + " : " + e.getMessage());
            } catch (JsonSyntaxException e) {
                SuperLog.error("TetraLibs/Config/Temp", "Erreur de syntaxe JSON dans " + file.getPath() + " : " + e.getMessage());
            }
        } else {
            SuperLog.warn("TetraLibs/Config/Temp", "Fichier de configuration temporaire introuvable, chargement ignoré.");
        }
    }

    @Override
    public void initializeConfigurations() {
        // /!\ By default, this is the (default value) of all config keys
        addConfiguration(CONFIG_USERDATA, true);
        addConfiguration(CONFIG_ECONOMY, true);
        addConfiguration(CONFIG_PERMISSIONS, true);
        addConfiguration(CONFIG_CLEAR_LAG, false);
        addConfiguration(CONFIG_LICH_EYE, false);
        addConfiguration(CONFIG_VANISH, true);

        addConfiguration(CONFIG_HOMES, false);
        addConfiguration(CONFIG_SPAWN, false);

        if (!additionalConfigurations.isEmpty()) {
            for (Map.Entry<String, Boolean> entry : additionalConfigurations.entrySet()) {
                addConfiguration(entry.getKey(), entry.getValue());
            }
        }
    }

    @Override
    public boolean addConfiguration(String name, boolean value) {
        // Returns true in every case, including when it replaces an existing value.
        additionalConfigurations.put(name, value);
        return true;
    }

    @Override
    public boolean removeConfiguration(String name) {
        // Removes only the default, so a value loaded from the file still answers getConfiguration
        // for that key.
        additionalConfigurations.remove(name);
        return true;
    }

    /**
     * For example, with vanish=false in the file and a default of true, the result is false.
     */
    @Override
    public boolean getConfiguration(String name) {
        // A missing key reads as its default, or false when it has none.
        return temporaryConfigurations.getOrDefault(name, additionalConfigurations.getOrDefault(name, false));
    }

    @Override
    public boolean isConfigurationEnabled(String name) { return getConfiguration(name); }

    public void transferConfig(Config config) {
        additionalConfigurations.putAll(config.getAdditionalConfigurations());
    }

    /**
     * Returns the live shared map, not a copy, and ConfigManager.saveConfig writes this map as the
     * file's content.
     */
    public Map<String, Boolean> getAdditionalConfigurations() {
        return additionalConfigurations;
    }
}
