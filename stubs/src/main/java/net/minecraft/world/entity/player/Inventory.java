// Stand-in for Minecraft's Inventory: 36 slots, the selected one held in the main hand.
package net.minecraft.world.entity.player;

import java.util.stream.IntStream;

import net.minecraft.core.NonNullList;
import net.minecraft.world.Container;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;

public class Inventory implements Container {
    public final NonNullList<ItemStack> f_35974_ = NonNullList.m_122780_(36, ItemStack.f_41583_);
    public int f_35977_;
    public final Player f_35978_;

    public Inventory(Player player) {
        f_35978_ = player;
    }

    /** getSelected */
    public ItemStack m_36056_() {
        return f_35974_.get(f_35977_);
    }

    /** add: fills stacks of the same item, then empty slots; the stack keeps what did not fit. */
    public boolean m_36054_(ItemStack stack) {
        for (int pass = 0; pass < 2 && !stack.m_41619_(); pass++) {
            for (int i = 0; i < f_35974_.size() && !stack.m_41619_(); i++) {
                ItemStack slot = f_35974_.get(i);
                // Stacks with tags never merge in this stub; the game merges equal tags.
                if (pass == 0 && !slot.m_41619_() && slot.m_41720_() == stack.m_41720_() && !slot.m_41782_() && !stack.m_41782_()) {
                    int moved = Math.min(stack.m_41613_(), slot.m_41741_() - slot.m_41613_());
                    slot.m_41769_(moved);
                    stack.m_41774_(moved);
                } else if (pass == 1 && slot.m_41619_()) {
                    int moved = Math.min(stack.m_41613_(), stack.m_41741_());
                    ItemStack placed = stack.m_41777_();
                    placed.m_41764_(moved);
                    f_35974_.set(i, placed);
                    stack.m_41774_(moved);
                }
            }
        }
        // True only when all of it fit; the game returns true when any part went in.
        return stack.m_41619_();
    }

    /** removeItem: removes that very stack from its slot. */
    public void m_36057_(ItemStack stack) {
        for (int i = 0; i < f_35974_.size(); i++) {
            if (f_35974_.get(i) == stack) {
                f_35974_.set(i, ItemStack.f_41583_);
            }
        }
    }

    /** getFreeSlot: the first empty slot, or -1. */
    public int m_36062_() {
        return IntStream.range(0, f_35974_.size()).filter(i -> f_35974_.get(i).m_41619_()).findFirst().orElse(-1);
    }

    /** contains: some slot that is not empty holds that item. */
    public boolean m_36063_(ItemStack stack) {
        return f_35974_.stream().anyMatch(slot -> !slot.m_41619_() && slot.m_41720_() == stack.m_41720_());
    }

    public void m_6211_() {
        f_35974_.clear();
    }

    public int m_18947_(Item item) {
        return f_35974_.stream().filter(slot -> !slot.m_41619_() && slot.m_41720_() == item).mapToInt(ItemStack::m_41613_).sum();
    }
}
