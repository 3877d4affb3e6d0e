// Stand-in for Minecraft's EditBox: a text field with a maximum length and a hint shown while empty.
package net.minecraft.client.gui.components;

import net.minecraft.client.gui.Font;
import net.minecraft.network.chat.Component;

public class EditBox extends AbstractWidget {
    private String value = "";
    private int maxLength = 32;
    private boolean editable = true;
    /** The hint (suggestion) shown after the text, or null. */
    public String suggestion;

    public EditBox(Font font, int x, int y, int width, int height, Component message) {
        super(x, y, width, height, message);
    }

    public String m_94155_() {
        return value;
    }

    public void m_94144_(String text) {
        value = text.length() > maxLength ? text.substring(0, maxLength) : text;
        m_94192_(value.length());
    }

    /** insertText at the end, within the maximum length */
    public void m_94164_(String text) {
        if (editable) {
            String joined = value + text;
            value = joined.length() > maxLength ? joined.substring(0, maxLength) : joined;
            m_94192_(value.length());
        }
    }

    public void m_94167_(String hint) {
        suggestion = hint;
    }

    /** setEditable */
    public void m_94186_(boolean value) {
        editable = value;
    }

    public void m_94192_(int cursor) {
    }

    public void m_94199_(int length) {
        maxLength = length;
        m_94144_(value);
    }

    public void m_94120_() {
    }

    /** keyPressed: backspace (259) removes the last character. */
    @Override
    public boolean m_7933_(int key, int scanCode, int modifiers) {
        if (key == 259 && editable && !value.isEmpty()) {
            m_94144_(value.substring(0, value.length() - 1));
        }
        // This always returns true; Minecraft's returns false for keys it does not handle.
        return true;
    }
}
