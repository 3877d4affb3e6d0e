/*
 * Reads and writes pretty-printed JSON files in an "economy" folder under the current server's
 * world directory, through one shared Gson instance. The base folder is looked up again from the
 * running server on every call. init seeds a file only when it is absent, saveData replaces a file
 * with any object, and loadData parses it back into a caller-given type. I/O failures are logged
 * as warnings, not thrown.
 */
package fr.valdatia.tetralibs;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.io.File;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.lang.reflect.Type;
import java.util.HashMap;
import java.util.Map;

import net.minecraft.server.MinecraftServer;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.storage.LevelResource;
import net.minecraft.world.level.storage.WorldData;
import net.minecraftforge.server.ServerLifecycleHooks;

public class DataManager {

    private static final Gson gson = new GsonBuilder().setPrettyPrinting().create();

    /**
     * The world folder: the save's own folder on one branch, the level name under the working
     * directory on the other.
     */
    private static File getDataDirectory() {
        // A running server is required: every public method reaches this line, and the branch test
        // is called directly on the returned server.
        MinecraftServer serv = ServerLifecycleHooks.getCurrentServer();
        if (serv.m_129792_()) {
            return serv.m_129843_(LevelResource.f_78182_).toFile();
        } else {
            WorldData data = serv.m_129910_();
            return new File(data.m_5462_());
        }
    }

    /**
     * Writes a starter file only when this file is missing.
     */
    public static void init(Player player, String filename, boolean callback) {
        Map<String, Double> object = new HashMap<String, Double>();
        File dataDirectory = getDataDirectory();
        File file = new File(new File(dataDirectory, "economy"), filename);

        // An existing file is never touched here, so repeated calls for the same filename keep
        // earlier data.
        if (!file.exists()) {
            file.getParentFile().mkdirs();
            // Seeds a one-entry map: the string from player.m_20149_() mapped to 0.0.
            object.put(player.m_20149_(), 0.0);
            try (FileWriter writer = new FileWriter(file)) {
                gson.toJson(object, writer);
            } catch (IOException e) {
                // A failed write is only logged.
                SuperLog.warn("TetraLibs/DataManager", "Empty init (" + file.getPath() + ")");
            }
            SuperLog.debug("TetraLibs/DataManager", "Initialisation complete for " + file.getName() + " at " + file.getPath());
        }
    }

    public static void saveData(Object data, String filename) {
        File dataDirectory = getDataDirectory();

        File file = new File(new File(dataDirectory, "economy"), filename);
        if (!file.getParentFile().exists()) {
            file.getParentFile().mkdirs();
        }

        // FileWriter truncates the file, so the previous content is wholly replaced by the new
        // JSON.
        try (FileWriter writer = new FileWriter(file)) {
            gson.toJson(data, writer);
        } catch (IOException e) {
            SuperLog.warn("TetraLibs/DataManager", "Empty file saved (" + file.getPath() + ")");
        }
    }

    /**
     * Returns null when the file is missing or unreadable, since FileNotFoundException is an
     * IOException. Gson also yields null for an empty file, so callers must check for null.
     * Malformed JSON is not an IOException and propagates to the caller.
     */
    public static <T> T loadData(String filename, Type type) {
        
        File file = new File(new File(getDataDirectory(), "economy"), filename);

        try (FileReader reader = new FileReader(file)) {
            return gson.fromJson(reader, type);
        } catch (IOException e) {
            SuperLog.warn("TetraLibs/DataManager", "Empty file loaded (" + file.getPath() + ")");
            return null;
        }
    }
}
