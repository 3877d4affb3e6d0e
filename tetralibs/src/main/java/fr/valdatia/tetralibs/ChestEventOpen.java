/*
 * On a Forge right-click on a block, logs the click through LogLevel.tetraLog when the block
 * carries the forge:chests tag. The message is the translated tetralog.on_chest_open text, with
 * its placeholders filled from the player name, the block's registry key, the coordinates and the
 * world name from the server's WorldData.
 */
package fr.valdatia.tetralibs;

import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.MinecraftServer;
import net.minecraft.tags.BlockTags;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.storage.WorldData;
import net.minecraftforge.event.entity.player.PlayerInteractEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.registries.ForgeRegistries;

@Mod.EventBusSubscriber(modid = "tetra_libs", bus = Mod.EventBusSubscriber.Bus.FORGE)
public class ChestEventOpen {

    @SubscribeEvent
    public static void onRightClickBlock(PlayerInteractEvent.RightClickBlock event) {
        LevelAccessor world = event.getLevel();
        MinecraftServer serv = world.m_7654_();
        // With no MinecraftServer there is no WorldData to fill <world>, so nothing is logged.
        if (serv == null) return;
        WorldData data = serv.m_129910_();

        double x = event.getPos().m_123341_();
        double y = event.getPos().m_123342_();
        double z = event.getPos().m_123343_();
        BlockState blockstate = event.getLevel().m_8055_(event.getPos());
        Entity entity = event.getEntity();
        // The event is raised for each hand, and only the hand equal to m_7655_ goes on, so one
        // click is logged once.
        if (event.getHand() != event.getEntity().m_7655_()) return;
        if (entity == null) return;
        if (entity.m_6144_() == false) {
            if (blockstate.m_204336_(BlockTags.create(new ResourceLocation("forge:chests")))) {
                // x, y and z are doubles, so string concatenation prints a whole coordinate such
                // as 12 as "12.0".
                LogLevel.tetraLog(Component.m_237115_("tetralog.on_chest_open").getString()
                        .replace("<player>", entity.m_5446_().getString())
                        .replace("<block>", ForgeRegistries.BLOCKS.getKey(blockstate.m_60734_()).toString())
                        .replace("<z>", z + "")
                        .replace("<y>", y + "")
                        .replace("<x>", x + "")
                        .replace("<world>", data.m_5462_()), 5.0, false);
            }
        }

    }
}
