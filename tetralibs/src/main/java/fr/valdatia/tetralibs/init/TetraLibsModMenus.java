/*
 * Registers two menu types in the tetra_libs namespace through a deferred register, each built by
 * IForgeMenuType from its menu class constructor. REGISTRY has to be registered on the mod event
 * bus before BCK or TETRA_LIBS_GUI can return a value from get().
 */
package fr.valdatia.tetralibs.init;

import fr.valdatia.tetralibs.world.inventory.BCKMenu;
import fr.valdatia.tetralibs.world.inventory.TetraLibsGUIMenu;

import net.minecraft.world.inventory.MenuType;
import net.minecraftforge.common.extensions.IForgeMenuType;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

public class TetraLibsModMenus {
	public static final DeferredRegister<MenuType<?>> REGISTRY = DeferredRegister.create(ForgeRegistries.MENU_TYPES, "tetra_libs");
	public static final RegistryObject<MenuType<BCKMenu>> BCK = REGISTRY.register("bck", () -> IForgeMenuType.create(BCKMenu::new));
	public static final RegistryObject<MenuType<TetraLibsGUIMenu>> TETRA_LIBS_GUI = REGISTRY.register("tetra_libs_gui", () -> IForgeMenuType.create(TetraLibsGUIMenu::new));
}
