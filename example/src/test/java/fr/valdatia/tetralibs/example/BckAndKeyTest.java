/*
 * Drives the /bck give screen and the mod key through the host's text commands, and checks the
 * printed screen, sound, inventory and menu lines. Results are compared as text, so the exact
 * lines and their order, as Host and the mod print them, are part of each check.
 */
package fr.valdatia.tetralibs.example;

import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertTrue;

import fr.valdatia.tetralibs.client.gui.TetraLibsGUIScreen;
import fr.valdatia.tetralibs.world.inventory.TetraLibsGUIMenu;

import net.minecraft.client.Minecraft;
import net.minecraftforge.server.ServerLifecycleHooks;

import org.junit.jupiter.api.Test;

class BckAndKeyTest extends HostTest {
    @Test
    void giveButtonHandsOutOneOrTheFirstHeldKeysCount() {
        String out = run("join Jade", "/bck", "show", "type minecraft:diamond", "click Give", "inv");
        // The screen opens with an empty box, whose hint shows the id form, and one Give button.
        assertTrue(out.contains("[screen] BCK: give an item\n[edit box] '' hint: Item id, e.g. minecraft:diamond\n[button] Give"), out);
        assertTrue(out.contains("[sound] minecraft:entity.experience_orb.pickup at 0.0 64.0 0.0\n[inv Jade] [1 minecraft:diamond]"), out);
        // With 342 held a click adds 64, filling one slot. With 340 also held it adds 5, so the
        // second slot goes from 1 to 6. Both keys are released at the end so later lines see none
        // held.
        out = run("key 342 down", "click Give", "inv", "key 340 down", "click Give", "inv", "key 340 up", "key 342 up");
        assertTrue(out.contains("[inv Jade] [64 minecraft:diamond, 1 minecraft:diamond]\n"), out);
        assertTrue(out.contains("[inv Jade] [64 minecraft:diamond, 6 minecraft:diamond]\n"), out);
    }

    @Test
    void unknownIdGivesNothingWithTheVillagersNo() {
        // An id of valid form that is not registered, and text that is no valid id, both give the
        // villager sound and leave the inventory empty.
        String out = run("join Jade", "/bck", "type tetra_libs:no_such_item", "click Give", "inv");
        assertTrue(out.contains("[sound] minecraft:entity.villager.no at 0.0 64.0 0.0\n[inv Jade] []"), out);
        out = run("/bck", "type no such item", "click Give", "inv");
        assertTrue(out.contains("[sound] minecraft:entity.villager.no at 0.0 64.0 0.0\n[inv Jade] []"), out);
    }

    @Test
    void bckNeedsPermissionLevel4() {
        // Kurt joins second and runs /bck, gets the unknown command reply, and no menu line is
        // printed.
        String out = run("join Jade", "join Kurt", "/bck");
        assertTrue(out.contains("[chat Kurt] Unknown or incomplete command"), out);
        assertFalse(out.contains("[menu"), out);
    }

    @Test
    void modKeyOpensTheTetraLibsScreen() {
        // After modkey both sides must hold the TetraLibs types: the client's f_91080_ screen and
        // the player's f_36096_ menu.
        String out = run("join Jade", "modkey", "show");
        assertTrue(out.contains("[menu Jade] TetraLibs\n"), out);
        assertTrue(out.contains("[screen] TetraLibs\n"), out);
        assertInstanceOf(TetraLibsGUIScreen.class, Minecraft.m_91087_().f_91080_);
        assertInstanceOf(TetraLibsGUIMenu.class, ServerLifecycleHooks.getCurrentServer().m_6846_().m_11255_("Jade").f_36096_);
    }
}
