/*
 * Tests the world-scoped stores through a running host: the config file written on world load,
 * values read back from Serverdata as DataWrapper, player state, permission nodes and skills. Each
 * test uses HostTest's run, restart, capture and world file helpers. A restart between writing and
 * reading shows that a value came back from disk.
 */
package fr.valdatia.tetralibs;

import static org.junit.jupiter.api.Assertions.*;

import com.google.gson.Gson;
import com.google.gson.JsonParser;

import fr.valdatia.tetralibs.example.HostTest;

import java.io.File;
import java.nio.file.Files;
import java.util.HashSet;
import java.util.List;

import net.minecraftforge.server.ServerLifecycleHooks;

import org.junit.jupiter.api.Test;

class WorldDataTest extends HostTest {
    private static DataWrapper data(String key) {
        // The one-argument Serverdata.data is cast to DataWrapper to read typed values.
        return (DataWrapper) Serverdata.data(key);
    }

    private String read(String path) throws Exception {
        return Files.readString(worldFile(path).toPath());
    }

    @Test
    void worldLoadWritesTheDefaultConfigThenReadsItBack() throws Exception {
        String config = read("config/tetra_config.json");
        // The file must equal the default configurations as Gson writes them. The text replace
        // below relies on that exact "\"lich_eye\": false" spacing.
        assertEquals(new Gson().toJsonTree(new Config().getAdditionalConfigurations()), JsonParser.parseString(config));
        assertFalse(started.contains("Lich Eye"));
        writeWorldFile("config/tetra_config.json", config.replace("\"lich_eye\": false", "\"lich_eye\": true"));
        assertTrue(restart().contains("[TetraLibs/LichEye]: The Lich Eye now watches over " + world + "."));
    }

    @Test
    void tetralogLevelAndVanishAreKeptAcrossARestart() {
        String before = run("join Dana", "/tetralibs tetralog", "/tetralibs tetralog 3", "/bckvanish");
        String uuid = ServerLifecycleHooks.getCurrentServer().m_6846_().m_11255_("Dana").m_20149_();
        restart();
        // This is read after restart and before Dana rejoins, so the UUID must come from what was
        // saved.
        boolean saved = List.of(data("server.vanish.souls").getStringArray()).contains(uuid);
        String after = run("join Dana", "/tetralibs tetralog", "tick", "/bckvanish");
        assertTrue(before.contains("[chat Dana] §7Your tetralog level is 0.0."));
        assertTrue(saved);
        assertTrue(after.contains("Dana has rejoined the game and remains vanished."));
        assertTrue(after.contains("[action bar Dana] "));
        assertTrue(after.contains("[chat Dana] §7Your tetralog level is 3.0."));
        assertTrue(after.contains("The soul of Dana has returned"));
    }

    @Test
    void missingValuesReadAsEmptyAndDefaultsAreStored() throws Exception {
        // A key never set reads as false, 0, 0.0, an empty array and a null JSON array. Known keys
        // come back with their stored defaults.
        DataWrapper none = data("egon.nothing");
        assertFalse(none.getBoolean());
        assertEquals(0, none.getInt());
        assertEquals(0.0, none.getDouble());
        assertEquals(0, none.getStringArray().length);
        assertNull(none.getJsonArray());
        assertEquals(0, data("server.vanish.souls").getStringArray().length);
        assertTrue(data("server.vanish.action_bar_message").getBoolean());
        assertEquals(3, data("homes.max_count").getInt());

        run("stop");
        host = null;
        // With the server stopped and host cleared, a set is not kept: it and the next get return
        // 0. The world file keeps 3, no file appears in the working directory, and server-only
        // code does not run.
        assertEquals(0, ((DataWrapper) Serverdata.data("homes.max_count", "set", 5)).getInt());
        assertEquals(0, data("homes.max_count").getInt());
        assertTrue(read(Serverdata.FILE_NAME).contains("\"homes.max_count\": 3"));
        assertFalse(new File(Serverdata.FILE_NAME).exists());
        GameModeHandler.executeServerOnlyCode(() -> fail("no server runs"));
    }

    @Test
    void aPermissionNodeIsAddedOnce() {
        // egon.swim with false prints nothing, while egon.fly with true logs its line once over
        // two calls, as indexOf equals lastIndexOf.
        assertEquals("", capture(() -> new BCKPermissions().addServerPermission("egon.swim", false)));
        String log = capture(() -> {
            new BCKPermissions().addServerPermission("egon.fly", true);
            new BCKPermissions().addServerPermission("egon.fly", true);
        });
        String line = "[TetraLibs/Permissions]: Permission 'egon.fly' added to the server.";
        assertTrue(log.contains(line));
        assertEquals(log.indexOf(line), log.lastIndexOf(line));
        restart();
        List<String> nodes = List.of(data("server.permissions").getStringArray());
        // Equal sizes of the list and its set mean no node was stored twice.
        assertEquals(nodes.size(), new HashSet<>(nodes).size());
        assertTrue(nodes.containsAll(List.of("bck", "op", "server.command.tetrahelp", "egon.swim", "egon.fly")));
    }

    @Test
    void theSkillManagerKeepsItsSkillsAcrossARestart() {
        new BCKSkillManager("skills.faye").addSkill(new BCKSkill("Blink", 2, "Pig"));
        restart();
        BCKSkillManager skills = new BCKSkillManager("skills.faye");
        // "Pig" was stored and "pig" is asked, after a reload from disk. Level 2 can unlock and
        // level 1 cannot.
        assertTrue(skills.canUnlockSkill("Blink", 2, "pig"));
        assertFalse(skills.canUnlockSkill("Blink", 1, "pig"));
    }
}
