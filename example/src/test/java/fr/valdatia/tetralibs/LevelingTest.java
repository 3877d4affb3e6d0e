/*
 * Checks leveling data attached to entities: an entity class that implements LevelingEntity gets
 * the capability and a plain one does not. Experience rolls over into levels at the amounts shown,
 * and progress and totals are read across types. An NBT round trip replaces the data of a copy.
 * The second test uses LevelingData alone, without a world.
 */
package fr.valdatia.tetralibs;

import static org.junit.jupiter.api.Assertions.*;

import fr.valdatia.tetralibs.example.HostTest;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.level.Level;
import net.minecraftforge.server.ServerLifecycleHooks;

import org.junit.jupiter.api.Test;

class LevelingTest extends HostTest {
    /** An entity class of another mod that takes part in leveling. */
    static class Wisp extends LivingEntity implements LevelingEntity {
        Wisp(Level level) {
            super(EntityType.PIG, level);
        }
    }

    private static ILevelingData data(Entity entity) {
        // Throws IllegalStateException when the capability is absent, so a missing attachment
        // fails at once.
        return entity.getCapability(LevelingDataCapability.LEVELING_DATA_CAPABILITY).orElseThrow(IllegalStateException::new);
    }

    @Test
    void aLevelingEntityGetsItsDataProgressBarAndTotal() {
        Level level = ServerLifecycleHooks.getCurrentServer().m_129783_();
        Wisp wisp = new Wisp(level);
        level.m_7967_(wisp);
        assertFalse(new LivingEntity(EntityType.PIG, level) {}.getCapability(LevelingDataCapability.LEVELING_DATA_CAPABILITY).isPresent());
        data(wisp).addExperience("mining", 75);
        // 75 of the 100 needed for level 1 is 7.5 of 10 squares, shown as 8 filled.
        assertEquals("■■■■■■■■□□ 75%", BCKLevelSystem.getProgressBar(wisp, "mining", 10));
        data(wisp).addExperience("mining", 50);
        data(wisp).addExperience("combat", 10);
        // 75 + 50 = 125 passes 100, which leaves level 1 with 25 and 200 to the next level. The
        // total 35 is 25 mining plus 10 combat, so the total counts current experience only.
        assertEquals(1, data(wisp).getLevel("mining"));
        assertEquals(25, wisp.getExperience("mining"));
        assertEquals(200, wisp.getExperienceToNextLevel("mining"));
        assertEquals(35, BCKLevelSystem.getTotalExperience(wisp));

        Wisp copy = new Wisp(level);
        data(copy).addExperience("fishing", 5);
        // deserializeNBT replaces instead of merging: fishing is gone and the types keep the
        // source's order.
        data(copy).deserializeNBT(data(wisp).serializeNBT());
        assertEquals(data(wisp).serializeNBT().toString(), data(copy).serializeNBT().toString());
        assertArrayEquals(new String[] { "mining", "combat" }, copy.getTrackedExperienceTypes());
        assertEquals(25, copy.getExperience("mining"));
    }

    @Test
    void experienceCarriesOverLevelsAndRemovalStopsAtZero() {
        LevelingData data = new LevelingData();
        data.addExperience("magic", 350);
        assertEquals(2, data.getLevel("magic"));
        assertEquals(50, data.getExperience("magic"));
        // Taking 80 from 50 stops at 0 and does not lower the level.
        data.removeExperience("magic", 80);
        assertEquals(0, data.getExperience("magic"));
        assertEquals(2, data.getLevel("magic"));
    }
}
