// Stand-in for Minecraft's ServerLevel: a dimension of the running server.
package net.minecraft.server.level;

import net.minecraft.core.BlockPos;
import net.minecraft.resources.ResourceKey;
import net.minecraft.server.MinecraftServer;
import net.minecraft.world.level.Level;

public class ServerLevel extends Level {
    private final MinecraftServer server;

    public ServerLevel(MinecraftServer server, ResourceKey<Level> dimension) {
        super(dimension, false);
        this.server = server;
    }

    @Override
    public MinecraftServer m_7654_() {
        return server;
    }

    /** getSharedSpawnPos */
    public BlockPos m_220360_() {
        // Fixed here, while Minecraft returns the world's saved spawn point.
        return new BlockPos(0, 64, 0);
    }
}
