// Stand-in for Forge's ItemExpireEvent: posted when an item entity's life runs out.
package net.minecraftforge.event.entity.item;

import net.minecraft.world.entity.item.ItemEntity;
import net.minecraftforge.eventbus.api.Cancelable;
import net.minecraftforge.eventbus.api.Event;

@Cancelable
public class ItemExpireEvent extends Event {
    private final ItemEntity item;

    public ItemExpireEvent(ItemEntity item, int extraLife) {
        // Unlike Forge, extraLife is not kept or settable.
        this.item = item;
    }

    public ItemEntity getEntity() {
        return item;
    }
}
