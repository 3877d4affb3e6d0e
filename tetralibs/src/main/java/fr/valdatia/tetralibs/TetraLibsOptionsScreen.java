package fr.valdatia.tetralibs;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.components.Button;
import net.minecraft.client.gui.components.EditBox;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.network.chat.Component;

public class TetraLibsOptionsScreen extends Screen {

    private final Screen parent;
    private EditBox textField;
    /**
     * Login succeeds only when the entered text equals, case included, the system property
     * "tetra_libs.options.uuid", or this string when the property is not set.
     */
    private static final String UNIQUE_UUID = "123e4567-e89b-12d3-a456-426614174000";

    public TetraLibsOptionsScreen(Screen parent) {
        super(Component.m_237113_(Component.m_237115_("overlay.tetra_libs.options.title").getString()));
        this.parent = parent;
    }

    @Override
    protected void m_7856_() {
        // Create a new text field
        textField = new EditBox(this.f_96547_, this.f_96543_ / 2 - 100,this.f_96544_ / 6 + 50, 200, 20, Component.m_237115_("overlay.tetra_libs.options.enter_uuid"));
        // 36 characters fits a UUID in its standard hyphenated form.
        textField.m_94199_(36);
        textField.m_94186_(true);
        this.m_142416_(textField);

        // Create the button to validate the UUID
        this.m_142416_(Button.m_253074_(Component.m_237113_("Login"), btn -> {
            String inputText = textField.m_94155_();
            if (isUUIDCorrect(inputText)) {
                Minecraft.m_91087_().m_91152_(new OverlordScreen(this));
            } else {
                // On a mismatch the field is cleared and the hint shows the invalid message
                // instead.
                textField.m_94144_("");
                textField.m_94167_(Component.m_237115_("overlay.tetra_libs.options.invalid_uuid").getString());
            }
        }).m_252987_(this.f_96543_ / 2 - 100, this.f_96544_ / 6 + 80, 200, 20).m_253136_());

        // Create the button to return to the parent screen
        this.m_142416_(Button.m_253074_(Component.m_237113_(Component.m_237115_("overlay.tetra_libs.options.back").getString()), btn -> {
            Minecraft.m_91087_().m_91152_(this.parent);
        }).m_252987_(this.f_96543_ / 2 - 100, this.f_96544_ / 6 + 110, 200, 20).m_253136_());
    }

    @Override
    public void m_88315_(GuiGraphics guiGraphics, int mouseX, int mouseY, float partialTicks) {
        this.m_280273_(guiGraphics); // Render the default background
        guiGraphics.m_280137_(this.f_96547_, this.f_96539_.getString(), this.f_96543_ / 2, 20, 0xFFFFFF); // Draw the title
        // The edit box was registered as a widget, so it is also drawn by super.m_88315_ below.
        textField.m_88315_(guiGraphics, mouseX, mouseY, partialTicks); // Draw the text field
        super.m_88315_(guiGraphics, mouseX, mouseY, partialTicks); // Call the superclass method
    }

    @Override
    public boolean m_6913_() {
        return true; // Allow closing the screen with Escape
    }

    private boolean isUUIDCorrect(String uuid) {
        return System.getProperty("tetra_libs.options.uuid", UNIQUE_UUID).equals(uuid);
    }

    private static class OverlordScreen extends Screen {

        private final Screen parent;

        public OverlordScreen(Screen parent) {
            super(Component.m_237113_("Ovelord Interface"));
            this.parent = parent;
        }

        @Override
        protected void m_7856_() {        // Create the button to return to the parent screen
            this.m_142416_(Button.m_253074_(Component.m_237113_("Back"), btn -> {
                Minecraft.m_91087_().m_91152_(this.parent);
            }).m_252987_(this.f_96543_ / 2 - 100, this.f_96544_ / 6 + 110, 200, 20).m_253136_());
        }

        @Override
        public void m_88315_(GuiGraphics guiGraphics, int mouseX, int mouseY, float partialTicks) {
            this.m_280273_(guiGraphics); // Render the default background
            guiGraphics.m_280137_(this.f_96547_, "Welcome to the new screen!", this.f_96543_ / 2, 20, 0xFFFFFF); // Draw the title
            super.m_88315_(guiGraphics, mouseX, mouseY, partialTicks); // Call the superclass method
        }

        @Override
        public boolean m_6913_() {
            return true; // Allow closing the screen with Escape
        }
    }

}
