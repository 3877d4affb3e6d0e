// Stand-in for Minecraft's HoverEvent: what hovering a part of a chat message shows.
package net.minecraft.network.chat;

public class HoverEvent {
    private final Action<?> action;
    private final Object value;

    public <T> HoverEvent(Action<T> action, T value) {
        this.action = action;
        this.value = value;
    }

    /** getValue: the value when the action matches, else null. */
    @SuppressWarnings("unchecked")
    public <T> T m_130823_(Action<T> wanted) {
        return action == wanted ? (T) value : null;
    }

    public static class Action<T> {
        public static final Action<Component> SHOW_TEXT = new Action<>();
    }
}
