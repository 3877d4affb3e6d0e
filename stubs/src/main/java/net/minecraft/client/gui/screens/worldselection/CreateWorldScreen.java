// Stand-in for Minecraft's CreateWorldScreen: the vanilla world creation screen, with its Cancel button.
package net.minecraft.client.gui.screens.worldselection;

import net.minecraft.client.gui.components.Button;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.network.chat.Component;

/**
 * Only Cancel is laid out; Minecraft also adds the world settings and Create.
 */
public class CreateWorldScreen extends Screen {
    private final Screen lastScreen;

    public CreateWorldScreen(Screen lastScreen) {
        super(Component.m_237115_("selectWorld.create"));
        this.lastScreen = lastScreen;
    }

    @Override
    protected void m_7856_() {
        m_142416_(Button.m_253074_(Component.m_237115_("gui.cancel"), button -> f_96541_.m_91152_(lastScreen))
                .m_252987_(f_96543_ / 2 + 5, f_96544_ - 28, 150, 20).m_253136_());
    }
}
