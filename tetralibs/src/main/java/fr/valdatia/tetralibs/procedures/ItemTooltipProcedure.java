package fr.valdatia.tetralibs.procedures;

import java.util.List;

import javax.annotation.Nullable;

import net.minecraft.client.gui.screens.Screen;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.tags.ItemTags;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;
import net.minecraftforge.event.entity.player.ItemTooltipEvent;
import net.minecraftforge.eventbus.api.Event;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.registries.ForgeRegistries;

/**
 * Adds extra lines only to tooltips of items in the tetra_libs:tooltiped tag.
 */
@Mod.EventBusSubscriber
public class ItemTooltipProcedure {
	@OnlyIn(Dist.CLIENT)
	@SubscribeEvent
	public static void onItemTooltip(ItemTooltipEvent event) {
		execute(event.getItemStack(), event.getToolTip());
	}

	/**
	 * Entry point without an event.
	 */
	public static void execute(ItemStack itemstack, List<Component> itemtooltip) {
		execute(null, itemstack, itemtooltip);
	}

	private static void execute(@Nullable Event event, ItemStack itemstack, List<Component> itemtooltip) {
		// A null item stack is not guarded and would throw at the tag check.
		if (itemtooltip == null)
			return;

		// Vérifie si l'item contient la balise custom qui déclenche le comportement du
		// tooltip
		if (!itemstack.m_204117_(ItemTags.create(new ResourceLocation("tetra_libs:tooltiped")))) {
			// Items outside the tag keep their tooltip unchanged.
			return;
		}

		// Ajoute un espace après la ligne existante pour séparer le tooltip
		itemtooltip.add(Component.m_237113_(" "));

		// Logique pour les touches Shift
		if (Screen.m_96638_()) { // Si Shift est maintenu
			// Tooltip détaillé traduit à partir de l'identifiant de l'item
			String detailedTooltip = Component.m_237115_(ForgeRegistries.ITEMS.getKey(itemstack.m_41720_()).toString()
					.replace(":", ".") + ".tooltip").getString();
			// The key comes from the registry id, e.g. "tetra_libs:gem" becomes
			// "tetra_libs.gem.tooltip".
			itemtooltip.add(Component.m_237113_(detailedTooltip));
		} else if (Screen.m_96637_()) { // Si Ctrl est maintenu
			// The count includes the blank line just added, e.g. a 2-line tooltip reports 3.
			String countTooltip = Component.m_237115_("tetra_libs.item.tooltips").getString().replace("<count>",
					String.valueOf(itemtooltip.size()));
			itemtooltip.add(Component.m_237113_(countTooltip));
		} else { // Si aucune touche n'est maintenue
			// Shift takes priority over Ctrl; with neither held a hint line is shown.
			String pressKeyMessage = Component.m_237115_("tetra_libs.item.press_shift").getString();
			itemtooltip.add(Component.m_237113_(pressKeyMessage));
		}
	}

}
