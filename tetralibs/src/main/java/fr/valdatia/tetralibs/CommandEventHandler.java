/*
 * Logs each Forge CommandEvent through LogLevel.tetraLog, filling the translated
 * tetralog.on_command text with the raw command string and the sender's display name.
 */
package fr.valdatia.tetralibs;

import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.Entity;
import net.minecraftforge.event.CommandEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber(modid = "tetra_libs", bus = Mod.EventBusSubscriber.Bus.FORGE)
public class CommandEventHandler {
    @SubscribeEvent
    public static void onCommandEvent(CommandEvent event) {
        String command = event.getParseResults().getReader().getString();
        Entity sender = event.getParseResults().getContext().getSource().m_81373_();

        // This fallback name is kept when the command source has no entity, such as the server
        // console.
        String player = "Server";
        // Handle player
        if (sender != null) {
            player = sender.m_5446_().getString();
        }

        LogLevel.tetraLog(Component.m_237113_(Component.m_237115_("tetralog.on_command").getString()
                .replace("<player>", player)
                .replace("<cmd>", command)).getString(), 4.0);
    }
}
