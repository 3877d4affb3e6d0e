// Stand-in for Minecraft's Style: the click and hover events of a component.
package net.minecraft.network.chat;

public class Style {
    /** EMPTY */
    public static final Style f_131099_ = new Style(null, null);
    private final ClickEvent clickEvent;
    private final HoverEvent hoverEvent;

    private Style(ClickEvent clickEvent, HoverEvent hoverEvent) {
        this.clickEvent = clickEvent;
        this.hoverEvent = hoverEvent;
    }

    /** withClickEvent */
    public Style m_131142_(ClickEvent event) {
        return new Style(event, hoverEvent);
    }

    /** withHoverEvent */
    public Style m_131144_(HoverEvent event) {
        return new Style(clickEvent, event);
    }

    /** getClickEvent */
    public ClickEvent m_131182_() {
        return clickEvent;
    }

    /** getHoverEvent */
    public HoverEvent m_131186_() {
        return hoverEvent;
    }
}
