// Stand-in for Blaze3d's Window: a window that is not fullscreen.
package com.mojang.blaze3d.platform;

public class Window {
    public long m_85439_() {
        return 1L;
    }

    public boolean m_85440_() {
        return false;
    }
}
