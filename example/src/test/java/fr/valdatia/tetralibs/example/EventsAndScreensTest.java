/*
 * Exercises event handlers and client screens through the host. It covers tetralog lines for world
 * actions, logging of blocks in a datapack tag, the options login screen, the world creation
 * config screen and tagged item tooltips. Datapack and config files are written into the world
 * before the lines that need them. The after-each hook removes the caca entry that opening the
 * world config screen adds.
 */
package fr.valdatia.tetralibs.example;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import fr.valdatia.tetralibs.Config;
import fr.valdatia.tetralibs.ConfigManager;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.UUID;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.block.Blocks;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.level.BlockEvent;
import net.minecraftforge.server.ServerLifecycleHooks;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;

class EventsAndScreensTest extends HostTest {
    @AfterEach
    void dropTheCustomConfigsEntry() {
        new Config().removeConfiguration("caca");
    }

    @Test
    void tetralogReportsBlocksItemsChestsAndCommands() {
        // Lena sets level 5. Block, item and chest actions arrive tagged 5, while the /spawn line
        // is tagged 4.
        String out = run("join Lena", "/tetralibs tetralog 5", "place minecraft:stone 1 64 1", "break 1 64 1", "drop minecraft:diamond 2",
                "pickup minecraft:dirt 3", "expire minecraft:stone", "place minecraft:chest 2 64 2", "use 2 64 2", "/spawn");
        for (String line : new String[] { "[chat Lena] §6[TetraLog§6/§d5§6]§r Lena placed minecraft:stone at 1.0 64.0 1.0 in " + world, "Lena broke minecraft:stone at 1.0 64.0 1.0",
                "Lena dropped 2 Diamond at 0.0 64.0 0.0", "Lena picked up 3 Dirt", "1 Stone (Stone) expired at 0.0 64.0 0.0",
                "Lena opened minecraft:chest at 2.0 64.0 2.0", "§6[TetraLog§6/§d4§6]§r Lena ran /spawn" }) {
            assertTrue(out.contains(line), line + "\n" + out);
        }
        ServerLifecycleHooks.getCurrentServer().m_6846_().m_11255_("Lena").m_20260_(true);
        // After m_20260_(true) on Lena, use must not log an opening.
        assertFalse(run("use 2 64 2").contains("opened"));
        BlockEvent.EntityPlaceEvent byNoEntity = new BlockEvent.EntityPlaceEvent(ServerLifecycleHooks.getCurrentServer().m_129783_(), new BlockPos(3, 64, 3),
                Blocks.f_50016_.m_49966_(), null);
        // A place event with a null entity must not log a placed line.
        assertFalse(capture(() -> MinecraftForge.EVENT_BUS.post(byNoEntity)).contains("placed"));
    }

    @Test
    void breakingABbkBlockLogsWhetherThePlayerIsCreative() {
        // Tagging dirt as bbk means only dirt breaks log. One line in creative and one in
        // survival, none for stone, so split gives 3 parts.
        writeWorldFile("datapacks/bbk/data/forge/tags/blocks/bbk.json", "{\"values\": [\"minecraft:dirt\"]}");
        String out = run("join Milo", "place minecraft:dirt 1 64 1", "mode creative", "break 1 64 1",
                "place minecraft:dirt 1 64 1", "mode survival", "break 1 64 1", "place minecraft:stone 1 64 1", "break 1 64 1");
        assertTrue(out.contains("[INFO] [TetraLibs/BBK]: Le joueur Milo est en créatif !\n"
                + "[INFO] [TetraLibs/BBK]: Le joueur Milo n'est pas en créatif !\n"), out);
        // The count is the number of parts minus one.
        assertEquals(2, out.split("TetraLibs/BBK").length - 1, out);
    }

    @Test
    void optionsLoginRefusesAWrongUuidAndBackReturns() {
        // A refused UUID leaves the box empty with an Invalid UUID hint. Back returns to the
        // options screen, which is the last output.
        String out = run("screen options", "show", "click TetraLibs", "show", "type 00000000-0000-0000-0000-000000000000", "click Login", "show", "click Back", "show");
        assertTrue(out.contains("[button] TetraLibs...\n[screen] TetraLibs options\n[edit box] ''\n[button] Login\n[button] Back\n"), out);
        assertTrue(out.contains("[screen] TetraLibs options\n[edit box] '' hint: Invalid UUID\n"), out);
        assertTrue(out.endsWith("[screen] Options\n[button] Done\n[button] TetraLibs...\n"), out);
        // With a random UUID set in tetra_libs.options.uuid, a different valid UUID is still
        // refused. The property is cleared in finally so other tests do not see it.
        System.setProperty("tetra_libs.options.uuid", UUID.randomUUID().toString());
        try {
            out = run("click TetraLibs", "type 123e4567-e89b-12d3-a456-426614174000", "click Login", "show");
            assertTrue(out.contains("[screen] TetraLibs options\n[edit box] '' hint: Invalid UUID\n"), out);
        } finally {
            System.clearProperty("tetra_libs.options.uuid");
        }
    }

    @Test
    void worldOptionsGoIntoTheNextNewWorldsConfig() throws Exception {
        // Key 256 pressed and released on the world config screen leaves the create world screen
        // showing, ending with its TetraLibs button.
        String out = run("screen create_world", "click TetraLibs world", "key 256 down", "key 256 up", "show");
        assertTrue(out.endsWith("[button] TetraLibs world configs...\n"), out);
        out = run("screen create_world", "show", "click TetraLibs world", "click homes", "show", "click Back");
        assertTrue(out.contains("[DEBUG] [TetraLibs/Caca/Variant]: added config: {caca=false}"), out);
        assertTrue(out.contains("[button] TetraLibs world configs...\n"), out);
        assertTrue(out.contains("[button] homes -> True\n"), out);
        Path temp = Path.of("tetralibs", "temp_config.json");
        // click homes writes homes as true to tetralibs/temp_config.json in the working directory.
        assertTrue(Files.readString(temp).contains("\"homes\": true"));
        run("stop");
        world += "-new";
        host = new Host(world);
        // Starting the new world takes the temp file: it is gone, and homes is true in the new
        // world's config file and in the loaded config.
        assertFalse(Files.exists(temp));
        assertTrue(Files.readString(worldFile("config/tetra_config.json").toPath()).contains("\"homes\": true"));
        assertTrue(ConfigManager.getLoadedConfig().isConfigurationEnabled("homes"));
    }

    @Test
    void tooltipOfATaggedItemFollowsShiftAndCtrl() {
        writeWorldFile("datapacks/tip/data/tetra_libs/tags/items/tooltiped.json", "{\"values\": [\"minecraft:diamond\"]}");
        // Diamond is tagged tooltiped. With no key it shows the Shift hint, with Shift held the
        // translation key, with Ctrl the line count, and untagged stone shows only its name.
        String out = run("join Kurt", "tooltip minecraft:diamond", "key 340 down", "tooltip minecraft:diamond", "key 340 up",
                "key 341 down", "tooltip minecraft:diamond", "key 341 up", "tooltip minecraft:stone");
        // \s keeps the trailing space of each blank second line, which a text block would
        // otherwise strip. The comparison runs from the first tooltip line to the end.
        assertEquals("""
                [tooltip] Diamond
                [tooltip] \s
                [tooltip] §7Press §eShift§7 for more information
                [tooltip] Diamond
                [tooltip] \s
                [tooltip] minecraft.diamond.tooltip
                [tooltip] Diamond
                [tooltip] \s
                [tooltip] §7This tooltip has 2 lines
                [tooltip] Stone
                """, out.substring(out.indexOf("[tooltip]")));
    }
}
