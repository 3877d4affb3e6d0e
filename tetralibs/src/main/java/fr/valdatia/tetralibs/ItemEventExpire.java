/*
 * Logs a line whenever ItemExpireEvent fires on the Forge bus. It uses the same template scheme as
 * the drop handler, but takes the position, name and level from the expiring entity rather than
 * from a player.
 */
package fr.valdatia.tetralibs;

import net.minecraft.network.chat.Component;
import net.minecraft.server.MinecraftServer;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.storage.WorldData;
import net.minecraftforge.event.entity.item.ItemExpireEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber(modid = "tetra_libs", bus = Mod.EventBusSubscriber.Bus.FORGE)
public class ItemEventExpire {

        @SubscribeEvent
        public static void onItemExpired(ItemExpireEvent event) {
            Entity entity = event.getEntity();
            ItemStack item = event.getEntity().m_32055_();
            double x = entity.m_20185_();
            double y = entity.m_20186_();
            double z = entity.m_20189_();
            LevelAccessor world = entity.m_9236_();
            MinecraftServer serv = world.m_7654_();
            // With no server from the level there is no WorldData for <world>, so the event
            // returns without logging.
            if (serv == null) {
                return ;
            }
            WorldData data = serv.m_129910_();

            // The <player> placeholder is filled from the expiring entity itself. Through double
            // concatenation, x = 12.5 prints as "12.5".
            LogLevel.tetraLog(
                    Component.m_237113_(Component.m_237115_("tetralog.on_item_expire").getString()
                            .replace("<player>", entity.m_5446_().getString())
                            .replace("<x>", x + "")
                            .replace("<y>", y + "")
                            .replace("<z>", z + "")
                            .replace("<world>", data.m_5462_())
                            .replace("<item>", Util.createItemComponent(item.m_41720_()).getString())
                            .replace("<count>", item.m_41613_() + "")
                    ).getString(), 5.0);


        }

}
