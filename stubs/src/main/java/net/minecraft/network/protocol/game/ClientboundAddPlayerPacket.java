// Stand-in for Minecraft's ClientboundAddPlayerPacket: adds a player's model for a client.
package net.minecraft.network.protocol.game;

import net.minecraft.network.protocol.Packet;
import net.minecraft.world.entity.player.Player;

public class ClientboundAddPlayerPacket implements Packet<Object> {
    public ClientboundAddPlayerPacket(Player player) {
    }
}
