/*
 * Tests tetraLog's routing of one message to players, by the level each player is given with
 * set(), or to the console. It also tests the number helpers that treat levels starting with 6 and
 * their decimal parts.
 */
package fr.valdatia.tetralibs.example;

import static fr.valdatia.tetralibs.LogLevel.*;
import static org.junit.jupiter.api.Assertions.*;

import java.util.stream.Collectors;

import net.minecraftforge.server.ServerLifecycleHooks;

import org.junit.jupiter.api.Test;

class LogLevelTest extends HostTest {
    /** Who got tetraLog("T", "m", level, only): players by name, "console" for the log. */
    private static String to(double level, boolean only) {
        // Each chat line becomes the name between "[chat " (6 characters) and the first "]", and
        // the console INFO line becomes "console". Other lines are dropped, and the names are
        // sorted so that delivery order does not matter.
        return capture(() -> tetraLog("T", "m", level, only)).lines()
                .map(l -> l.startsWith("[chat ") ? l.substring(6, l.indexOf(']')) : l.equals("[INFO] [T]: m") ? "console" : "")
                .filter(s -> !s.isEmpty()).sorted().collect(Collectors.joining(" "));
    }

    @Test
    void tetraLogReachesPlayersByLevelOrTheConsole() {
        run("join Nora", "join Otto", "join Pia");
        set(ServerLifecycleHooks.getCurrentServer().m_6846_().m_11255_("Nora"), 3);
        set(ServerLifecycleHooks.getCurrentServer().m_6846_().m_11255_("Otto"), 4);
        set(ServerLifecycleHooks.getCurrentServer().m_6846_().m_11255_("Pia"), 2.5);
        // With Nora at 3, Otto at 4 and Pia at 2.5: level 3 reaches Nora and Otto, "only" narrows
        // it to Nora, 6 reaches the console alone, 6.3 adds Nora and Otto to the console, and 2.5
        // reaches Pia alone.
        assertEquals("Nora Otto", to(3, false));
        assertEquals("Nora", to(3, true));
        assertEquals("console", to(6, false));
        assertEquals("Nora Otto console", to(6.3, false));
        assertEquals("Pia", to(2.5, false));
        assertTrue(capture(() -> tetraLog("m", 4)).contains("[chat Otto] §6[TetraLog§6/§d4§6]§r m"));
        run("stop");
        // Cleared so that HostTest's stopHost does not stop the host a second time; with no server
        // running, tetraLog falls back to the console.
        host = null;
        assertEquals("console", to(3, false));
    }

    @Test
    void numberRulesOfTheSixLevels() {
        // The sign is ignored, and a 6 that is only part of the integer part, as in 60.1 or 16.2,
        // does not count.
        assertTrue(startsWithSixStrict(6.4) && startsWithSixStrict(-6.4));
        assertFalse(startsWithSixStrict(60.1) || startsWithSixStrict(16.2));
        assertTrue(hasDecimalPoint(-6.5));
        assertFalse(hasDecimalPoint(6.0));
        assertEquals(0.3, getDecimalPart(6.3), 1e-9);
        // For negatives the result is 0.7, not 0.3: -6.3 lies 0.7 above -7.
        assertEquals(0.7, getDecimalPart(-6.3), 1e-9);
    }
}
