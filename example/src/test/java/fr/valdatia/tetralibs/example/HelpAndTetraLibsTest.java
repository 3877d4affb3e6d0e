/*
 * Covers help paging, how tetralog lines reach players, the click markup parser, and the tetralibs
 * configs, random_item and dev subcommands. The custom page added to TetraPage's static lists is
 * removed in finally so it cannot reach other tests. Output is matched as text, so the exact chat
 * and log formats are part of each check.
 */
package fr.valdatia.tetralibs.example;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertLinesMatch;
import static org.junit.jupiter.api.Assertions.assertTrue;

import fr.valdatia.tetralibs.BCKUtils;
import fr.valdatia.tetralibs.TetraPage;

import java.nio.file.Files;
import java.util.List;
import java.util.regex.Pattern;

import net.minecraft.network.chat.Component;
import net.minecraft.network.chat.MutableComponent;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.server.ServerLifecycleHooks;

import org.junit.jupiter.api.Test;

class HelpAndTetraLibsTest extends HostTest {
    @Test
    void helpPagesForwardAndBackWithinTheirBounds() {
        List<Component> custom = List.of(Component.m_237113_("<§ecustom|RUN_COMMAND|/spawn||hoverText|Go>"));
        // One custom page makes two help pages in all.
        TetraPage.getCustomPages.add(custom);
        try {
            String out = run("join Ines", "join Hugo", "as Ines", "/tetrahelp remove", "/tetrahelp add", "/tetrahelp add", "/tetrahelp add", "/tetrahelp remove",
                    "/tetrahelp remove");
            // Page numbers are pulled from the output with a regex. Forward moves stop at 2/2 and
            // backward moves stop at 1/2.
            assertEquals(List.of("1/2", "2/2", "2/2", "1/2", "1/2"), Pattern.compile("page (\\d+/\\d+)").matcher(out).results().map(page -> page.group(1)).toList());
            assertTrue(out.contains("[chat Ines] [§ecustom](RUN_COMMAND /spawn | Go)"));
        } finally {
            TetraPage.getCustomPages.remove(custom);
            TetraPage.getPages.remove(custom);
        }
    }

    @Test
    void tetralogLinesReachPlayersByTheirLevel() {
        String out = run("join Ines", "/tetralibs tetralog 5", "/tetralibs tetralog", "join Hugo", "place minecraft:dirt 2 64 2", "as Ines",
                "place minecraft:stone 1 64 1", "break 1 64 1", "drop minecraft:diamond 2");
        String log = "[chat Ines] §6[TetraLog§6/§d", at = " at 1.0 64.0 1.0 in " + world;
        // All chat lines are compared, so this also proves Hugo, who set no level, got none. Ines
        // sees command lines at 4 and action lines at 5, her own and Hugo's.
        assertLinesMatch(List.of("[chat Ines] §7Your tetralog level is 5.0.", log + "4§6]§r Ines ran /tetralibs tetralog", "[chat Ines] §7Your tetralog level is 5.0.",
                log + "5§6]§r Hugo placed minecraft:dirt at 2.0 64.0 2.0 in " + world, log + "5§6]§r Ines placed minecraft:stone" + at,
                log + "5§6]§r Ines broke minecraft:stone" + at, log + "5§6]§r Ines dropped 2 Diamond at 0.0 64.0 0.0 in " + world),
                out.lines().filter(line -> line.startsWith("[chat ")).toList());
    }

    @Test
    void clickMarkupBecomesAStyledLabelAndTheRestStays() {
        // Each <label|action|value||hoverText|hover> becomes a styled label, and run_command comes
        // out upper-cased. getString keeps only labels and the text around them.
        MutableComponent text = BCKUtils.Text.toStyled("§aTG -> <ici|OPEN_URL|https://www.example.com||hoverText|Go to website>\nand <§ecmd|run_command|/say Hi||hoverText|Run it> end");
        assertEquals("§aTG -> [ici](OPEN_URL https://www.example.com | Go to website)\nand [§ecmd](RUN_COMMAND /say Hi | Run it) end", text.toString());
        assertEquals("§aTG -> ici\nand §ecmd end", text.getString());
    }

    @Test
    void tetralibsConfigsRandomItemAndDev() throws Exception {
        // homes is turned on by text replacement before the restart, so configs shows it different
        // from its default false.
        writeWorldFile("config/tetra_config.json", Files.readString(worldFile("config/tetra_config.json").toPath()).replace("\"homes\": false", "\"homes\": true"));
        restart();
        String out = run("join Ines", "/tetralibs configs", "console /tetralibs configs");
        assertTrue(out.contains("[chat Ines] §6Configs ("));
        assertTrue(out.contains("[INFO] [§6[TetraLog§6/§d6§6]§r]: §6Configs ("));
        // Splitting on the homes and spawn lines gives 3 parts, so they appear twice: in Ines's
        // chat and in the console log.
        assertEquals(3, out.split("\n§ahomes§7: true \\(default false\\)\n§cspawn§7: false \\(default false\\)").length);

        ServerPlayer ines = ServerLifecycleHooks.getCurrentServer().m_6846_().m_11255_("Ines");
        List<ItemStack> slots = ines.m_150109_().f_35974_;
        // The registry's air may be drawn, which gives nothing: ask again until an item comes.
        for (int i = 0; i < 50 && slots.stream().allMatch(ItemStack::m_41619_); i++) {
            assertTrue(run("/tetralibs random_item").contains("[action bar Ines] §aYou received 1 random item."));
        }
        // Across all attempts exactly one item must arrive.
        assertEquals(1, slots.stream().mapToInt(ItemStack::m_41613_).sum());

        run("hold minecraft:diamond 2");
        ines.m_21205_().m_41784_().m_128405_("Damage", 3);
        // dev prints count, id and tag of the held stack, here 2 diamonds with the Damage 3
        // written into m_41784_.
        assertTrue(run("/tetralibs dev").contains("[chat Ines] 2x minecraft:diamond {Damage:3}"));
    }
}
