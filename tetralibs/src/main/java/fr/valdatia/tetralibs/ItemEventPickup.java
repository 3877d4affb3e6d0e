/*
 * On every item pickup event on the Forge bus, fills the translated template
 * tetralog.on_item_pickup with the picker's name, position, world name, item name and stack count,
 * and hands the text to LogLevel.tetraLog with 5.0.
 */
package fr.valdatia.tetralibs;

import net.minecraft.network.chat.Component;
import net.minecraft.server.MinecraftServer;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.storage.WorldData;
import net.minecraftforge.event.entity.player.EntityItemPickupEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber(modid = "tetra_libs", bus = Mod.EventBusSubscriber.Bus.FORGE)
public class ItemEventPickup {

    @SubscribeEvent
    public static void onItemPickedUp(EntityItemPickupEvent event) {
        Entity player = event.getEntity();
        ItemStack item = event.getItem().m_32055_();
        double x = player.m_20185_(), y = player.m_20186_(), z = player.m_20189_();
        LevelAccessor world = player.m_9236_();
        MinecraftServer serv = world.m_7654_();
        // Without a server the world name for <world> cannot be read, so the pickup is not logged.
        if(serv == null) return;
        WorldData data = serv.m_129910_();
        // Each placeholder is replaced in turn on the resolved text. Coordinates are raw doubles,
        // so x = 12.5 becomes "12.5". A placeholder the template lacks is simply not filled.
        LogLevel.tetraLog(
            Component.m_237113_(
                    Component.m_237115_("tetralog.on_item_pickup").getString()
                        .replace("<player>", player.m_5446_().getString())
                        .replace("<x>", "" + x)
                        .replace("<y>", "" + y)
                        .replace("<z>", "" + z)
                        .replace("<world>", data.m_5462_())
                        .replace("<item>",  Util.createItemComponent(item.m_41720_()).getString())
                        .replace("<count>", "" + item.m_41613_())
                    ).getString(), 5.0);

                    
    }
}
