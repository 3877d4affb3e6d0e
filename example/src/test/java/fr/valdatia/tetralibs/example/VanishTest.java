/*
 * Tests the /bckvanish toggle through the host's printed packets, broadcasts, chat, action bar,
 * sound and menu lines: hiding from other players, the fake leave and join messages, saving across
 * a restart, the config switch, silenced nearby sounds and silent container opening. The vanished
 * set is a static field that outlives each host, so every test leaves it empty.
 */
package fr.valdatia.tetralibs.example;

import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import fr.valdatia.tetralibs.BCKVanishCore;

import java.nio.file.Files;

import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.effect.MobEffects;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.player.PlayerInteractEvent;
import net.minecraftforge.server.ServerLifecycleHooks;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;

class VanishTest extends HostTest {
    @AfterEach
    void nobodyStaysVanished() {
        // JUnit runs a subclass's @AfterEach before HostTest's stopHost, so the server is still up
        // when the ids are removed here.
        ServerLifecycleHooks.getCurrentServer().m_6846_().m_11314_().forEach(p -> BCKVanishCore.getVanishedPlayers.remove(p.m_20149_()));
    }

    private static ServerPlayer player(String name) {
        return ServerLifecycleHooks.getCurrentServer().m_6846_().m_11255_(name);
    }

    @Test
    void toggleHidesThePlayerFromOthersAndIsSavedOnStop() throws Exception {
        // "as Jade" sends the next slash command as Jade instead of the last player to join;
        // "tick" advances the server once more before the output is returned.
        String out = run("join Jade", "join Kurt", "as Jade", "/bckvanish", "tick");
        String id = player("Jade").m_20149_();
        assertTrue(player("Jade").m_21023_(MobEffects.f_19609_));
        // Kurt gets packets removing Jade from his player list and world, and a fake leave message
        // is broadcast.
        assertTrue(out.contains("[packet Kurt] ClientboundPlayerInfoRemovePacket\n[packet Kurt] ClientboundRemoveEntitiesPacket\n[broadcast] §eJade left the game\n"
                + "[chat Jade] §7Your soul has faded into the void, Jade: you are vanished.\n[action bar Jade] §7You are vanished"), out);
        restart();
        // Stopping the host writes the vanished id into the world's serverdata.json.
        assertTrue(Files.readString(worldFile("serverdata.json").toPath()).contains(id));
        out = run("join Jade", "join Kurt", "as Jade", "/bckvanish");
        // After the restart and rejoin, Jade is still vanished, so this /bckvanish makes her
        // visible: Kurt is sent an add packet and a fake join message is broadcast.
        assertTrue(out.contains("Jade has rejoined the game and remains vanished."), out);
        assertTrue(out.contains("[packet Kurt] ClientboundAddPlayerPacket\n[broadcast] §eJade joined the game\n"
                + "[chat Jade] §7Your soul has returned, Jade: you are visible again."), out);
        assertFalse(player("Jade").m_21023_(MobEffects.f_19609_));
    }

    @Test
    void withTheConfigOffVanishRefusesAndLogsWhy() {
        // Replacing the whole config with only this key turns vanish off once the host restarts.
        writeWorldFile("config/tetra_config.json", "{\"vanish\": false}");
        restart();
        String out = run("join Kurt", "/bckvanish");
        assertTrue(out.contains("[WARN] [TetraLibs/Vanish]: Vanish system is disabled in the configuration."), out);
        assertFalse(BCKVanishCore.isVanished(player("Kurt")));
    }

    @Test
    void soundsWithinFiveBlocksOfAVanishedPlayerAreSilenced() {
        // Lena stands at the world spawn 0 64 0: a sound 4.5 blocks away is silenced, and one 5.5
        // blocks away still plays. The final /bckvanish makes her visible again.
        String out = run("join Lena", "/bckvanish", "sound 4.5 64 0", "sound 5.5 64 0", "/bckvanish");
        assertFalse(out.contains("at 4.5"), out);
        assertTrue(out.contains("[sound] minecraft:entity.experience_orb.pickup at 5.5 64.0 0.0"), out);
    }

    @Test
    void vanishedPlayerOpensContainersSilentlyAndOtherBlocksAsUsual() {
        String out = run("join Milo", "place minecraft:chest 1 64 1", "place minecraft:stone 2 64 2", "/bckvanish", "use 1 64 1");
        // The chest menu still opens, with an action bar note naming the block.
        assertTrue(out.contains("[menu Milo] Chest\n[action bar Milo] §7You are vanished, silently opening minecraft:chest"), out);
        // Posting the event directly for stone shows it is neither noted nor canceled.
        PlayerInteractEvent.RightClickBlock click = new PlayerInteractEvent.RightClickBlock(player("Milo"), InteractionHand.MAIN_HAND, new BlockPos(2, 64, 2));
        assertFalse(capture(() -> MinecraftForge.EVENT_BUS.post(click)).contains("[action bar"));
        assertFalse(click.isCanceled());
        // Using the jukebox opens no menu.
        assertFalse(run("place minecraft:jukebox 3 64 3", "use 3 64 3").contains("[menu"));
        run("/bckvanish");
    }
}
