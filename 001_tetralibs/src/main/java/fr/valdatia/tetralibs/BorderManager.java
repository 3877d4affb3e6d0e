package fr.valdatia.tetralibs;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.world.item.ItemStack;

public class BorderManager {

    /**
     * ItemStack does not override equals or hashCode, so a lookup matches only the same stack
     * instance, never an equal copy.
     */
    private static final Map<ItemStack, BorderStyle> customBorders = new HashMap<>();

    public static void addCustomBorder(ItemStack itemStack, BorderStyle borderStyle) {
        customBorders.put(itemStack, borderStyle);
    }

    public static BorderStyle getBorderStyle(ItemStack itemStack) {
        // Returns null for any stack that was never registered.
        return customBorders.get(itemStack);
    }
}
