package fr.valdatia.tetralibs;

import java.util.Arrays;
import java.util.EnumSet;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import net.minecraft.network.chat.Component;
import net.minecraft.network.protocol.game.ClientboundAddPlayerPacket;
import net.minecraft.network.protocol.game.ClientboundPlayerInfoRemovePacket;
import net.minecraft.network.protocol.game.ClientboundPlayerInfoUpdatePacket;
import net.minecraft.network.protocol.game.ClientboundRemoveEntitiesPacket;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.server.players.PlayerList;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;

public class BCKVanishCore {

    // Retrieve the initial list of vanished players from the server data
    private static Set<String> vanishedPlayers = new HashSet<>(Arrays.asList(((DataWrapper) Serverdata.data("server.vanish.souls")).getStringArray()));

    /**
     * This aliases the live set, so callers see later vanish and unvanish changes, and any change
     * they make skips updateServerData.
     */
    public static Set<String> getVanishedPlayers = vanishedPlayers; // Same set as the in-memory vanished list
    /**
     * Read once at class load and never refreshed here, so it goes stale after the first vanish or
     * unvanish.
     */
    public static String[] getVanishedPlayersAsStringArray = ((DataWrapper) Serverdata.data("server.vanish.souls")).getStringArray(); // Snapshot of the stored data taken at class load

    /**
     * Switches the vanish mode for the given player.
     *
     * @param player The player whose vanish state needs to be toggled.
     */
    public static void switchMode(ServerPlayer player) {
        if (!isVanished(player)) {
            vanish(player);
        } else {
            unvanish(player);
        }
    }

    /**
     * Makes a player "vanish" from the client-side visual, including hiding them from other players
     * and applying an invisibility effect.
     *
     * @param player  The player to vanish.
     * @param bypass If true, forces the vanish action even if already vanished.
     */
    public static void vanish(ServerPlayer player, boolean bypass) {
        if (player == null) {
            SuperLog.error("TetraLibs/Vanish", "Cannot vanish a null player.");
            return;
        }
        // No server means no player list to send hide packets through, so nothing is done.
        if (player.m_20194_() == null) {
            return;
        }
        // Only the server side may change vanish state; a client-side level returns early.
        if (player.m_9236_().m_5776_()) {
            return;
        }

        if (!ConfigManager.getLoadedConfig().isConfigurationEnabled("vanish")) {
            SuperLog.warn("TetraLibs/Vanish", "Vanish system is disabled in the configuration.");
            return;
        }

        // The order matters: the UUID is stored before packets go out, and the fake leave message
        // is sent only on a first vanish.
        if (!isVanished(player)) {
            addVanished(player);
            makeInvisible(player); // Make the player invisible
            simulateLeave(player); // Simulate the leave message
            sendVanishMessage(player);
        } else {
            // Allow re-vanishing if bypass is true
            if (bypass) {
                addVanished(player);
                makeInvisible(player); // Make the player invisible
                sendVanishMessage(player);
            }
        }
    }

    public static void vanish(ServerPlayer player) {
        vanish(player, false);
    }

    /**
     * Makes a player "unvanish" from the client-side visual, removing the
     * invisibility effect and restoring visibility to other players.
     *
     * @param player The player to unvanish.
     */
    public static void unvanish(ServerPlayer player) {
        if (player == null) {
            SuperLog.error("TetraLibs/Vanish", "Cannot unvanish a null player.");
            return;
        }

        if (!ConfigManager.getLoadedConfig().isConfigurationEnabled("vanish")) {
            SuperLog.warn("TetraLibs/Vanish", "Vanish system is disabled in the configuration.");
            return;
        }

        // Unvanishing a player who is not vanished does nothing, so no fake join message goes out
        // twice.
        if (isVanished(player)) {
            removeVanished(player);
            makeVisible(player); // Make the player visible again
            simulateJoin(player); // Simulate the join message
            sendUnvanishMessage(player);
        }
    }

    /**
     * Checks if a player is vanished based on their UUID.
     *
     * @param player The player to check.
     * @return true if the player is vanished, false otherwise.
     */
    public static boolean isVanished(ServerPlayer player) {
        // Keyed by the UUID string, so the state survives a name change; a null player throws
        // here.
        return vanishedPlayers.contains(player.m_20149_());
    }

    /**
     * Adds a player to the vanished list and updates the server data.
     *
     * @param player The player to add to the vanished list.
     */
    private static void addVanished(ServerPlayer player) {
        vanishedPlayers.add(player.m_20149_());
        updateServerData();
        SuperLog.info("TetraLibs/Vanish", "The soul of " + player.m_7755_().getString() + " has faded into the void.");
    }

    /**
     * Removes a player from the vanished list and updates the server data.
     *
     * @param player The player to remove from the vanished list.
     */
    private static void removeVanished(ServerPlayer player) {
        vanishedPlayers.remove(player.m_20149_());
        updateServerData();
        SuperLog.info("TetraLibs/Vanish", "The soul of " + player.m_7755_().getString() + " has returned to the mortal plane.");
    }

    /**
     * Updates the server data with the current vanished players.
     * This is called whenever a player vanishes or un-vanishes.
     */
    public static void updateServerData() {
        Serverdata.data("server.vanish.souls", "set", vanishedPlayers.toArray(new String[0]));
        SuperLog.debug("TetraLibs/Vanish", "Server vanish data updated.");
    }

    /**
     * Makes the player invisible client-side by applying the Invisibility effect.
     * Also hides the player from other players.
     *
     * @param player The player to make invisible.
     */
    private static void makeInvisible(ServerPlayer player) {
        // Integer.MAX_VALUE ticks keeps the effect on for good; the two false flags turn off
        // ambient and particles, so others see no swirl.
        player.m_7292_(new MobEffectInstance(MobEffects.f_19609_, Integer.MAX_VALUE, 0, false, false));

        // Hide the player from other players
        hidePlayerFromOthers(player);

    }

    /**
     * Makes the player visible again by removing the Invisibility effect.
     * Also restores the player's visibility to other players.
     *
     * @param player The player to make visible.
     */
    private static void makeVisible(ServerPlayer player) {
        // Removes any Invisibility, including one from a potion the player had before vanishing.
        player.m_21195_(MobEffects.f_19609_);

        // Show the player to other players again
        showPlayerToOthers(player);

    }

    /**
     * Hides the player from other players in the server.
     *
     * @param player The player to hide from others.
     */
    private static void hidePlayerFromOthers(ServerPlayer player) {
        if (player == null || player.m_20194_() == null) {
            return;
        }

        PlayerList playerList = player.m_20194_().m_6846_();

        // Remove the player from other players' tab lists and visible entities
        for (ServerPlayer otherPlayer : playerList.m_11314_()) {
            if (!otherPlayer.equals(player)) {
                otherPlayer.f_8906_.m_9829_(new ClientboundPlayerInfoRemovePacket(List.of(player.m_20148_())));
                // Removing the entity id makes other clients drop the player model; it comes back
                // only through showPlayerToOthers or a fresh tracking packet.
                otherPlayer.f_8906_.m_9829_(new ClientboundRemoveEntitiesPacket(player.m_19879_()));
            }
        }
    }

    /**
     * Shows the player to other players in the server.
     *
     * @param player The player to show to others.
     */
    private static void showPlayerToOthers(ServerPlayer player) {
        if (player == null || player.m_20194_() == null) {
            return;
        }

        PlayerList playerList = player.m_20194_().m_6846_();

        // Add the player back to the tab list, listed and with their game mode
        playerList.m_11268_(new ClientboundPlayerInfoUpdatePacket(EnumSet.of(ClientboundPlayerInfoUpdatePacket.Action.ADD_PLAYER,
                ClientboundPlayerInfoUpdatePacket.Action.UPDATE_GAME_MODE, ClientboundPlayerInfoUpdatePacket.Action.UPDATE_LISTED), List.of(player)));

        // Add the player back to other players' visible entities
        for (ServerPlayer otherPlayer : playerList.m_11314_()) {
            if (!otherPlayer.equals(player)) {
                otherPlayer.f_8906_.m_9829_(new ClientboundAddPlayerPacket(player));
            }
        }
    }

    /**
     * Simulates a player leaving the server for other players.
     *
     * @param player The player who is vanishing.
     */
    private static void simulateLeave(ServerPlayer player) {
        PlayerList playerList = player.m_20194_().m_6846_();
        // Broadcast a fake leave message
        playerList.m_240416_(Component.m_237113_(Component.m_237115_("command.vanish.left").getString().replace("<player>", player.m_7755_().getString())), false);
    }

    /**
     * Simulates a player joining the server for other players.
     *
     * @param player The player who is unvanishing.
     */
    private static void simulateJoin(ServerPlayer player) {
        PlayerList playerList = player.m_20194_().m_6846_();
        // Broadcast a fake join message
        playerList.m_240416_(Component.m_237113_(Component.m_237115_("command.vanish.join").getString().replace("<player>", player.m_7755_().getString())), false);
    }

    // Helper methods to send messages
    private static void sendVanishMessage(ServerPlayer player) {
        player.m_213846_(Component.m_237113_(Component.m_237115_("command.vanish.soul_gone").getString().replace("<player>", player.m_7755_().getString())));
    }

    private static void sendUnvanishMessage(ServerPlayer player) {
        player.m_213846_(Component.m_237113_(Component.m_237115_("command.vanish.soul_return").getString().replace("<player>", player.m_7755_().getString())));
    }
}
