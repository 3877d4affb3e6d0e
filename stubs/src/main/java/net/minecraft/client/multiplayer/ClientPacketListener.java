// Stand-in for Minecraft's ClientPacketListener: the client's view of the players online.
package net.minecraft.client.multiplayer;

import java.util.UUID;

import net.minecraft.server.level.ServerPlayer;
import net.minecraftforge.server.ServerLifecycleHooks;

public class ClientPacketListener {
    /** getPlayerInfo: null for a player who is not online. */
    public PlayerInfo m_104949_(UUID id) {
        // Asks the integrated server, not a tab list filled by packets.
        ServerPlayer player = ServerLifecycleHooks.getCurrentServer() == null ? null : ServerLifecycleHooks.getCurrentServer().m_6846_().m_11259_(id);
        return player == null ? null : new PlayerInfo(player.f_8941_.m_9290_());
    }
}
