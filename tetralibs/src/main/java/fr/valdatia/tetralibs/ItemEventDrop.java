/*
 * Logs a line whenever ItemTossEvent fires on the Forge bus. The tossing player's position,
 * display name and world data, plus the tossed stack, fill placeholders in a translated template,
 * and the result is sent to LogLevel.tetraLog.
 */
package fr.valdatia.tetralibs;

import net.minecraft.network.chat.Component;
import net.minecraft.server.MinecraftServer;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.storage.WorldData;
import net.minecraftforge.event.entity.item.ItemTossEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber(modid = "tetra_libs", bus = Mod.EventBusSubscriber.Bus.FORGE)
public class ItemEventDrop {

        @SubscribeEvent
        public static void onItemDropped(ItemTossEvent event) {
            Player player = event.getPlayer();
            ItemStack item = event.getEntity().m_32055_();
            double x = player.m_20185_();
            double y = player.m_20186_();
            double z = player.m_20189_();
            LevelAccessor world = player.m_9236_();
            MinecraftServer serv = world.m_7654_();
            // Without a server from the level (m_7654_ returning null) there is no WorldData to
            // read, so the event is dropped without logging.
            if (serv == null) {
                return ;
            }
            WorldData data = serv.m_129910_();

            // String.replace swaps every occurrence of a placeholder. Coordinates go through plain
            // double concatenation, so x = 100 prints as "100.0". Placeholders missing from the
            // template are simply skipped.
            LogLevel.tetraLog(
                    Component.m_237113_(Component.m_237115_("tetralog.on_item_drop").getString()
                            .replace("<player>", player.m_5446_().getString())
                            .replace("<x>", x + "")
                            .replace("<y>", y + "")
                            .replace("<z>", z + "")
                            .replace("<world>", data.m_5462_())
                            .replace("<item>", Util.createItemComponent(item.m_41720_()).getString())
                            .replace("<count>", item.m_41613_() + "")
                    ).getString(), 5.0);


        }

}
