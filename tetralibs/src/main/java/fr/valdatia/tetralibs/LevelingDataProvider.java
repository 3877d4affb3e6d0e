/*
 * Attaches an ILevelingData to whatever holds this provider: capability lookups return it, and NBT
 * saving and loading pass straight through to it.
 */
package fr.valdatia.tetralibs;

import net.minecraft.core.Direction;
import net.minecraft.nbt.CompoundTag;
import net.minecraftforge.common.capabilities.Capability;
import net.minecraftforge.common.capabilities.ICapabilityProvider;
import net.minecraftforge.common.util.INBTSerializable;
import net.minecraftforge.common.util.LazyOptional;

public class LevelingDataProvider implements ICapabilityProvider, INBTSerializable<CompoundTag> {

    private final LazyOptional<ILevelingData> instance = LazyOptional.of(LevelingData::new);

    @Override
    public <T> LazyOptional<T> getCapability(Capability<T> cap, Direction side) {
        // The side is ignored, and any capability other than LEVELING_DATA_CAPABILITY gets an
        // empty optional.
        return cap == LevelingDataCapability.LEVELING_DATA_CAPABILITY ? instance.cast() : LazyOptional.empty();
    }

    @Override
    public CompoundTag serializeNBT() {
        // orElseThrow raises IllegalStateException if the optional holds no instance.
        return instance.orElseThrow(IllegalStateException::new).serializeNBT();
    }

    @Override
    public void deserializeNBT(CompoundTag nbt) {
        instance.orElseThrow(IllegalStateException::new).deserializeNBT(nbt);
    }
}
