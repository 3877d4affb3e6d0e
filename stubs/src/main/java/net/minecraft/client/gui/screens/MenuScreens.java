// Stand-in for Minecraft's MenuScreens: the screen registered for each menu type.
package net.minecraft.client.gui.screens;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.inventory.MenuType;

public class MenuScreens {
    private static final Map<MenuType<?>, ScreenConstructor<?, ?>> SCREENS = new HashMap<>();

    /** register */
    public static <M extends AbstractContainerMenu, U extends Screen> void m_96206_(MenuType<? extends M> type, ScreenConstructor<M, U> factory) {
        // A repeat registration replaces the old one; Minecraft throws IllegalStateException.
        SCREENS.put(type, factory);
    }

    /** The screen registered for the menu's type, built for it. */
    @SuppressWarnings("unchecked")
    public static <M extends AbstractContainerMenu> Screen create(M menu, Inventory inventory, Component title) {
        return ((ScreenConstructor<M, ?>) SCREENS.get(menu.m_6772_())).m_96214_(menu, inventory, title);
    }

    public interface ScreenConstructor<M extends AbstractContainerMenu, U extends Screen> {
        U m_96214_(M menu, Inventory inventory, Component title);
    }
}
