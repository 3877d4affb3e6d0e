package fr.valdatia.tetralibs;

import net.minecraft.network.chat.Component;
import net.minecraft.server.MinecraftServer;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.item.Item;
import net.minecraft.world.level.LevelAccessor;
import net.minecraftforge.fml.ModList;

public class Util {

    public static boolean isModInstalled(String modId) {
        // Matches by mod id, e.g. "tetra_nova_mythic_mobs" as Variant checks.
        return ModList.get().isLoaded(modId);
    }

    public static Component createItemComponent(Item item) {
        return Component.m_237115_(item.m_5524_());
    }

    /**
     * Returns an empty name for a level without a server, such as a client level.
     */
    public static String getWorldName(LevelAccessor world) {
        MinecraftServer server = world.m_7654_();
        return server == null ? "" : server.m_129910_().m_5462_();
    }

    /**
     * Played by the server at the entity's place, so every player near it hears it.
     */
    public static void playSound(Entity entity, SoundEvent sound, double volume, double pitch) {
        // Skipped on the client side, so a call made on both sides plays the sound once.
        if (!entity.m_9236_().m_5776_()) {
            entity.m_9236_().m_6263_(null, entity.m_20185_(), entity.m_20186_(), entity.m_20189_(), sound, SoundSource.NEUTRAL, (float) volume, (float) pitch);
        }
    }
}
