// Stand-in for Minecraft's RecordItem, as Forge patches it: a music disc whose sound is looked up when needed.
package net.minecraft.world.item;

import java.util.function.Supplier;

import net.minecraft.sounds.SoundEvent;

public class RecordItem extends Item {
    private final Supplier<SoundEvent> sound;

    public RecordItem(int comparatorValue, Supplier<SoundEvent> sound, Properties properties, int lengthInTicks) {
        // Comparator value and length are dropped, unlike Minecraft's RecordItem, which keeps
        // both.
        super(properties);
        this.sound = sound;
    }

    public SoundEvent getSound() {
        return sound.get();
    }
}
