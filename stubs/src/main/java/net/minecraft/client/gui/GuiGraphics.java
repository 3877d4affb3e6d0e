// Stand-in for Minecraft's GuiGraphics: a renderer is not rebuilt, so drawing does nothing.
package net.minecraft.client.gui;

import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;

public class GuiGraphics {
    public int m_280056_(Font font, String text, int x, int y, int color, boolean shadow) {
        return x;
    }

    public void m_280137_(Font font, String text, int x, int y, int color) {
    }

    public void m_280163_(ResourceLocation texture, int x, int y, float u, float v, int width, int height, int textureWidth, int textureHeight) {
    }

    public void m_280557_(Font font, Component text, int x, int y) {
    }
}
