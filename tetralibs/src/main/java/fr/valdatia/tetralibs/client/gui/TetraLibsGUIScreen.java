/*
 * Extends the vanilla container screen but leaves its background hook empty, so only the label
 * pass paints. That pass draws text that a procedure works out on every label draw, not the title
 * handed to the constructor.
 */
package fr.valdatia.tetralibs.client.gui;

import fr.valdatia.tetralibs.procedures.TetraLibsGUITitleProcedure;
import fr.valdatia.tetralibs.world.inventory.TetraLibsGUIMenu;

import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.screens.inventory.AbstractContainerScreen;
import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.player.Inventory;

/**
 * The screen the mod's key opens: it draws its title and nothing more.
 */
public class TetraLibsGUIScreen extends AbstractContainerScreen<TetraLibsGUIMenu> {
    public TetraLibsGUIScreen(TetraLibsGUIMenu container, Inventory inventory, Component text) {
        super(container, inventory, text);
    }

    @Override
    protected void m_7286_(GuiGraphics guiGraphics, float partialTicks, int mouseX, int mouseY) {
    }

    @Override
    protected void m_280003_(GuiGraphics guiGraphics, int mouseX, int mouseY) {
        // Drawn at offset 6, 6 with no shadow.
        guiGraphics.m_280056_(this.f_96547_, TetraLibsGUITitleProcedure.execute(), 6, 6, -12829636, false);
    }
}
