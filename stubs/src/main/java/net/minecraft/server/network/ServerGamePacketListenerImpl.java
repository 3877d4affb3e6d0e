// Stand-in for Minecraft's ServerGamePacketListenerImpl: a packet sent to the player is printed by its type.
package net.minecraft.server.network;

import net.minecraft.network.protocol.Packet;
import net.minecraft.server.level.ServerPlayer;

public class ServerGamePacketListenerImpl {
    private final ServerPlayer player;

    public ServerGamePacketListenerImpl(ServerPlayer player) {
        this.player = player;
    }

    /**
     * Printed by type in this stub, never sent.
     */
    public void m_9829_(Packet<?> packet) {
        System.out.println("[packet " + player.m_36316_().getName() + "] " + packet.getClass().getSimpleName());
    }
}
