package fr.valdatia.tetralibs;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.commands.CommandSourceStack;
import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.Entity;

/**
 * The /tetrahelp pages; a page is a list of lines. Other mods put theirs into getCustomPages, and
 * they are added at login.
 */
public class TetraPage {
    /**
     * Index 0 is the built-in page from the static block. Pages are numbered from 1, so page n is
     * at index n - 1.
     */
    public static List<List<Component>> getPages = new ArrayList<>();
    public static List<List<Component>> getCustomPages = new ArrayList<>();

    static {
        // The built-in page: the commands this mod registers, one line each.
        List<Component> commands = new ArrayList<>();
        // Each name becomes the key tetra_libs.help.command.<name>. A name added here needs a
        // matching translation, or the raw key is shown.
        for (String command : new String[] { "tetrahelp", "tetralibs", "home", "homes", "sethome", "delhome", "spawn", "setspawn", "bckvanish", "bck" }) {
            commands.add(Component.m_237115_("tetra_libs.help.command." + command));
        }
        addPage(commands);
    }

    public static void addPage(List<Component> page) {
        getPages.add(page);
    }

    public static void logPagesCount(boolean callback) {
        if (callback) {
            SuperLog.debug("TetraLibs/TetraPage", "Pages: " + getPages.size());
        }
    }

    /**
     * The page the entity is reading, from 1; 0 until it first pages forward.
     */
    public static double getPlayerPage(Entity entity) {
        return ((DataWrapper) Userdata.data("tetrahelp.page", entity.m_9236_(), entity)).getDouble();
    }

    public static void setPlayerPage(Entity entity, int page) {
        // Goes through Userdata, so it is stored only on a level with a server. Elsewhere the page
        // is not kept.
        Userdata.data("tetrahelp.page", "set", page, entity.m_9236_(), entity);
    }

    /**
     * Sends the entity's current page to the source, headed by its number out of the count.
     */
    public static void display(CommandSourceStack source, Entity entity) {
        int page = (int) getPlayerPage(entity);
        source.m_288197_(() -> BCKUtils.Text.toStyled(Component.m_237115_("tetra_libs.help.header").getString()
                .replace("<page>", "" + page).replace("<count>", "" + getPages.size())), false);
        for (Component line : getPages.get(page - 1)) {
            source.m_288197_(() -> BCKUtils.Text.toStyled(line.getString()), false);
        }
    }
}
