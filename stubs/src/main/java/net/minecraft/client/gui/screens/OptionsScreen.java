// Stand-in for Minecraft's OptionsScreen: the vanilla options, with its Done button.
package net.minecraft.client.gui.screens;

import net.minecraft.client.gui.components.Button;
import net.minecraft.network.chat.Component;

/**
 * Only the Done button is laid out; Minecraft also adds every option button.
 */
public class OptionsScreen extends Screen {
    private final Screen lastScreen;

    public OptionsScreen(Screen lastScreen) {
        super(Component.m_237115_("options.title"));
        this.lastScreen = lastScreen;
    }

    @Override
    protected void m_7856_() {
        m_142416_(Button.m_253074_(Component.m_237115_("gui.done"), button -> f_96541_.m_91152_(lastScreen))
                .m_252987_(f_96543_ / 2 - 100, f_96544_ / 6 + 168, 200, 20).m_253136_());
    }
}
