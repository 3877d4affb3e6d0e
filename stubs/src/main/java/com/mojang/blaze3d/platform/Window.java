// Stand-in for Blaze3d's Window: the game window, known by its handle.
package com.mojang.blaze3d.platform;

public class Window {
    public long m_85439_() {
        // A fixed 1L, not a real GLFW window handle.
        return 1L;
    }
}
