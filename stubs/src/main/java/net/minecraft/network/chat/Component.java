// Stand-in for Minecraft's Component: chat text, literal or translated, with style and appended parts.
package net.minecraft.network.chat;

import java.util.List;

public interface Component {
    String getString();

    /** getStyle */
    Style m_7383_();

    /** getSiblings */
    List<Component> m_7360_();

    /** literal */
    static MutableComponent m_237113_(String text) {
        return new MutableComponent(text, false);
    }

    /** translatable */
    static MutableComponent m_237115_(String key) {
        return new MutableComponent(key, true);
    }

    /** empty */
    static MutableComponent m_237119_() {
        return new MutableComponent("", false);
    }
}
