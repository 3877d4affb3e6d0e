package fr.valdatia.tetralibs;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.File;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;

/**
 * Server-wide values of the current world, kept in serverdata.json in the world's folder (the one
 * ConfigManager finds) and written each time a value is set. With no server running every value
 * reads as missing and nothing is written.
 */
public class Serverdata {
    public static final String FILE_NAME = "serverdata.json";

    private static final Gson gson = new GsonBuilder().setPrettyPrinting().create();
    private static JsonObject values = new JsonObject();
    /**
     * Null until the first load with a running server.
     */
    private static File loadedFile;

    /**
     * Reads the current world's file, then writes back the defaults of the settings it lacks.
     */
    public static void load() {
        File file = getFile();
        if (file == null) {
            return;
        }
        // Cleared first, so a failed read leaves only the defaults, and the save below rewrites
        // the file with them.
        values = new JsonObject();
        loadedFile = file;
        if (file.exists()) {
            try (FileReader reader = new FileReader(file)) {
                // A root that is not a JSON object throws here and is caught below.
                values = JsonParser.parseReader(reader).getAsJsonObject();
            } catch (IOException | RuntimeException e) {
                SuperLog.error("TetraLibs/Serverdata", "Loading error -> " + e);
            }
        }
        addDefault("server.vanish.souls", new JsonArray());
        addDefault("server.vanish.action_bar_message", true);
        addDefault("homes.max_count", 3);
        save();
    }

    public static Object data(String key) {
        // A missing key and a missing server both wrap null.
        return new DataWrapper(isLoaded() ? values.get(key) : null);
    }

    /**
     * With "set", stores the value (String[], JsonArray, JsonObject, numbers, booleans) and writes the
     * file; it returns the value now stored.
     */
    public static Object data(String key, String action, Object value) {
        // Any action other than "set" only reads.
        if (isLoaded() && action.equals("set")) {
            values.add(key, gson.toJsonTree(value));
            save();
        }
        return data(key);
    }

    private static void addDefault(String key, Object value) {
        // Existing keys are kept, so stored settings take precedence over defaults.
        if (!values.has(key)) {
            values.add(key, gson.toJsonTree(value));
        }
    }

    /**
     * True while a server runs; a world other than the one loaded is read first.
     */
    private static boolean isLoaded() {
        File file = getFile();
        // Switching worlds reloads from the new world's file before any read or write.
        if (file != null && !file.equals(loadedFile)) {
            load();
        }
        return file != null;
    }

    private static File getFile() {
        File directory = ConfigManager.getConfigDirectory();
        return directory == null ? null : new File(directory, FILE_NAME);
    }

    private static void save() {
        loadedFile.getParentFile().mkdirs();
        try (FileWriter writer = new FileWriter(loadedFile)) {
            gson.toJson(values, writer);
        } catch (IOException e) {
            SuperLog.error("TetraLibs/Serverdata", "Saving error -> " + e);
        }
    }
}
