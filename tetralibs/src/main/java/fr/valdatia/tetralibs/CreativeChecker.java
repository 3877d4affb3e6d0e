package fr.valdatia.tetralibs;

import java.util.function.Consumer;

import net.minecraft.client.Minecraft;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.GameType;

/**
 * [CreativeChecker] Module:
 *
 * Custom module to check player gamemode.
 *
 * Detect if Player is NOT in creative mode (doesn't check for the other modes).
 * You can set a custom event that runs when the player is not in creative mode.
 */
public class CreativeChecker {

    private Player player;
    private Consumer<Player> onNonCreativeEvent;

    public CreativeChecker(Player player) {
        this.player = player;
        // With no event set, action() only prints a message to stdout.
        this.onNonCreativeEvent = p -> System.out.println("Le joueur n'est pas en créatif, aucun événement personnalisé n'est défini.");
    }

    public boolean isNotInCreativeMode() {
        if (player instanceof ServerPlayer serverPlayer) {
            // A server player is checked through its game mode field.
            return serverPlayer.f_8941_.m_9290_() != GameType.CREATIVE;
        } else if (player.m_9236_().m_5776_()) {
            return Minecraft.m_91087_().m_91403_().m_104949_(player.m_36316_().getId()) != null &&
                    Minecraft.m_91087_().m_91403_().m_104949_(player.m_36316_().getId()).m_105325_() != GameType.CREATIVE;
        }
        // A player that is neither a server player nor matched by the client check counts as not
        // creative.
        return true;
    }

    public void setNonCreativeEvent(Consumer<Player> event) {
        this.onNonCreativeEvent = event;
    }

    public void action() {
        if (isNotInCreativeMode()) {
            onNonCreativeEvent.accept(player);
        }
    }
}
