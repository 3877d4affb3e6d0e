// Stand-in for Minecraft's Player: profile, inventory, abilities, open menu; tossing an item posts ItemTossEvent.
package net.minecraft.world.entity.player;

import com.mojang.authlib.GameProfile;

import java.util.OptionalInt;

import net.minecraft.network.chat.Component;
import net.minecraft.world.MenuProvider;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.item.ItemTossEvent;

public abstract class Player extends LivingEntity {
    private final GameProfile profile;
    private final Inventory inventory = new Inventory(this);
    private final Abilities abilities = new Abilities();
    /** containerMenu: the menu open, or null. */
    public AbstractContainerMenu f_36096_;

    protected Player(Level level, GameProfile profile) {
        super(EntityType.PLAYER, level);
        this.profile = profile;
        this.uuid = profile.getId();
        addAttribute(Attributes.f_22281_, 1.0);
        addAttribute(Attributes.f_22279_, 0.1);
        addAttribute(Attributes.f_22283_, 4.0);
        addAttribute(Attributes.f_22286_, 0.0);
    }

    public GameProfile m_36316_() {
        return profile;
    }

    public Inventory m_150109_() {
        return inventory;
    }

    public Abilities m_150110_() {
        return abilities;
    }

    @Override
    public Component m_7755_() {
        return Component.m_237113_(profile.getName());
    }

    @Override
    public ItemStack m_21205_() {
        return inventory.m_36056_();
    }

    public void m_5661_(Component message, boolean actionBar) {
    }

    public OptionalInt m_5893_(MenuProvider provider) {
        return OptionalInt.empty();
    }

    public void m_6915_() {
        // This gives null here, while Minecraft falls back to the player's inventory menu.
        f_36096_ = null;
    }

    /** drop: tosses the stack from the player's place; null when a listener cancels the toss. */
    public ItemEntity m_36176_(ItemStack stack, boolean includeThrowerName) {
        // The item starts at the feet with no throw and the thrower flag is ignored, while
        // Minecraft drops it from below the eyes with a throw.
        ItemEntity item = new ItemEntity(level, m_20185_(), m_20186_(), m_20189_(), stack);
        if (MinecraftForge.EVENT_BUS.post(new ItemTossEvent(item, this))) {
            return null;
        }
        level.m_7967_(item);
        return item;
    }
}
