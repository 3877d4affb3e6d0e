/*
 * Reads commands one line at a time from standard input and turns each into calls on the server,
 * the current player, its level or the client screen, printing readable results to standard
 * output. The constructor must run first. It loads mods before it builds and starts the server, so
 * the world is up before main feeds in any line. run dispatches on the first space-separated word.
 * The player field, set by join or as, is shared by every later command that acts for a player,
 * and the level is taken from it on each call. The private helpers parse positions and item stacks
 * from words and find widgets on the open screen.
 */
package fr.valdatia.tetralibs.example;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import net.minecraft.client.KeyMapping;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.components.Button;
import net.minecraft.client.gui.components.EditBox;
import net.minecraft.client.gui.components.events.GuiEventListener;
import net.minecraft.client.gui.screens.OptionsScreen;
import net.minecraft.client.gui.screens.worldselection.CreateWorldScreen;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.core.BlockPos;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.MenuProvider;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.GameType;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraftforge.client.event.RegisterKeyMappingsEvent;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.event.entity.item.ItemExpireEvent;
import net.minecraftforge.event.entity.player.EntityItemPickupEvent;
import net.minecraftforge.event.entity.player.ItemTooltipEvent;
import net.minecraftforge.event.entity.player.PlayerInteractEvent;
import net.minecraftforge.event.level.BlockEvent;
import net.minecraftforge.fml.ModLoader;
import net.minecraftforge.fml.loading.FMLPaths;
import net.minecraftforge.registries.ForgeRegistries;

/**
 * Plays the game's part on the stand-in: loads the mod, starts the integrated server of a world in
 * the working directory (the game directory), then runs lines as a player or the client would.
 */
public class Host {
    /**
     * Built once from the game directory. Its f_91074_ is filled on the first join, and its
     * f_91080_ is the screen that show, click, type and key work on.
     */
    private final Minecraft client = new Minecraft(FMLPaths.GAMEDIR.get().toFile());
    private final MinecraftServer server;
    /**
     * Null until the first join or as. Player commands run before then throw NullPointerException,
     * which main prints and skips.
     */
    private ServerPlayer player;

    public Host(String worldName) {
        // Mods are loaded before the server is built, so what they set up is in place when the
        // world starts.
        ModLoader.loadMods();
        server = new MinecraftServer(worldName);
        server.start();
    }

    public static void main(String[] args) throws IOException {
        // With no arguments the world is "New World". Otherwise all arguments are joined with
        // single spaces, so the arguments My Base open "My Base".
        Host host = new Host(args.length == 0 ? "New World" : String.join(" ", args));
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
        String line;
        boolean running = true;
        // The loop ends on end of input or once run returns false. A line that throws is printed
        // and skipped, so later lines still run.
        while (running && (line = in.readLine()) != null) {
            try {
                running = host.run(line.trim());
            } catch (RuntimeException e) {
                System.out.println("[host] cannot run '" + line + "': " + e);
            }
        }
        // If input ended without a stop line, stop is run here, so the server is stopped on either
        // way out.
        if (running) {
            host.run("stop");
        }
    }

    /** Runs one line; false once the server is stopped. */
    public boolean run(String line) {
        // split keeps empty words between doubled spaces, so "tp 1  2 3" puts "" in words[2] and
        // parseDouble throws. rest is all text after the first word, trimmed, so "join Ann Lee"
        // gives "Ann Lee". An empty line gives words[0] == "" and falls to default, which prints
        // nothing.
        String[] words = line.split(" ");
        String rest = line.substring(words[0].length()).trim();
        // Commands act in the current player's level. Before any player is set, the server's
        // m_129783_ level is used.
        ServerLevel level = player == null ? server.m_129783_() : (ServerLevel) player.m_9236_();
        switch (words[0]) {
            case "join" -> {
                // The new player becomes current. The client's LocalPlayer is only made on the
                // first join, so it keeps the first player's m_36316_.
                player = server.m_6846_().placeNewPlayer(rest);
                if (client.f_91074_ == null) {
                    client.f_91074_ = new LocalPlayer(new ClientLevel(), player.m_36316_());
                }
            }
            // leave looks the player up by name and does not reset the current player field, even
            // when that player is the one leaving.
            case "leave" -> server.m_6846_().m_11286_(server.m_6846_().m_11255_(rest));
            // as switches which joined player later lines act for, without a new join.
            case "as" -> player = server.m_6846_().m_11255_(rest);
            // console runs rest from the server's own m_129893_ source instead of a player's.
            case "console" -> server.m_129892_().m_230957_(server.m_129893_(), rest);
            case "place" -> {
                // place takes the block id in words[1] and the position in words[2..4], e.g.
                // "place minecraft:stone 1 64 1".
                BlockPos pos = pos(words, 2);
                BlockState state = ForgeRegistries.BLOCKS.getValue(new ResourceLocation(words[1])).m_49966_();
                // The block is set before the place event is posted, so listeners find it in the
                // level. A cancelled event sets Blocks.f_50016_'s default state back.
                level.m_7731_(pos, state, 3);
                if (MinecraftForge.EVENT_BUS.post(new BlockEvent.EntityPlaceEvent(level, pos, state, player))) {
                    level.m_7731_(pos, Blocks.f_50016_.m_49966_(), 3);
                }
            }
            case "break" -> {
                BlockPos pos = pos(words, 1);
                // The break event is posted while the block is still there, with its current
                // state, and the position is cleared only if no listener cancels.
                if (!MinecraftForge.EVENT_BUS.post(new BlockEvent.BreakEvent(level, pos, level.m_8055_(pos), player))) {
                    level.m_7731_(pos, Blocks.f_50016_.m_49966_(), 3);
                }
            }
            case "use" -> {
                BlockPos pos = pos(words, 1);
                // If the right-click is cancelled, nothing happens. Otherwise only a MenuProvider
                // returned by m_7702_ at pos is handed to the player, so a plain position prints
                // nothing.
                if (!MinecraftForge.EVENT_BUS.post(new PlayerInteractEvent.RightClickBlock(player, InteractionHand.MAIN_HAND, pos))
                        && level.m_7702_(pos) instanceof MenuProvider menu) {
                    player.m_5893_(menu);
                }
            }
            // stack reads words[1] as the item id and an optional words[2] as the count.
            case "drop" -> player.m_36176_(stack(words), false);
            case "pickup" -> {
                // The item entity is built at the player's coordinates but never added to the
                // level. Only its stack goes into the inventory, and only if pickup is not
                // cancelled.
                ItemEntity item = new ItemEntity(level, player.m_20185_(), player.m_20186_(), player.m_20189_(), stack(words));
                if (!MinecraftForge.EVENT_BUS.post(new EntityItemPickupEvent(player, item))) {
                    player.m_150109_().m_36054_(item.m_32055_());
                }
            }
            case "expire" -> {
                ItemEntity item = new ItemEntity(level, player.m_20185_(), player.m_20186_(), player.m_20189_(), stack(words));
                // Unlike pickup, expire adds the entity to the level first, then removes it unless
                // a listener cancels the event posted with 6000.
                level.m_7967_(item);
                if (!MinecraftForge.EVENT_BUS.post(new ItemExpireEvent(item, 6000))) {
                    level.removeEntity(item);
                }
            }
            case "give" -> player.m_150109_().m_36054_(stack(words));
            // hold writes the stack straight into f_35974_ at index f_35977_, replacing that slot,
            // where give goes through m_36054_.
            case "hold" -> player.m_150109_().f_35974_.set(player.m_150109_().f_35977_, stack(words));
            // Only non-empty entries are printed, in slot order, e.g. "[inv Jade] [64
            // minecraft:diamond, 1 minecraft:diamond]".
            case "inv" -> System.out.println("[inv " + player.m_36316_().getName() + "] "
                    + player.m_150109_().f_35974_.stream().filter(s -> !s.m_41619_()).map(ItemStack::toString).toList());
            case "pos" -> System.out.println("[pos " + player.m_36316_().getName() + "] " + player.m_20182_() + " in " + level.m_46472_().m_135782_());
            // tp needs three numbers. Fewer words throw ArrayIndexOutOfBoundsException.
            case "tp" -> player.m_6021_(Double.parseDouble(words[1]), Double.parseDouble(words[2]), Double.parseDouble(words[3]));
            // Locale.ROOT upper-casing maps "creative" to GameType.CREATIVE whatever the default
            // locale is. An unknown name throws IllegalArgumentException.
            case "mode" -> player.m_143403_(GameType.valueOf(rest.toUpperCase(Locale.ROOT)));
            // Only the coordinates come from the line. The sound id, source and the two 1 values
            // are fixed.
            case "sound" -> level.m_6263_(null, Double.parseDouble(words[1]), Double.parseDouble(words[2]), Double.parseDouble(words[3]),
                    ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("entity.experience_orb.pickup")), SoundSource.BLOCKS, 1, 1);
            case "tick" -> {
                // With no count, one round is run; "tick 20" runs 20 server ticks, each followed
                // by one client tick START event. A count of 0 or less runs nothing.
                for (int i = 0; i < (words.length > 1 ? Integer.parseInt(words[1]) : 1); i++) {
                    server.tick();
                    MinecraftForge.EVENT_BUS.post(new TickEvent.ClientTickEvent(TickEvent.Phase.START));
                }
            }
            // Any name other than "options" opens the create world screen.
            case "screen" -> client.m_91152_(rest.equals("options") ? new OptionsScreen(null) : new CreateWorldScreen(null));
            case "show" -> show();
            // Matches the first button whose label, with § codes removed, starts with rest, so
            // "click TetraLibs" hits "TetraLibs...". No match throws NoSuchElementException.
            case "click" -> widgets(Button.class).stream().filter(b -> label(b).startsWith(rest)).findFirst().orElseThrow().m_5691_();
            // The argument to orElse is computed even when a match exists, so get(0) throws
            // IndexOutOfBoundsException on a screen with no EditBox.
            case "type" -> widgets(EditBox.class).stream().filter(EditBox::m_93696_).findFirst().orElse(widgets(EditBox.class).get(0)).m_94164_(rest);
            case "key" -> {
                // Expects a key code and "down", or any other word for up, e.g. "key 340 down".
                // Only a press is passed to an open screen, with 0 for the other two arguments.
                int key = Integer.parseInt(words[1]);
                if (words[2].equals("down")) {
                    client.heldKeys.add(key);
                    if (client.f_91080_ != null) {
                        client.f_91080_.m_7933_(key, 0, 0);
                    }
                } else {
                    client.heldKeys.remove(key);
                }
            }
            case "modkey" -> {
                // Each registered mapping gets m_7249_(true) then m_7249_(false), in list order.
                for (KeyMapping key : RegisterKeyMappingsEvent.REGISTERED) {
                    key.m_7249_(true);
                    key.m_7249_(false);
                }
            }
            case "tooltip" -> {
                ItemStack stack = stack(words);
                // The list is copied into an ArrayList so listeners can add or remove lines. It
                // starts with the item's m_5524_ as a translatable component.
                List<Component> lines = new ArrayList<>(List.of(Component.m_237115_(stack.m_41720_().m_5524_())));
                MinecraftForge.EVENT_BUS.post(new ItemTooltipEvent(stack, client.f_91074_, lines));
                lines.forEach(tooltip -> System.out.println("[tooltip] " + tooltip.getString()));
            }
            case "stop" -> {
                server.stop();
                // The only branch that returns false, which ends main's loop.
                return false;
            }
            default -> {
                if (line.startsWith("/")) {
                    // Slash lines run from the current player's m_20203_ source, so they need a
                    // player to be set first.
                    server.m_129892_().m_230957_(player.m_20203_(), line);
                } else if (!line.isEmpty()) {
                    System.out.println("[host] unknown line: " + line);
                }
            }
        }
        return true;
    }

    /**
     * Prints the title, then one line per Button or EditBox in m_6702_ order, skipping other
     * widgets. An edit box shows its text in quotes and its suggestion only when it is not null.
     */
    private void show() {
        if (client.f_91080_ == null) {
            System.out.println("[screen] none");
            return;
        }
        System.out.println("[screen] " + client.f_91080_.m_96636_().getString());
        for (GuiEventListener widget : client.f_91080_.m_6702_()) {
            if (widget instanceof Button button) {
                System.out.println("[button] " + label(button));
            } else if (widget instanceof EditBox box) {
                System.out.println("[edit box] '" + box.m_94155_() + "'" + (box.suggestion == null ? "" : " hint: " + box.suggestion));
            }
        }
    }

    private <T> List<T> widgets(Class<T> type) {
        // Needs an open screen. With f_91080_ null this throws NullPointerException.
        return client.f_91080_.m_6702_().stream().filter(type::isInstance).map(type::cast).toList();
    }

    private static String label(Button button) {
        // Drops each § with the character after it, so "§eGive" reads "Give".
        return button.m_6035_().getString().replaceAll("§.", "");
    }

    private static BlockPos pos(String[] words, int from) {
        // Reads three integers from index from. For example, from 2 in "place minecraft:stone 1 64
        // 1" gives 1, 64, 1.
        return new BlockPos(Integer.parseInt(words[from]), Integer.parseInt(words[from + 1]), Integer.parseInt(words[from + 2]));
    }

    private static ItemStack stack(String[] words) {
        // A third word sets the count, else 1: "give minecraft:diamond 2" gives 2, "give
        // minecraft:diamond" gives 1.
        return new ItemStack(ForgeRegistries.ITEMS.getValue(new ResourceLocation(words[1])), words.length > 2 ? Integer.parseInt(words[2]) : 1);
    }
}
