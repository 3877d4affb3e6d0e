package fr.valdatia.tetralibs;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.world.item.ItemStack;

public class BorderManager {

    /**
     * ItemStack does not override equals or hashCode, so stacks are compared with ItemStack.matches:
     * an equal copy finds the border, and registering one replaces the earlier border.
     */
    private static final Map<ItemStack, BorderStyle> customBorders = new HashMap<>();

    public static void addCustomBorder(ItemStack itemStack, BorderStyle borderStyle) {
        customBorders.keySet().removeIf(registered -> ItemStack.m_41728_(registered, itemStack));
        customBorders.put(itemStack, borderStyle);
    }

    public static BorderStyle getBorderStyle(ItemStack itemStack) {
        // Returns null for any stack that was never registered.
        for (Map.Entry<ItemStack, BorderStyle> entry : customBorders.entrySet()) {
            if (ItemStack.m_41728_(entry.getKey(), itemStack)) {
                return entry.getValue();
            }
        }
        return null;
    }
}
