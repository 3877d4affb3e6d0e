// Stand-in for Minecraft's integrated server: a world folder and its name, three dimensions, a player list and the commands.
package net.minecraft.server;

import com.mojang.authlib.GameProfile;

import java.io.File;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.UUID;

import net.minecraft.commands.CommandSourceStack;
import net.minecraft.commands.Commands;
import net.minecraft.resources.ResourceKey;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.server.players.PlayerList;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.storage.LevelResource;
import net.minecraft.world.level.storage.WorldData;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.event.level.LevelEvent;
import net.minecraftforge.event.server.ServerStartingEvent;
import net.minecraftforge.event.server.ServerStoppingEvent;
import net.minecraftforge.server.ServerLifecycleHooks;

public class MinecraftServer {
    private final String folder;
    /** The world's name, kept in its level.dat; a new world is named after its folder. */
    private String levelName;
    private final Map<ResourceKey<Level>, ServerLevel> levels = new LinkedHashMap<>();
    private final PlayerList playerList = new PlayerList(this);
    private Commands commands;
    /** The singleplayer world's owner: the first player to join. */
    private UUID owner;

    public MinecraftServer(String folder) {
        this.folder = folder;
        this.levelName = folder;
    }

    /** Loads the dimensions as the game does: the overworld, a new world's spawn, then the nether and the end; then the commands. */
    public void start() {
        ServerLifecycleHooks.handleServerAboutToStart(this);
        File levelDat = m_129843_(LevelResource.f_78182_).resolve("level.dat").toFile();
        boolean created = !levelDat.exists();
        try {
            if (!created && levelDat.length() > 0) {
                levelName = Files.readString(levelDat.toPath()).trim();
            }
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        for (ResourceKey<Level> dimension : new ResourceKey[] { Level.f_46428_, Level.f_46429_, Level.f_46430_ }) {
            levels.put(dimension, new ServerLevel(this, dimension));
        }
        MinecraftForge.EVENT_BUS.post(new LevelEvent.Load(m_129783_()));
        if (created) {
            MinecraftForge.EVENT_BUS.post(new LevelEvent.CreateSpawnPosition(m_129783_()));
        }
        MinecraftForge.EVENT_BUS.post(new LevelEvent.Load(levels.get(Level.f_46429_)));
        MinecraftForge.EVENT_BUS.post(new LevelEvent.Load(levels.get(Level.f_46430_)));
        try {
            levelDat.getParentFile().mkdirs();
            // level.dat holds only the name as plain text; the game's is compressed NBT.
            Files.writeString(levelDat.toPath(), levelName);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        commands = new Commands();
        MinecraftForge.EVENT_BUS.post(new ServerStartingEvent(this));
    }

    public void tick() {
        // Only the two tick events are posted; the game also ticks the levels and players between
        // them.
        MinecraftForge.EVENT_BUS.post(new TickEvent.ServerTickEvent(TickEvent.Phase.START, this));
        MinecraftForge.EVENT_BUS.post(new TickEvent.ServerTickEvent(TickEvent.Phase.END, this));
    }

    public void stop() {
        MinecraftForge.EVENT_BUS.post(new ServerStoppingEvent(this));
        new ArrayList<>(playerList.m_11314_()).forEach(playerList::m_11286_);
        ServerLifecycleHooks.handleServerStopped(this);
    }

    public ServerLevel m_129783_() {
        return levels.get(Level.f_46428_);
    }

    /** getAllLevels */
    public Iterable<ServerLevel> m_129785_() {
        return levels.values();
    }

    public boolean m_129792_() {
        return true;
    }

    /** getWorldPath: where that resource lies in the world's folder under saves/. */
    public Path m_129843_(LevelResource resource) {
        return Path.of("saves", folder).resolve(resource.m_78187_());
    }

    public WorldData m_129910_() {
        return () -> levelName;
    }

    public PlayerList m_6846_() {
        return playerList;
    }

    /** getCommands */
    public Commands m_129892_() {
        return commands;
    }

    /** createCommandSourceStack: the console, at permission level 4. */
    public CommandSourceStack m_129893_() {
        return new CommandSourceStack(null, new Vec3(0, 64, 0), m_129783_(), 4, this);
    }

    /** The first profile to join owns the singleplayer world. */
    public void setSingleplayerProfile(GameProfile profile) {
        if (owner == null) {
            owner = profile.getId();
        }
    }

    /** getProfilePermissions: 4 for the singleplayer world's owner, 0 for the others. */
    public int m_129944_(GameProfile profile) {
        return profile.getId().equals(owner) ? 4 : 0;
    }
}
