// Stand-in for Forge's PlayLevelSoundEvent: posted before a sound plays in a level; cancelling silences it.
package net.minecraftforge.event;

import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.eventbus.api.Cancelable;
import net.minecraftforge.eventbus.api.Event;

@Cancelable
public class PlayLevelSoundEvent extends Event {
    private final Level level;

    PlayLevelSoundEvent(Level level) {
        this.level = level;
    }

    public Level getLevel() {
        return level;
    }

    public static class AtPosition extends PlayLevelSoundEvent {
        private final Vec3 position;

        /**
         * Sound, source, volume and pitch are dropped; Forge's event keeps them for handlers to
         * read and change.
         */
        public AtPosition(Level level, Vec3 position, SoundEvent sound, SoundSource source, float volume, float pitch) {
            super(level);
            this.position = position;
        }

        public Vec3 getPosition() {
            return position;
        }
    }
}
