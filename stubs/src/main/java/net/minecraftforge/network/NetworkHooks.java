// Stand-in for Forge's NetworkHooks: opens a menu for a player, and on this client its registered screen.
package net.minecraftforge.network;

import io.netty.buffer.Unpooled;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.screens.MenuScreens;
import net.minecraft.core.BlockPos;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.MenuProvider;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.inventory.AbstractContainerMenu;

public class NetworkHooks {
    public static void openScreen(ServerPlayer player, MenuProvider provider, BlockPos pos) {
        player.m_5893_(provider);
        Minecraft client = Minecraft.m_91087_();
        // Instead of sending Forge's open-screen packet, the client menu and screen are built
        // here, and only for this client's own player.
        if (client != null && client.f_91074_ != null && client.f_91074_.m_20148_().equals(player.m_20148_())) {
            Inventory inventory = client.f_91074_.m_150109_();
            AbstractContainerMenu menu = player.f_36096_.m_6772_().create(player.f_36096_.f_38840_, inventory, new FriendlyByteBuf(Unpooled.buffer()).m_130064_(pos));
            client.f_91074_.f_36096_ = menu;
            client.m_91152_(MenuScreens.create(menu, inventory, provider.m_5446_()));
        }
    }
}
