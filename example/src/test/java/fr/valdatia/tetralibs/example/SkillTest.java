/*
 * Tests BCKSkillManager, which stores skills under a name and reloads them after a host restart:
 * duplicates are refused, entity names are stored in lower case and matched regardless of case,
 * and unlocking depends on level and entity. Skills of a single entity are kept in the world's
 * userdata file for that entity.
 */
package fr.valdatia.tetralibs.example;

import static org.junit.jupiter.api.Assertions.*;

import com.google.gson.JsonArray;

import fr.valdatia.tetralibs.BCKSkill;
import fr.valdatia.tetralibs.BCKSkillManager;

import net.minecraft.server.level.ServerPlayer;
import net.minecraftforge.server.ServerLifecycleHooks;

import org.junit.jupiter.api.Test;

class SkillTest extends HostTest {
    @Test
    void skillsAreSavedWithoutDuplicatesAndUnlockByLevelAndEntity() {
        BCKSkillManager skills = new BCKSkillManager("nora.skills");
        skills.addSkill(new BCKSkill("fire", 5, "Zombie", "skeleton"));
        // The same name is refused with a printed message, even with other levels and letter case,
        // and the first definition stays.
        assertTrue(capture(() -> skills.addSkill(new BCKSkill("fire", 1, "ZOMBIE", "Skeleton"))).contains("already exists"));
        skills.addSkill(new BCKSkill("fire", 2, "creeper"));
        skills.addSkill(new BCKSkill("ice", 0));
        skills.addSkill(new BCKSkill("wind", 1, "pig"));
        skills.removeSkill("wind");
        // The restart shows the skills were saved; a new manager with the same name reads them
        // back.
        restart();
        BCKSkillManager loaded = new BCKSkillManager("nora.skills");
        // Entity names come back lower-cased, so "Zombie" from the first add matches "zombie".
        assertEquals(new BCKSkill("fire", 5, "zombie", "skeleton").toJson(), loaded.getSkill("fire").toJson());
        assertTrue(loaded.canUnlockSkill("fire", 5, "SKELETON"));
        assertFalse(loaded.canUnlockSkill("fire", 4, "zombie"));
        assertTrue(loaded.canUnlockSkill("fire", 2, "creeper"));
        assertFalse(loaded.canUnlockSkill("fire", 1, "creeper"));
        // "all" unlocks fire at level 5. Ice has no entities and stays locked even at level 9, and
        // the removed wind skill never unlocks.
        assertTrue(loaded.canUnlockSkill("fire", 5, "all"));
        assertFalse(loaded.canUnlockSkill("ice", 9, "all"));
        assertFalse(loaded.canUnlockSkill("wind", 9, "pig"));
    }

    @Test
    void entitySkillsAreKeptInTheEntitysUserdata() {
        run("join Pia");
        ServerPlayer pia = ServerLifecycleHooks.getCurrentServer().m_6846_().m_11255_("Pia");
        BCKSkillManager skills = new BCKSkillManager("pia.skills");
        // An entity with no saved skills gets an empty array.
        assertEquals(new JsonArray(), skills.getEntitySkills(pia.m_9236_(), pia));
        JsonArray fire = new JsonArray();
        fire.add("fire");
        skills.setEntitySkills(pia.m_9236_(), pia, fire);
        assertEquals(fire, skills.getEntitySkills(pia.m_9236_(), pia));
        // The file is named after the id string from m_20149_.
        assertTrue(worldFile("userdata/" + pia.m_20149_() + ".json").isFile());
    }
}
