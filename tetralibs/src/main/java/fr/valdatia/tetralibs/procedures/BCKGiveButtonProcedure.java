/*
 * Handles a give action from a GUI: it reads an item id from the "text:item" edit box in guistate,
 * lowercases it and looks it up in the item registry. The client window is then checked for the
 * codes 340, 341 and 342 in that order, and the stack size is 5, 32 or 64 for the first one that
 * passes, or 1 when none does. After the item is given, a pickup sound plays; when the item is
 * air, a villager "no" sound plays instead. Because it queries Minecraft's window, this method
 * needs a running client.
 */
package fr.valdatia.tetralibs.procedures;

import com.mojang.blaze3d.platform.InputConstants;

import fr.valdatia.tetralibs.Util;

import java.util.HashMap;
import java.util.Locale;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.components.EditBox;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.Blocks;
import net.minecraftforge.items.ItemHandlerHelper;
import net.minecraftforge.registries.ForgeRegistries;

public class BCKGiveButtonProcedure {
	public static void execute(final Entity entity, final HashMap guistate) {
		if (entity == null || guistate == null)
			return;
		// A missing field gives an empty id; an unknown or malformed id resolves to an item
		// compared against air below.
		ItemStack item = new ItemStack(ForgeRegistries.ITEMS.getValue(ResourceLocation.m_135820_(((guistate.containsKey("text:item") ? ((EditBox) guistate.get("text:item")).m_94155_() : "").toLowerCase(Locale.ENGLISH))))).m_41777_();
		// Order matters: if 340 and 341 both pass, the first branch wins and the player gets 5,
		// not 32.
		if (InputConstants.m_84830_(Minecraft.m_91087_().m_91268_().m_85439_(), 340) && item.m_41720_() != Blocks.f_50016_.m_5456_()) {
			if (entity instanceof Player _player) {
				// The count is set on a copy, so item itself never changes.
				ItemStack _setstack = item.m_41777_();
				_setstack.m_41764_(5);
				ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
			}
			// The sound plays even when entity is not a Player and nothing was given.
			Util.playSound(entity, ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("minecraft:entity.experience_orb.pickup")), 0.1, 1);
		} else if (InputConstants.m_84830_(Minecraft.m_91087_().m_91268_().m_85439_(), 341) && item.m_41720_() != Blocks.f_50016_.m_5456_()) {
			if (entity instanceof Player _player) {
				ItemStack _setstack = item.m_41777_();
				_setstack.m_41764_(32);
				ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
			}
			Util.playSound(entity, ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("minecraft:entity.experience_orb.pickup")), 0.1, 1);
		} else if (InputConstants.m_84830_(Minecraft.m_91087_().m_91268_().m_85439_(), 342) && item.m_41720_() != Blocks.f_50016_.m_5456_()) {
			if (entity instanceof Player _player) {
				ItemStack _setstack = item.m_41777_();
				_setstack.m_41764_(64);
				ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
			}
			Util.playSound(entity, ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("minecraft:entity.experience_orb.pickup")), 0.1, 1);
		} else if (item.m_41720_() != Blocks.f_50016_.m_5456_()) {
			if (entity instanceof Player _player) {
				ItemStack _setstack = item.m_41777_();
				_setstack.m_41764_(1);
				ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
			}
			Util.playSound(entity, ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("minecraft:entity.experience_orb.pickup")), 0.1, 1);
		} else {
			Util.playSound(entity, ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("minecraft:entity.villager.no")), 0.1, 1);
		}
	}
}
