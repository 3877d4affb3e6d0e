// Stand-in for Minecraft's ServerPlayer: what the player is shown (chat, action bar) is printed with the player's name.
package net.minecraft.server.level;

import com.mojang.authlib.GameProfile;

import java.util.OptionalInt;

import net.minecraft.commands.CommandSourceStack;
import net.minecraft.network.chat.Component;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.network.ServerGamePacketListenerImpl;
import net.minecraft.world.MenuProvider;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.GameType;

public class ServerPlayer extends Player {
    private static int containerCounter;
    public final ServerGamePacketListenerImpl f_8906_ = new ServerGamePacketListenerImpl(this);
    public final ServerPlayerGameMode f_8941_ = new ServerPlayerGameMode();
    private final MinecraftServer server;

    public ServerPlayer(MinecraftServer server, ServerLevel level, GameProfile profile) {
        super(level, profile);
        this.server = server;
    }

    @Override
    public MinecraftServer m_20194_() {
        return server;
    }

    /** setGameMode */
    public boolean m_143403_(GameType mode) {
        f_8941_.gameType = mode;
        m_150110_().f_35937_ = mode == GameType.CREATIVE;
        // This always returns true, unlike Minecraft, which returns false when the mode is
        // unchanged.
        return true;
    }

    public void m_240418_(Component message, boolean overlay) {
        System.out.println((overlay ? "[action bar " : "[chat ") + m_36316_().getName() + "] " + message);
    }

    @Override
    public void m_213846_(Component message) {
        m_240418_(message, false);
    }

    @Override
    public void m_5661_(Component message, boolean actionBar) {
        m_240418_(message, actionBar);
    }

    /** teleportTo another level, with a rotation */
    public void m_8999_(ServerLevel target, double x, double y, double z, float yaw, float pitch) {
        level.removeEntity(this);
        level = target;
        target.m_7967_(this);
        m_6034_(x, y, z);
        m_146922_(yaw);
        m_146926_(pitch);
    }

    @Override
    public OptionalInt m_5893_(MenuProvider provider) {
        // One counter is shared by all players and never wraps, unlike Minecraft's per-player id
        // that cycles from 1 to 100.
        f_36096_ = provider.m_7208_(++containerCounter, m_150109_(), this);
        System.out.println("[menu " + m_36316_().getName() + "] " + provider.m_5446_().getString());
        return OptionalInt.of(containerCounter);
    }

    @Override
    public CommandSourceStack m_20203_() {
        return new CommandSourceStack(this, m_20182_(), level, server.m_129944_(m_36316_()), server);
    }
}
