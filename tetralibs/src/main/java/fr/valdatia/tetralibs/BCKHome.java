/*
 * Keeps a player's named homes as JSON objects in their Userdata entry under "homes", each holding
 * a name, a dimension id, x, y, z, pitch and yaw as built by place. Reads go through list, which
 * pulls the array from Userdata.data through a DataWrapper. Every write replaces the whole array
 * with the "set" action, so setHome and delHome read the full list, change it and store it back.
 * Lookups by name go through find, and teleport moves an entity to a stored place.
 */
package fr.valdatia.tetralibs;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;

/**
 * A player's homes in this world, kept in Userdata under "homes" as one object per home.
 */
public class BCKHome {
    private static final String HOMES = "homes";

    /**
     * The new home is appended without checking its name, so saving "base" twice keeps both
     * entries. Because find returns the first match, has, home and delHome then act on the older
     * one.
     */
    public static void setHome(Player player, String name, String dimension, double x, double y, double z, float pitch, float yaw) {
        JsonObject home = place(dimension, x, y, z, pitch, yaw);
        home.addProperty("name", name);
        JsonArray homes = homes(player);
        homes.add(home);
        Userdata.data(HOMES, "set", homes, player.m_9236_(), player);
    }

    public static boolean has(Entity entity, String name) {
        return find(entity, name) != null;
    }

    public static void home(Entity entity, String name) {
        JsonObject home = find(entity, name);
        if (home != null) {
            teleport(entity, home);
        }
    }

    public static void delHome(Player player, String name) {
        JsonArray homes = homes(player);
        // When no home has this name, find gives null, nothing is removed and the unchanged array
        // is still written back. With duplicate names only the first match goes.
        homes.remove(find(player, name));
        Userdata.data(HOMES, "set", homes, player.m_9236_(), player);
    }

    public static int count(Entity entity) {
        return list(entity).size();
    }

    public static JsonArray homes(Player player) {
        return list(player);
    }

    public static String[] homesAsStringArray(Player player) {
        JsonArray homes = list(player);
        String[] names = new String[homes.size()];
        for (int i = 0; i < names.length; i++) {
            // Every stored home must carry a string "name", or this throws while the array is
            // being built.
            names[i] = homes.get(i).getAsJsonObject().get("name").getAsString();
        }
        return names;
    }

    /**
     * A place as homes and the spawn are stored.
     */
    static JsonObject place(String dimension, double x, double y, double z, float pitch, float yaw) {
        JsonObject place = new JsonObject();
        place.addProperty("dimension", dimension);
        place.addProperty("x", x);
        place.addProperty("y", y);
        place.addProperty("z", z);
        place.addProperty("pitch", pitch);
        place.addProperty("yaw", yaw);
        return place;
    }

    /**
     * Moves the entity to a place stored as a home is: a player goes to the level of its dimension,
     * another entity moves within its own level.
     */
    static void teleport(Entity entity, JsonObject place) {
        double x = place.get("x").getAsDouble(), y = place.get("y").getAsDouble(), z = place.get("z").getAsDouble();
        float yaw = place.get("yaw").getAsFloat(), pitch = place.get("pitch").getAsFloat();
        if (entity instanceof ServerPlayer player) {
            // The place's dimension is compared with each level's id string, such as
            // "minecraft:overworld", and if none matches the player is not moved.
            for (ServerLevel level : player.m_20194_().m_129785_()) {
                if (level.m_46472_().m_135782_().toString().equals(place.get("dimension").getAsString())) {
                    player.m_8999_(level, x, y, z, yaw, pitch);
                }
            }
        } else {
            // Here the stored dimension is ignored, and only position and rotation change.
            entity.m_6021_(x, y, z);
            entity.m_146922_(yaw);
            entity.m_146926_(pitch);
        }
    }

    private static JsonArray list(Entity entity) {
        JsonArray homes = ((DataWrapper) Userdata.data(HOMES, entity.m_9236_(), entity)).getJsonArray();
        // With no saved homes, a fresh empty array comes back that is not stored, so changes to it
        // last only once setHome or delHome writes it.
        return homes == null ? new JsonArray() : homes;
    }

    private static JsonObject find(Entity entity, String name) {
        for (JsonElement home : list(entity)) {
            if (home.getAsJsonObject().get("name").getAsString().equals(name)) {
                return home.getAsJsonObject();
            }
        }
        return null;
    }
}
