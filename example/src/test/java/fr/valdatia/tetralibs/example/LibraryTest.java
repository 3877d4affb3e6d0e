/*
 * Exercises the static helpers of tetralibs against a running host: MobUtil attribute setters and
 * getters, InventoryManager, RandomItem and RandomBlock, BorderManager, CreativeChecker, the
 * growable BCKMutable arrays, SuperLog and DataManager. Helpers that need players look them up on
 * the current server after a "join" line, and items come from the Forge item registry by id.
 */
package fr.valdatia.tetralibs.example;

import static net.minecraft.world.entity.ai.attributes.Attributes.*;
import static org.junit.jupiter.api.Assertions.*;

import com.google.gson.reflect.TypeToken;

import fr.valdatia.tetralibs.*;

import java.lang.reflect.Type;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.function.BiConsumer;

import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.attributes.Attribute;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.server.ServerLifecycleHooks;

import org.junit.jupiter.api.Test;

class LibraryTest extends HostTest {
    private static ServerPlayer player(String name) {
        // Looks the player up by name on the current server; it only finds players already added
        // by a "join" line.
        return ServerLifecycleHooks.getCurrentServer().m_6846_().m_11255_(name);
    }

    private static Item item(String id) {
        return ForgeRegistries.ITEMS.getValue(new ResourceLocation(id));
    }

    @Test
    void mobUtilSetsAndReadsBaseAttributesOfLivingEntitiesOnly() {
        ServerLevel level = ServerLifecycleHooks.getCurrentServer().m_129783_();
        // An instance initializer runs after the LivingEntity constructor; it registers five
        // attributes on the entity with base 0.
        LivingEntity mob = new LivingEntity(EntityType.PIG, level) {
            {
                for (Attribute attribute : new Attribute[] { f_22281_, f_22282_, f_22283_, f_22286_, f_22288_ }) {
                    addAttribute(attribute, 0);
                }
            }
        };
        // setters[i] pairs with attributes[i] and is given i + 10: damage 10, attack speed 11,
        // speed 12, max health 13, jump 14, armor 15, toughness 16, attack knockback 17, knockback
        // resistance 18, luck 19.
        List<BiConsumer<Entity, Double>> setters = List.of(MobUtil::setBaseDamage, MobUtil::setBaseAttackSpeed, MobUtil::setBaseSpeed,
                MobUtil::setBaseMaxHealth, MobUtil::setBaseJumpStrength, MobUtil::setBaseArmor, MobUtil::setBaseArmorToughness,
                MobUtil::setBaseAttackKnockback, MobUtil::setBaseKnockbackResistance, MobUtil::setBaseLuck);
        Attribute[] attributes = { f_22281_, f_22283_, f_22279_, f_22276_, f_22288_, f_22284_, f_22285_, f_22282_, f_22278_, f_22286_ };
        for (int i = 0; i < setters.size(); i++) {
            setters.get(i).accept(mob, i + 10.0);
            assertEquals(i + 10.0, mob.m_21172_(attributes[i]), attributes[i].toString());
        }
        // Each expected value comes from the loop above: getBaseDamage and getDamage read 10, jump
        // 14, toughness 16, and getBaseArmorKnockback reads the attack knockback set to 17.
        // Knockback resistance reads 18 and luck 19.
        assertArrayEquals(new double[] { 10, 10, 14, 16, 17, 18, 19 }, new double[] { MobUtil.getBaseDamage(mob), MobUtil.getDamage(mob),
                MobUtil.getBaseJumpStrength(mob), MobUtil.getBaseArmorToughness(mob), MobUtil.getBaseArmorKnockback(mob),
                MobUtil.getBaseKnockbackResistance(mob), MobUtil.getBaseLuck(mob) });
        // A plain pig without the added attributes: the damage getter gives 0 and the jump setter
        // does not throw.
        LivingEntity pig = new LivingEntity(EntityType.PIG, level) {};
        assertEquals(0, MobUtil.getDamage(pig));
        assertDoesNotThrow(() -> MobUtil.setBaseJumpStrength(pig, 1));
        // An ItemEntity is not a LivingEntity, so the setter has no effect and the getter gives 0.
        ItemEntity item = new ItemEntity(level, 0, 0, 0, new ItemStack(item("minecraft:stone")));
        MobUtil.setBaseDamage(item, 5);
        assertEquals(0, MobUtil.getBaseDamage(item));
    }

    @Test
    void inventoryHelpersAddCountFindRemoveAndClear() {
        run("join Nora");
        Player nora = player("Nora");
        // 70 diamonds fill more than one stack.
        InventoryManager.addItem(nora, new ItemStack(item("minecraft:diamond"), 70));
        // The probe stack's count of 1 does not matter; countItems returns the total across
        // stacks.
        assertEquals(70, InventoryManager.countItems(nora, new ItemStack(item("minecraft:diamond"))));
        assertTrue(InventoryManager.hasItem(nora, new ItemStack(item("minecraft:diamond"))));
        assertFalse(InventoryManager.hasItem(nora, new ItemStack(item("minecraft:stone"))));
        InventoryManager.removeItem(nora, InventoryManager.getPlayerItems(nora).get(0));
        // Removing the first stack of 64 leaves 70 - 64 = 6.
        assertEquals(6, InventoryManager.countItems(nora, new ItemStack(item("minecraft:diamond"))));
        InventoryManager.clearInventory(nora);
        assertFalse(InventoryManager.hasItem(nora, new ItemStack(item("minecraft:diamond"))));
    }

    @Test
    void randomItemsAndBlocksComeFromTheRegistries() {
        Set<Item> items = new HashSet<>();
        // A hundred draws must give at least two different items, and every one must be
        // registered.
        for (int i = 0; i < 100; i++) {
            items.add(RandomItem.getItem());
        }
        assertTrue(items.size() > 1 && ForgeRegistries.ITEMS.getValues().containsAll(items));
        assertTrue(ForgeRegistries.ITEMS.getValues().contains(RandomItem.get().m_41720_()));
        assertTrue(ForgeRegistries.BLOCKS.getValues().contains(RandomBlock.block()));
        BlockState state = RandomBlock.blockstate();
        // The state is compared by identity with each registered block's default state.
        assertTrue(ForgeRegistries.BLOCKS.getValues().stream().anyMatch(block -> block.m_49966_() == state));
    }

    @Test
    void bordersAreFoundByAnEqualStack() {
        BorderManager.addCustomBorder(new ItemStack(item("minecraft:diamond")), BorderStyle.GREEN_BORDER);
        assertEquals(BorderStyle.GREEN_BORDER, BorderManager.getBorderStyle(new ItemStack(item("minecraft:diamond"))));
        // Matching uses the whole stack, count included: the same item with count 2 finds no
        // border.
        assertNull(BorderManager.getBorderStyle(new ItemStack(item("minecraft:diamond"), 2)));
    }

    @Test
    void creativeCheckerActsOnlyOutsideCreativeOnServerAndClient() {
        run("join Otto");
        ServerPlayer otto = player("Otto");
        // Builds a client-side player from Otto's profile, to check the client branch of
        // CreativeChecker.
        LocalPlayer client = new LocalPlayer(new ClientLevel(), otto.m_36316_());
        // With no listener set, action() prints its default French message.
        assertTrue(capture(new CreativeChecker(otto)::action).contains("n'est pas en créatif"));
        List<Player> acted = new ArrayList<>();
        CreativeChecker checker = new CreativeChecker(otto);
        checker.setNonCreativeEvent(acted::add);
        checker.action();
        assertEquals(List.of(otto), acted);
        assertTrue(new CreativeChecker(client).isNotInCreativeMode());
        run("mode creative");
        // After "mode creative", action() no longer calls the listener, so the list keeps its
        // single entry.
        checker.action();
        assertEquals(1, acted.size());
        assertFalse(new CreativeChecker(client).isNotInCreativeMode());
    }

    @Test
    void mutableArraysGrowOnSetAndRefuseReadsPastTheEnd() {
        BCKMutable.IntArray ints = new BCKMutable.IntArray();
        // Setting index 2 on an empty array grows it to size 3 and fills the gap with zeros;
        // reading index 3 is still out of range.
        ints.set(2, 7);
        assertArrayEquals(new int[] { 0, 0, 7 }, ints.toArray());
        assertEquals(7, ints.get(2));
        assertThrows(IndexOutOfBoundsException.class, () -> ints.get(3));
        // The constructor argument gives an initial size of 4 zeros, so index 4 is the first one
        // out of range.
        BCKMutable.DoubleArray doubles = new BCKMutable.DoubleArray(4);
        doubles.set(1, 1.5);
        assertArrayEquals(new double[] { 0, 1.5, 0, 0 }, doubles.toArray());
        assertThrows(IndexOutOfBoundsException.class, () -> doubles.get(4));
        BCKMutable.FloatArray floats = new BCKMutable.FloatArray();
        floats.set(1, 2.5f);
        assertArrayEquals(new float[] { 0, 2.5f }, floats.toArray());
        assertThrows(IndexOutOfBoundsException.class, () -> floats.get(2));
        BCKMutable.BooleanArray booleans = new BCKMutable.BooleanArray();
        booleans.set(1, true);
        assertArrayEquals(new boolean[] { false, true }, booleans.toArray());
        assertEquals(2, booleans.size());
        assertThrows(IndexOutOfBoundsException.class, () -> booleans.get(2));
    }

    @Test
    void superLogPrintsEachLevelAndAppendsToAFileUnderTheGameDirectory() throws Exception {
        String out = capture(() -> {
            // The "%" checks that a message is printed as given.
            SuperLog.info("Nora", "50% info");
            SuperLog.debug("Nora", "debug");
            SuperLog.warn("Nora", "warn");
            SuperLog.error("Nora", "error");
            SuperLog.fatal("Nora", "fatal");
            // throwable() both logs at ERROR and returns an exception carrying the message.
            assertEquals("thrown", SuperLog.throwable("Nora", "thrown").getMessage());
        });
        for (String line : List.of("[INFO] [Nora]: 50% info", "[DEBUG] [Nora]: debug", "[WARN] [Nora]: warn", "[ERROR] [Nora]: error",
                "[FATAL] [Nora]: fatal", "[ERROR] [Nora]: thrown")) {
            assertTrue(out.contains(line), line);
        }
        // The leading slash still resolves under the game directory, so the file is read back from
        // logs/nora/nora.log.
        SuperLog.write("a", true, "/logs/nora", "nora.log");
        SuperLog.write("b", true, "/logs/nora", "nora.log");
        SuperLog.write("c", false, "/logs/nora", "nora.log");
        SuperLog.write("d", false, "/logs/nora", "nora.log");
        List<String> lines = Files.readAllLines(Path.of("logs/nora/nora.log"));
        assertEquals(3, lines.size());
        assertTrue(lines.get(1).matches("\\[\\d+/[A-Z]+ \\d\\d:\\d\\d:\\d\\d] b"), lines.get(1));
        assertTrue(lines.get(2).matches("\\[\\d\\d:\\d\\d:\\d\\d] c\\[\\d\\d:\\d\\d:\\d\\d] d"), lines.get(2));
    }

    @Test
    void dataManagerKeepsEachEconomyFileOfTheWorld() {
        run("join Pia");
        String pia = player("Pia").m_20149_();
        Type type = new TypeToken<Map<String, Double>>() {}.getType();
        // Initializing a file that does not exist yet writes Pia's id with 0.0, as the shop.json
        // check shows.
        DataManager.init(player("Pia"), "bank.json", false);
        DataManager.init(player("Pia"), "shop.json", false);
        assertEquals(Map.of(pia, 0.0), DataManager.loadData("shop.json", type));
        DataManager.saveData(Map.of("Pia", 2.5), "bank.json");
        // A second init on an existing file leaves the saved map as it is, with no entry added for
        // Pia's id.
        DataManager.init(player("Pia"), "bank.json", false);
        assertEquals(Map.of("Pia", 2.5), DataManager.loadData("bank.json", type));
        // Economy files live under the world's economy folder.
        assertTrue(worldFile("economy/bank.json").isFile());
        // An unknown file gives null, not an empty map.
        assertNull(DataManager.loadData("none.json", type));
    }
}
