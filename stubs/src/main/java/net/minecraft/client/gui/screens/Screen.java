// Stand-in for Minecraft's Screen: a titled screen whose widgets are laid out by init; drawing does nothing.
package net.minecraft.client.gui.screens;

import com.mojang.blaze3d.platform.InputConstants;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.Font;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.components.events.GuiEventListener;
import net.minecraft.network.chat.Component;
import net.minecraftforge.client.event.ScreenEvent;
import net.minecraftforge.common.MinecraftForge;

/**
 * init posts only ScreenEvent.Init.Post, where Forge posts Init.Pre before laying out, and both
 * widget adders only add to the children, where Minecraft also keeps renderable and narratable
 * widgets.
 */
public abstract class Screen implements GuiEventListener {
    protected final Component f_96539_;
    protected Minecraft f_96541_;
    public int f_96543_;
    public int f_96544_;
    protected Font f_96547_;
    private final List<GuiEventListener> children = new ArrayList<>();

    protected Screen(Component title) {
        f_96539_ = title;
    }

    /** init: lays the screen out, then posts ScreenEvent.Init.Post. */
    public void m_6575_(Minecraft minecraft, int width, int height) {
        f_96541_ = minecraft;
        f_96547_ = minecraft.f_91062_;
        f_96543_ = width;
        f_96544_ = height;
        children.clear();
        m_7856_();
        MinecraftForge.EVENT_BUS.post(new ScreenEvent.Init.Post(this, children::add));
    }

    protected void m_7856_() {
    }

    /** getTitle */
    public Component m_96636_() {
        return f_96539_;
    }

    /** children */
    public List<GuiEventListener> m_6702_() {
        return children;
    }

    protected <T extends GuiEventListener> T m_142416_(T widget) {
        children.add(widget);
        return widget;
    }

    protected <T extends GuiEventListener> T m_7787_(T widget) {
        children.add(widget);
        return widget;
    }

    public void m_88315_(GuiGraphics graphics, int mouseX, int mouseY, float partialTicks) {
    }

    public void m_280273_(GuiGraphics graphics) {
    }

    public boolean m_6913_() {
        return true;
    }

    public void m_7379_() {
        f_96541_.m_91152_(null);
    }

    public void m_6574_(Minecraft minecraft, int width, int height) {
        m_6575_(minecraft, width, height);
    }

    /** keyPressed: Escape (256) closes the screen when it allows; other keys go to the focused widget. */
    @Override
    public boolean m_7933_(int key, int scanCode, int modifiers) {
        if (key == 256 && m_6913_()) {
            m_7379_();
            return true;
        }
        return children.stream().filter(GuiEventListener::m_93696_).anyMatch(child -> child.m_7933_(key, scanCode, modifiers));
    }

    public static boolean m_96638_() {
        long window = Minecraft.m_91087_().m_91268_().m_85439_();
        return InputConstants.m_84830_(window, 340) || InputConstants.m_84830_(window, 344);
    }

    public static boolean m_96637_() {
        long window = Minecraft.m_91087_().m_91268_().m_85439_();
        return InputConstants.m_84830_(window, 341) || InputConstants.m_84830_(window, 345);
    }
}
