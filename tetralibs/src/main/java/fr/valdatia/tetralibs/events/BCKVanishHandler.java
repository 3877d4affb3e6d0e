/*
 * Hooks Forge server events to keep vanished players unnoticed. Sound events near a vanished
 * player are cancelled or denied. When a vanished player right-clicks a container block entity
 * that provides a menu, the normal interaction is replaced by opening that menu directly. Vanished
 * players also receive an action bar message each server tick. Every check goes through
 * BCKVanishCore.isVanished, while the login, logout, start and stop hooks log vanished players,
 * re-apply vanish on join and save vanish state on shutdown.
 */
package fr.valdatia.tetralibs.events;

import fr.valdatia.tetralibs.BCKVanishCore;
import fr.valdatia.tetralibs.ConfigManager;
import fr.valdatia.tetralibs.DataWrapper;
import fr.valdatia.tetralibs.Serverdata;
import fr.valdatia.tetralibs.SuperLog;

import net.minecraft.network.chat.Component;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.Container;
import net.minecraft.world.MenuProvider;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.event.PlayLevelSoundEvent;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.event.entity.player.PlayerEvent;
import net.minecraftforge.event.entity.player.PlayerInteractEvent;
import net.minecraftforge.event.server.ServerStartingEvent;
import net.minecraftforge.event.server.ServerStoppingEvent;
import net.minecraftforge.eventbus.api.Event;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.server.ServerLifecycleHooks;

@Mod.EventBusSubscriber
public class BCKVanishHandler {

    @SubscribeEvent
    public static void onPlaySoundAtPosition(PlayLevelSoundEvent.AtPosition event) {
        // Scans every player of the sound's level and skips non-server players. The first vanished
        // player that passes the position test suppresses the sound and ends the scan, since one
        // match is enough.
        for (final Player genericPlayer : event.getLevel().m_6907_()) {
            if (!(genericPlayer instanceof ServerPlayer player))
                continue;

            if (BCKVanishCore.isVanished(player)) {
                // Builds a Vec3 from the three coordinate getters of m_20183_(), which is then
                // compared with the sound position through m_82509_ using 5.0.
                Vec3 playerPosition = new Vec3(player.m_20183_().m_123341_(), player.m_20183_().m_123342_(),
                    player.m_20183_().m_123343_());

                if (playerPosition.m_82509_(event.getPosition(), 5.0)) {
                    // The event is cancelled when it can be; otherwise, if it carries a result, it
                    // is denied. If neither applies, the sound goes through.
                    if (event != null && event.isCancelable()) {
                        event.setCanceled(true);
                    } else if (event != null && event.hasResult()) {
                        event.setResult(Event.Result.DENY);
                    }

                    break;
                }
            }
        }
    }

    @SubscribeEvent
    public static void onBlockInteracted(PlayerInteractEvent.RightClickBlock event) {
        if (event.getEntity() instanceof ServerPlayer player) {

            if (BCKVanishCore.isVanished(player)) {
                // A null block entity fails both instanceof checks below, so a click on a block
                // without one passes through untouched.
                BlockEntity blockEntity = player.m_9236_().m_7702_(event.getPos());

                // Only container block entities that provide a menu are handled; other blocks are
                // interacted with normally.
                if (blockEntity instanceof Container && blockEntity instanceof MenuProvider menuProvider) {
                    BlockEntityType<?> type = blockEntity.m_58903_();
                    // Both parts of the type's registry key are joined with ':' below to name the
                    // block in the action bar message.
                    String modId = ForgeRegistries.BLOCK_ENTITY_TYPES.getKey(type).m_135827_();
                    String typeName = ForgeRegistries.BLOCK_ENTITY_TYPES.getKey(type).m_135815_();

                    // Cancelling comes before opening the menu so the block's own right-click
                    // handling does not also run alongside the menu opened through m_5893_.
                    if (event != null && event.isCancelable()) {
                        event.setCanceled(true);
                    } else if (event != null && event.hasResult()) {
                        event.setResult(Event.Result.DENY);
                    }

                    player.m_5893_(menuProvider);

                    // Sends the block-specific message ten times in a row, and each call repeats
                    // the config and flag checks in sendActionBarMessage.
                    for (int i = 0; i < 10; i++) {
                        sendActionBarMessage(player, modId + ":" + typeName);
                    }

                    SuperLog.debug("TetraLibs/Vanish", player.m_7755_().getString() + " silently opened a chest.");
                }
            }
        }
    }

    @SubscribeEvent
    public static void onServerTick(TickEvent.ServerTickEvent event) {
        // Only the START phase is handled, so each tick sends the message once rather than once
        // per phase.
        if (event.phase != TickEvent.Phase.START)
            return;

        MinecraftServer server = ServerLifecycleHooks.getCurrentServer();

        if (server != null) {
            for (ServerPlayer player : server.m_6846_().m_11314_()) {
                if (BCKVanishCore.isVanished(player))
                    sendActionBarMessage(player);
            }
        }
    }

    /**
     * Does nothing if the "vanish" configuration is disabled or the stored action bar flag is
     * false; otherwise picks the block or plain translation key depending on whether block is
     * null.
     */
    private static void sendActionBarMessage(ServerPlayer player, String block) {
        // Get the loaded config
        var loaded_config = ConfigManager.getLoadedConfig();

        // If vanish isn't enabled, don't do anything
        if (!loaded_config.isConfigurationEnabled("vanish"))
            return;

        // Get the data wrapper
        DataWrapper wrapper = (DataWrapper) Serverdata.data("server.vanish.action_bar_message");

        // If the action bar is disabled don't do anything
        if(!wrapper.getBoolean())
            return;

        // The translation is resolved with getString before <block> is replaced, so the
        // substitution works on the resolved text.
        if (block != null)
            player.m_240418_(
                    Component.m_237113_(Component.m_237115_("vanish.action_bar_message.is_soul_with_block")
                            .getString().replace("<block>", block)),
                    true);
        else
            player.m_240418_(
                    Component.m_237113_(Component.m_237115_("vanish.action_bar_message.is_soul")
                            .getString()),
                    true);
    }

    /**
     * Plain variant used by the tick loop, with no block name.
     */
    private static void sendActionBarMessage(ServerPlayer player) {
        sendActionBarMessage(player, null);
    }

    @SubscribeEvent
    public static void onPlayerJoin(PlayerEvent.PlayerLoggedInEvent event) {
        if (event.getEntity() instanceof ServerPlayer player) {

            if (BCKVanishCore.isVanished(player)) {
                player.m_20194_().m_6846_().m_240416_(Component.m_237113_(""), false);

                // Calls vanish with true for a player already recorded as vanished, so the state
                // is applied again on the new login.
                BCKVanishCore.vanish(player, true);

                SuperLog.info("TetraLibs/Vanish", player.m_7755_().getString() + " has rejoined the game and remains vanished.");
            }
        }
    }

    @SubscribeEvent
    public static void onServerStopping(ServerStoppingEvent event) {
        MinecraftServer server = event.getServer();
        if (server != null) {
            // Saves vanish state before shutdown; the null check covers both the save and the log
            // line.
            BCKVanishCore.updateServerData();

            SuperLog.info("TetraLibs/Vanish", "Players soulds state saved during server shutdown.");
        }
    }

    @SubscribeEvent
    public static void onServerStarting(ServerStartingEvent event) {
        SuperLog.info("TetraLibs/Vanish", "Vanish system initialized.");
    }

    @SubscribeEvent
    public static void onPlayerLeave(PlayerEvent.PlayerLoggedOutEvent event) {
        if (event.getEntity() instanceof ServerPlayer player) {
            if (BCKVanishCore.isVanished(player))
                SuperLog.info("TetraLibs/Vanish", player.m_7755_().getString() + " has left the game while vanished.");
        }
    }
}
