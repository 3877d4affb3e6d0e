package fr.valdatia.tetralibs;

import com.google.gson.JsonObject;

import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.Entity;

/**
 * The server's spawn, kept in Serverdata under "server.spawn" in the same form as a home.
 */
public class BCKSpawn {
    private static final String SPAWN = "server.spawn";

    /**
     * Returns true once the spawn is kept, which needs a running server.
     */
    public static boolean setSpawn(String dimension, double x, double y, double z, float pitch, float yaw) {
        // The stored value is read back after the set, and a null object yields false.
        return ((DataWrapper) Serverdata.data(SPAWN, "set", BCKHome.place(dimension, x, y, z, pitch, yaw))).getJsonObject() != null;
    }

    /**
     * Teleports to the spawn set, or to the world's own spawn point while none is set.
     */
    public static void spawn(Entity entity) {
        JsonObject spawn = ((DataWrapper) Serverdata.data(SPAWN)).getJsonObject();
        // With no spawn stored, only a ServerPlayer is moved. Any other entity stays where it is.
        if (spawn != null) {
            BCKHome.teleport(entity, spawn);
        } else if (entity instanceof ServerPlayer player) {
            ServerLevel overworld = player.m_20194_().m_129783_();
            BlockPos pos = overworld.m_220360_();
            player.m_8999_(overworld, pos.m_123341_(), pos.m_123342_(), pos.m_123343_(), player.m_146908_(), player.m_146909_());
        }
    }
}
