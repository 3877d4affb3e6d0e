// Stand-in for Minecraft's ItemStack: an item with a count and an optional tag; EMPTY reads as air.
package net.minecraft.world.item;

import java.util.Objects;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.tags.TagKey;
import net.minecraft.world.level.ItemLike;
import net.minecraftforge.registries.ForgeRegistries;

public class ItemStack {
    public static final ItemStack f_41583_ = new ItemStack((ItemLike) null, 0);
    private final Item item;
    private int count;
    private CompoundTag tag;

    public ItemStack(ItemLike item) {
        this(item, 1);
    }

    public ItemStack(ItemLike item, int count) {
        this.item = item == null ? null : item.m_5456_();
        this.count = count;
    }

    public Item m_41720_() {
        // A stack whose count is zero or less still gives its own item here, while Minecraft's
        // getItem gives air for any empty stack.
        return item == null ? ForgeRegistries.ITEMS.getValue(new ResourceLocation("air")) : item;
    }

    /** isEmpty */
    public boolean m_41619_() {
        return this == f_41583_ || count <= 0 || m_41720_() == ForgeRegistries.ITEMS.getValue(new ResourceLocation("air"));
    }

    public int m_41613_() {
        return m_41619_() ? 0 : count;
    }

    public void m_41764_(int value) {
        count = value;
    }

    /** grow */
    public void m_41769_(int amount) {
        count += amount;
    }

    /** shrink */
    public void m_41774_(int amount) {
        count -= amount;
    }

    /** getMaxStackSize */
    public int m_41741_() {
        return m_41720_().m_41459_();
    }

    public ItemStack m_41777_() {
        if (m_41619_()) {
            return f_41583_;
        }
        ItemStack copy = new ItemStack(item, count);
        // The copy shares this stack's tag object, so editing one tag changes both; Minecraft's
        // copy gets a copy of the tag.
        copy.tag = tag;
        return copy;
    }

    /** matches: both empty, or the same item, count and tag. */
    public static boolean m_41728_(ItemStack a, ItemStack b) {
        return a.m_41619_() && b.m_41619_()
                || !a.m_41619_() && !b.m_41619_() && a.m_41720_() == b.m_41720_() && a.count == b.count && Objects.equals(a.tag, b.tag);
    }

    public boolean m_204117_(TagKey<Item> tagKey) {
        return tagKey.contains(ForgeRegistries.ITEMS.getKey(m_41720_()));
    }

    /** hasTag */
    public boolean m_41782_() {
        return tag != null && !tag.m_128431_().isEmpty();
    }

    /** getTag */
    public CompoundTag m_41783_() {
        return tag;
    }

    /** getOrCreateTag */
    public CompoundTag m_41784_() {
        if (tag == null) {
            tag = new CompoundTag();
        }
        return tag;
    }

    @Override
    public String toString() {
        return m_41613_() + " " + ForgeRegistries.ITEMS.getKey(m_41720_());
    }
}
