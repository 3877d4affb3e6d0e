/*
 * Tests of the homes and spawn commands, run through the host of HostTest: each test feeds console
 * lines such as "join", "tp" and slash commands to run(), then checks the printed chat and pos
 * lines or the player state read from the running server. Both features are off in a new world, as
 * the last test shows, so enable() turns them on in the world's config and restarts before the
 * commands can work. Players must join again after that restart.
 */
package fr.valdatia.tetralibs.example;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertLinesMatch;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.mojang.brigadier.CommandDispatcher;

import java.nio.file.Files;
import java.util.List;

import net.minecraft.commands.CommandSourceStack;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.level.Level;
import net.minecraftforge.server.ServerLifecycleHooks;

import org.junit.jupiter.api.Test;

class HomesTest extends HostTest {
    private void enable() throws Exception {
        // The config was written when the host first started; the regex turns "homes": false and
        // "spawn": false into true and keeps the key through $1. If the file spells these entries
        // any other way, nothing is replaced and the commands stay disabled.
        writeWorldFile("config/tetra_config.json", Files.readString(worldFile("config/tetra_config.json").toPath())
                .replaceAll("\"(homes|spawn)\": false", "\"$1\": true"));
        // The config is only read when a host starts, so the edited file takes effect only after
        // this restart.
        restart();
    }

    /**
     * Keeps only chat replies, in order, so assertLinesMatch is not thrown off by pos, packet or
     * log lines.
     */
    private static List<String> chat(String out) {
        return out.lines().filter(line -> line.startsWith("[chat ")).toList();
    }

    @Test
    void homesAreSetReachedListedAndSuggested() throws Exception {
        enable();
        run("join Gina");
        MinecraftServer server = ServerLifecycleHooks.getCurrentServer();
        ServerPlayer gina = server.m_6846_().m_11255_("Gina");
        // Finds the level whose key is Level.f_46429_; the assertions below show it as
        // minecraft:the_nether. Gina is placed there with angles 90 and 30, which are later
        // checked as m_146908_ and m_146909_.
        for (ServerLevel level : server.m_129785_()) {
            if (level.m_46472_() == Level.f_46429_) {
                gina.m_8999_(level, 10, 70, -5, 90, 30);
            }
        }
        // "tp" keeps her in the same level, so the cave home is also listed in
        // minecraft:the_nether.
        run("/sethome base", "tp 0 64 0", "/sethome cave");
        // Moves her away from both homes into another level, so /home base must restore the level,
        // the position and both angles.
        gina.m_8999_(server.m_129783_(), 0, 64, 0, 0, 0);
        // After "join Hugo", the following slash command is issued by Hugo, so "/homes Gina" lists
        // Gina's homes in Hugo's chat; the loop checks the list in both chats.
        String out = run("/home base", "pos", "/homes", "join Hugo", "/homes Gina");
        assertTrue(out.contains("[pos Gina] 10.0 70.0 -5.0 in minecraft:the_nether"));
        assertEquals(90, gina.m_146908_());
        assertEquals(30, gina.m_146909_());
        for (String name : new String[] { "Gina", "Hugo" }) {
            // Homes are listed in the order they were set, with two-decimal coordinates and the
            // count in the header.
            assertTrue(out.contains("[chat " + name + "] §6Homes of Gina (2):\n[chat " + name + "] 1. base: 10.00 70.00 -5.00 in minecraft:the_nether\n[chat "
                    + name + "] 2. cave: 0.00 64.00 0.00 in minecraft:the_nether\n[chat " + name + "] §6---"));
        }
        CommandDispatcher<CommandSourceStack> dispatcher = server.m_129892_().m_82094_();
        // Only "base" begins with the typed "b", so "cave" is not suggested.
        assertEquals("[base]", dispatcher.getCompletionSuggestions(dispatcher.parse("home b", gina.m_20203_())).join().getList().toString());
    }

    @Test
    void spawnGoesToTheWorldSpawnUntilOneIsSet() throws Exception {
        enable();
        // The first /spawn happens before any /setspawn and goes to the world spawn at 0 64 0.
        // /setspawn records 5 80 5, so the last /spawn, made from 0 0 0, returns there.
        String out = run("join Gina", "tp 3 70 3", "/spawn", "pos", "tp 5 80 5", "/setspawn", "tp 0 0 0", "/spawn", "pos");
        assertTrue(out.contains("[pos Gina] 0.0 64.0 0.0 in minecraft:overworld"));
        assertTrue(out.contains("[chat Gina] §aSpawn set at 5.0 80.0 5.0 in minecraft:overworld"));
        // endsWith pins the last pos line to the set spawn, while contains above only checks that
        // the world spawn appeared somewhere earlier.
        assertTrue(out.endsWith("[pos Gina] 5.0 80.0 5.0 in minecraft:overworld\n"));
    }

    @Test
    void refusalsOfDisabledConfigsTakenNamesMaxCountAndUnknownNames() throws Exception {
        // Without enable(), each of the five homes commands gets homesOff and both spawn commands
        // get spawnOff, in that order.
        String homesOff = "[chat Gina] §cHomes are disabled in this world's config.", spawnOff = "[chat Gina] §cThe spawn is disabled in this world's config.";
        assertLinesMatch(List.of(homesOff, homesOff, homesOff, homesOff, homesOff, spawnOff, spawnOff),
                chat(run("join Gina", "/sethome a", "/home a", "/delhome a", "/homes", "/homes Gina", "/setspawn", "/spawn")));
        enable();
        String unknown = "[chat Gina] §cYou have no home named nowhere.";
        // The limit is 3: the duplicate "a" and then "d" are refused. "nowhere" is unknown to both
        // /home and /delhome. After "a" is deleted, b and c remain, so ">> 2 >>" skips exactly the
        // two list entries between the header and the footer.
        assertLinesMatch(List.of("\\[chat Gina] §aHome a .*", "[chat Gina] §cYou already have a home with this name.", "\\[chat Gina] §aHome b .*",
                "\\[chat Gina] §aHome c .*", "[chat Gina] §cYou cannot have more than 3 homes.", unknown, unknown, "[chat Gina] §aHome a deleted.",
                "[chat Gina] §6Homes of Gina (2):", ">> 2 >>", "[chat Gina] §6---"),
                chat(run("join Gina", "/sethome a", "/sethome a", "/sethome b", "/sethome c", "/sethome d", "/home nowhere", "/delhome nowhere", "/delhome a", "/homes")));
    }
}
