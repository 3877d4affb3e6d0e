// Stand-in for Minecraft's PlayerList: the players online; what is broadcast is printed.
package net.minecraft.server.players;

import com.mojang.authlib.GameProfile;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import net.minecraft.network.chat.Component;
import net.minecraft.network.protocol.Packet;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.player.PlayerEvent;

public class PlayerList {
    private final MinecraftServer server;
    private final List<ServerPlayer> players = new ArrayList<>();

    public PlayerList(MinecraftServer server) {
        this.server = server;
    }

    /** The stand-in's login: an offline player, at the overworld's spawn, then PlayerLoggedInEvent. */
    public ServerPlayer placeNewPlayer(String name) {
        ServerLevel level = server.m_129783_();
        UUID id = UUID.nameUUIDFromBytes(("OfflinePlayer:" + name).getBytes(StandardCharsets.UTF_8));
        ServerPlayer player = new ServerPlayer(server, level, new GameProfile(id, name));
        server.setSingleplayerProfile(player.m_36316_());
        player.m_6034_(level.m_220360_().m_123341_(), level.m_220360_().m_123342_(), level.m_220360_().m_123343_());
        players.add(player);
        level.m_7967_(player);
        m_240416_(Component.m_237113_(name + " joined the game"), false);
        MinecraftForge.EVENT_BUS.post(new PlayerEvent.PlayerLoggedInEvent(player));
        return player;
    }

    /** remove: the player logs out. */
    public void m_11286_(ServerPlayer player) {
        MinecraftForge.EVENT_BUS.post(new PlayerEvent.PlayerLoggedOutEvent(player));
        players.remove(player);
        player.m_9236_().removeEntity(player);
        m_240416_(Component.m_237113_(player.m_7755_().getString() + " left the game"), false);
    }

    public List<ServerPlayer> m_11314_() {
        return players;
    }

    /** getPlayerByName */
    public ServerPlayer m_11255_(String name) {
        // Names must match exactly here, unlike Minecraft, which ignores case.
        return players.stream().filter(p -> p.m_36316_().getName().equals(name)).findFirst().orElse(null);
    }

    /** getPlayer by UUID */
    public ServerPlayer m_11259_(UUID id) {
        return players.stream().filter(p -> p.m_20148_().equals(id)).findFirst().orElse(null);
    }

    public void m_11268_(Packet<?> packet) {
        players.forEach(player -> player.f_8906_.m_9829_(packet));
    }

    public void m_240416_(Component message, boolean overlay) {
        // The overlay flag is ignored and no player receives the message, unlike Minecraft, which
        // sends it to every player's chat or action bar.
        System.out.println("[broadcast] " + message);
    }
}
