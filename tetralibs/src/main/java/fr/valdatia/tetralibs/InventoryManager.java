/*
 * Static helpers over a player's Inventory: each method fetches it through m_150109_ and forwards
 * a single call, so the class keeps no state of its own.
 */
package fr.valdatia.tetralibs;

import net.minecraft.core.NonNullList;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;

public class InventoryManager {

    public static void clearInventory(Player player) {
        Inventory inv = player.m_150109_();
        inv.m_6211_();
    }

    public static void addItem(Player player, ItemStack item) {
        Inventory inv = player.m_150109_();
        inv.m_36054_(item);
    }

    public static void removeItem(Player player, ItemStack item) {
        Inventory inv = player.m_150109_();
        inv.m_36057_(item);
    }

    /**
     * Returns the inventory's own f_35974_ list object rather than a copy, so changes made to the
     * returned list land in the inventory.
     */
    public static NonNullList<ItemStack> getPlayerItems(Player player) {
        Inventory inv = player.m_150109_();
        return inv.f_35974_;
    }

    public static Boolean hasItem(Player player, ItemStack item) {
        Inventory inv = player.m_150109_();
        return inv.m_36063_(item);
    }

    public static int countItems(Player player, ItemStack item) {
        Inventory inv = player.m_150109_();
        // Only the result of item.m_41720_() is passed on, not the stack itself.
        return inv.m_18947_(item.m_41720_());
    }

}
