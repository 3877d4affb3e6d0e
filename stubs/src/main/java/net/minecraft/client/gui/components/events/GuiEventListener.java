// Stand-in for Minecraft's GuiEventListener: a part of a screen that takes focus and keys.
package net.minecraft.client.gui.components.events;

public interface GuiEventListener {
    default boolean m_93696_() {
        return false;
    }

    default boolean m_7933_(int key, int scanCode, int modifiers) {
        return false;
    }
}
