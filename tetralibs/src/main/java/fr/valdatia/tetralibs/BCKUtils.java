package fr.valdatia.tetralibs;

import java.util.Locale;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import net.minecraft.network.chat.ClickEvent;
import net.minecraft.network.chat.Component;
import net.minecraft.network.chat.HoverEvent;
import net.minecraft.network.chat.MutableComponent;
import net.minecraft.network.chat.Style;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.registries.ForgeRegistries;

public class BCKUtils {

    public static class Text {
        /**
         * A clickable part: <label|ACTION|value||hoverText|hover text>, the action named as in
         * ClickEvent.Action, in any case.
         */
        private static final Pattern CLICKABLE = Pattern.compile("<([^<>|]*)\\|([A-Za-z_]+)\\|([^<>|]*)\\|\\|hoverText\\|([^<>]*)>");

        /**
         * The text as a chat component; each clickable part becomes its label with that click action
         * and hover text, the rest stays as it is (colour codes and new lines kept).
         */
        public static MutableComponent toStyled(String text) {
            MutableComponent styled = Component.m_237119_();
            Matcher matcher = CLICKABLE.matcher(text);
            int end = 0;
            while (matcher.find()) {
                // The plain text between the previous match and this one is appended first,
                // keeping the original order.
                styled.m_7220_(Component.m_237113_(text.substring(end, matcher.start())));
                // valueOf throws IllegalArgumentException for a name ClickEvent.Action does not
                // define, so one bad part makes the whole call fail.
                ClickEvent click = new ClickEvent(ClickEvent.Action.valueOf(matcher.group(2).toUpperCase(Locale.ROOT)), matcher.group(3));
                HoverEvent hover = new HoverEvent(HoverEvent.Action.SHOW_TEXT, Component.m_237113_(matcher.group(4)));
                styled.m_7220_(Component.m_237113_(matcher.group(1)).m_6270_(Style.f_131099_.m_131142_(click).m_131144_(hover)));
                end = matcher.end();
            }
            // Whatever follows the last match, or the whole text when nothing matched, is appended
            // last.
            return styled.m_7220_(Component.m_237113_(text.substring(end)));
        }
    }

    public static class Item {
        /**
         * The stack as "<count>x <registry id>", followed by its tag when it has one.
         */
        public static String itemStackToString(ItemStack stack) {
            // The count comes first, for example "3x " followed by the registry id.
            String text = stack.m_41613_() + "x " + ForgeRegistries.ITEMS.getKey(stack.m_41720_());
            return stack.m_41782_() ? text + " " + stack.m_41783_() : text;
        }
    }
}
