// Stand-in for Minecraft's MutableComponent: printed as its text, a clickable part as [text](action value | hover).
package net.minecraft.network.chat;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.locale.Language;

/**
 * Translated text takes no format arguments and is looked up again on each read; Minecraft's
 * translatable text takes arguments and caches its parts until the language changes.
 */
public class MutableComponent implements Component {
    private final String contents;
    private final boolean translated;
    private final List<Component> siblings = new ArrayList<>();
    private Style style = Style.f_131099_;

    MutableComponent(String contents, boolean translated) {
        this.contents = contents;
        this.translated = translated;
    }

    private String ownText() {
        return translated ? Language.m_128107_().m_6834_(contents) : contents;
    }

    @Override
    public String getString() {
        StringBuilder text = new StringBuilder(ownText());
        siblings.forEach(sibling -> text.append(sibling.getString()));
        return text.toString();
    }

    @Override
    public Style m_7383_() {
        return style;
    }

    @Override
    public List<Component> m_7360_() {
        return siblings;
    }

    /** append */
    public MutableComponent m_7220_(Component sibling) {
        siblings.add(sibling);
        return this;
    }

    /** setStyle */
    public MutableComponent m_6270_(Style value) {
        style = value;
        return this;
    }

    @Override
    public String toString() {
        StringBuilder text = new StringBuilder(ownText());
        ClickEvent click = style.m_131182_();
        HoverEvent hover = style.m_131186_();
        if (click != null || hover != null) {
            text.insert(0, '[').append("](").append(click == null ? "" : click.m_130622_() + " " + click.m_130623_())
                    .append(hover == null ? "" : " | " + hover.m_130823_(HoverEvent.Action.SHOW_TEXT).getString()).append(')');
        }
        siblings.forEach(text::append);
        return text.toString();
    }
}
