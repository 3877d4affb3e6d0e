package fr.valdatia.tetralibs;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.File;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.LevelAccessor;

/**
 * Values of one entity in the current world, kept in userdata/<uuid>.json in the world's folder.
 * On a level without a server (a client level) every value reads as missing and nothing is written.
 */
public class Userdata {
    private static final Gson gson = new GsonBuilder().setPrettyPrinting().create();

    /**
     * Creates the userdata folder. The log line appears only when mkdirs actually creates it, so
     * normally just the first time.
     */
    public static void worldLoad(LevelAccessor world) {
        File folder = new File(ConfigManager.getConfigDirectory(), "userdata");
        if (folder.mkdirs()) {
            SuperLog.debug("TetraLibs/Userdata", "Userdata folder created for " + Util.getWorldName(world));
        }
    }

    /**
     * Always returns a DataWrapper. A missing key, a missing file or a client level all wrap null.
     */
    public static Object data(String key, LevelAccessor world, Entity entity) {
        File file = getFile(world, entity);
        return new DataWrapper(file == null ? null : read(file).get(key));
    }

    /**
     * With "set", stores the value and writes the entity's file; it returns the value now stored.
     */
    public static Object data(String key, String action, Object value, LevelAccessor world, Entity entity) {
        File file = getFile(world, entity);
        // Any action other than "set" only reads.
        if (file != null && action.equals("set")) {
            // The whole file is read and rewritten, so other keys are kept and only this key is
            // replaced.
            JsonObject values = read(file);
            values.add(key, gson.toJsonTree(value));
            // Creates the folder in case worldLoad has not run yet.
            file.getParentFile().mkdirs();
            try (FileWriter writer = new FileWriter(file)) {
                gson.toJson(values, writer);
            } catch (IOException e) {
                SuperLog.error("TetraLibs/Userdata", "Saving error -> " + e);
            }
        }
        // Reads back from disk, so after a failed write this returns the old value, not the one
        // passed in.
        return data(key, world, entity);
    }

    private static File getFile(LevelAccessor world, Entity entity) {
        if (world == null || world.m_7654_() == null) {
            return null;
        }
        return new File(new File(ConfigManager.getConfigDirectory(), "userdata"), entity.m_20149_() + ".json");
    }

    private static JsonObject read(File file) {
        if (file.exists()) {
            try (FileReader reader = new FileReader(file)) {
                return JsonParser.parseReader(reader).getAsJsonObject();
            } catch (IOException | RuntimeException e) {
                SuperLog.error("TetraLibs/Userdata", "Loading error -> " + e);
            }
        }
        return new JsonObject();
    }
}
