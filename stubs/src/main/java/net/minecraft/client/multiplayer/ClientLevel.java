// Stand-in for Minecraft's ClientLevel: the client's copy of a level, which has no server.
package net.minecraft.client.multiplayer;

import net.minecraft.server.MinecraftServer;
import net.minecraft.world.level.Level;

public class ClientLevel extends Level {
    public ClientLevel() {
        super(Level.f_46428_, true);
    }

    @Override
    public MinecraftServer m_7654_() {
        return null;
    }
}
