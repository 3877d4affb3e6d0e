// Stand-in for Minecraft's AbstractWidget: a widget with bounds, a message and focus.
package net.minecraft.client.gui.components;

import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.components.events.GuiEventListener;
import net.minecraft.network.chat.Component;

public abstract class AbstractWidget implements GuiEventListener {
    private Component message;
    private boolean focused;

    protected AbstractWidget(int x, int y, int width, int height, Component message) {
        this.message = message;
    }

    public void m_93666_(Component value) {
        message = value;
    }

    /** getMessage */
    public Component m_6035_() {
        return message;
    }

    @Override
    public boolean m_93696_() {
        return focused;
    }

    /** setFocused */
    public void m_93692_(boolean value) {
        focused = value;
    }

    public void m_88315_(GuiGraphics graphics, int mouseX, int mouseY, float partialTicks) {
    }
}
