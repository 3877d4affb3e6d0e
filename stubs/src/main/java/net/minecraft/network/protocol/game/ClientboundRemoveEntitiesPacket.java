// Stand-in for Minecraft's ClientboundRemoveEntitiesPacket: removes entities from a client.
package net.minecraft.network.protocol.game;

import net.minecraft.network.protocol.Packet;

public class ClientboundRemoveEntitiesPacket implements Packet<Object> {
    public ClientboundRemoveEntitiesPacket(int... entityIds) {
    }
}
