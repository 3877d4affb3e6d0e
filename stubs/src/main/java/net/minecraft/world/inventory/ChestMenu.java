// Stand-in for Minecraft's ChestMenu: the menu a chest opens.
package net.minecraft.world.inventory;

import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;

public class ChestMenu extends AbstractContainerMenu {
    public ChestMenu(int containerId) {
        super(null, containerId);
    }

    @Override
    public boolean m_6875_(Player player) {
        // Always true, while Minecraft checks the player's reach.
        return true;
    }

    @Override
    public ItemStack m_7648_(Player player, int index) {
        return ItemStack.f_41583_;
    }
}
