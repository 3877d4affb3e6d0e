/*
 * Registers a single sound event, lich_ambient, through a deferred register; its supplier builds
 * the event from the same namespace and path as the registry name.
 */
package fr.valdatia.tetralibs.init;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.sounds.SoundEvent;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

public class TetraLibsModSounds {
	public static final DeferredRegister<SoundEvent> REGISTRY = DeferredRegister.create(ForgeRegistries.SOUND_EVENTS, "tetra_libs");
	public static final RegistryObject<SoundEvent> LICH_AMBIENT = REGISTRY.register("lich_ambient", () -> SoundEvent.m_262824_(new ResourceLocation("tetra_libs", "lich_ambient")));
}
