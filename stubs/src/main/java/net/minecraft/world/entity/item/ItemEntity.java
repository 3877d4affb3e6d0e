// Stand-in for Minecraft's ItemEntity: an item stack lying in the world, named after its item.
package net.minecraft.world.entity.item;

import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

public class ItemEntity extends Entity {
    private final ItemStack item;
    private int pickupDelay;

    public ItemEntity(Level level, double x, double y, double z, ItemStack item) {
        super(EntityType.ITEM, level);
        this.item = item;
        // No motion is set here, while Minecraft gives a new item a small random push.
        m_6034_(x, y, z);
    }

    public ItemStack m_32055_() {
        return item;
    }

    public void m_32010_(int delay) {
        pickupDelay = delay;
    }

    @Override
    public Component m_7755_() {
        return Component.m_237115_(item.m_41720_().m_5524_());
    }
}
