// Stand-in for Blaze3d's InputConstants: whether a key is held, from the client's held keys.
package com.mojang.blaze3d.platform;

import net.minecraft.client.Minecraft;

public class InputConstants {
    public static boolean m_84830_(long window, int key) {
        // The window argument is ignored here, unlike the real GLFW key query.
        return Minecraft.m_91087_().heldKeys.contains(key);
    }
}
