// Stand-in for Minecraft's client: the game directory, a window, the keys held, the open screen and the client's own player.
package net.minecraft.client;

import com.mojang.blaze3d.platform.Window;

import java.io.File;
import java.util.HashSet;
import java.util.Set;

import net.minecraft.client.gui.Font;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.client.multiplayer.ClientPacketListener;
import net.minecraft.client.player.LocalPlayer;

public class Minecraft {
    private static Minecraft instance;
    public final File f_91069_;
    public final Font f_91062_ = new Font();
    public LocalPlayer f_91074_;
    public Screen f_91080_;
    /** The keys held down, by GLFW key code. */
    public final Set<Integer> heldKeys = new HashSet<>();
    private final Window window = new Window();
    private final ClientPacketListener connection = new ClientPacketListener();

    public Minecraft(File gameDirectory) {
        f_91069_ = gameDirectory;
        instance = this;
    }

    public static Minecraft m_91087_() {
        return instance;
    }

    /** setScreen: the new screen is laid out at 427x240. */
    public void m_91152_(Screen screen) {
        f_91080_ = screen;
        if (screen != null) {
            screen.m_6575_(this, 427, 240);
        }
    }

    public Window m_91268_() {
        return window;
    }

    public ClientPacketListener m_91403_() {
        return connection;
    }
}
