// Stand-in for Minecraft's LevelAccessor: a level as event handlers see it.
package net.minecraft.world.level;

import net.minecraft.server.MinecraftServer;

public interface LevelAccessor {
    MinecraftServer m_7654_();

    boolean m_5776_();
}
