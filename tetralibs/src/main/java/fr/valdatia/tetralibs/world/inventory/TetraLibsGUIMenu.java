/*
 * Builds a slotless menu from the window id alone; the inventory and the extra data are accepted
 * but not read.
 */
package fr.valdatia.tetralibs.world.inventory;

import fr.valdatia.tetralibs.init.TetraLibsModMenus;

import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.item.ItemStack;

/**
 * The menu of the TetraLibs screen, which has no slots.
 */
public class TetraLibsGUIMenu extends AbstractContainerMenu {
	public TetraLibsGUIMenu(int id, Inventory inv, FriendlyByteBuf extraData) {
		super(TetraLibsModMenus.TETRA_LIBS_GUI.get(), id);
	}

	/**
	 * Returns true for every player, so the menu stays open.
	 */
	@Override
	public boolean m_6875_(Player player) {
		return true;
	}

	/**
	 * Returns the empty stack for any index, so a quick move never transfers an item.
	 */
	@Override
	public ItemStack m_7648_(Player playerIn, int index) {
		return ItemStack.f_41583_;
	}
}
