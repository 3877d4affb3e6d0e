/*
 * Logs each block placed by an entity, received from the Forge event bus: onBlockPlace skips
 * events with no placing entity, then fills the <player>, <x>, <y>, <z>, <world> and <block>
 * placeholders of a translated template from the event and sends the text to LogLevel.tetraLog.
 */
package fr.valdatia.tetralibs;

import net.minecraft.core.BlockPos;
import net.minecraft.network.chat.Component;
import net.minecraft.server.MinecraftServer;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.storage.WorldData;
import net.minecraftforge.event.level.BlockEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.registries.ForgeRegistries;

@Mod.EventBusSubscriber(modid = "tetra_libs", bus = Mod.EventBusSubscriber.Bus.FORGE)
public class BlockEventPlace {

    @SubscribeEvent
    public static void onBlockPlace(BlockEvent.EntityPlaceEvent event) {
        // The placer is typed as Entity rather than Player, so any placing entity, not only a
        // player, supplies the <player> name through m_5446_.
        Entity player = event.getEntity();
        // A placement with no placing entity has no one to report.
        if (player == null) {
            return;
        }
        BlockPos pos = event.getPos();
        // Widened to double, so the message shows a coordinate of 64 as "64.0".
        double x = pos.m_123341_();
        double y = pos.m_123342_();
        double z = pos.m_123343_();
        LevelAccessor world = event.getLevel();
        BlockState block = event.getState();
        MinecraftServer serv = world.m_7654_();
        WorldData data = serv.m_129910_();
        String logMessage = Component.m_237113_(Component.m_237115_("tetralog.on_block_place").getString()
                .replace("<player>", player.m_5446_().getString())
                .replace("<x>", x+"")
                .replace("<y>", y+"")
                .replace("<z>", z+"")
                .replace("<world>", data.m_5462_())
                .replace("<block>", ForgeRegistries.BLOCKS.getKey(block.m_60734_()).toString())
        ).getString();
        // Logged at level 5, the same level the break listener uses.
        LogLevel.tetraLog(logMessage,5);
    }
}
