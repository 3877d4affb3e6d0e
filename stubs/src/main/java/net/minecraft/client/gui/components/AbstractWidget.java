// Stand-in for Minecraft's AbstractWidget: a widget with bounds and a message.
package net.minecraft.client.gui.components;

import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.components.events.GuiEventListener;
import net.minecraft.network.chat.Component;

public abstract class AbstractWidget implements GuiEventListener {
    private Component message;

    /**
     * Position and size are ignored here, while Minecraft's widget keeps them.
     */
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

    public void m_88315_(GuiGraphics graphics, int mouseX, int mouseY, float partialTicks) {
    }
}
