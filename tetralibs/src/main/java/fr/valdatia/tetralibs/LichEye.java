package fr.valdatia.tetralibs;

import net.minecraftforge.server.ServerLifecycleHooks;

/**
 * The Lich Eye, deployed on a world whose config turns on lich_eye.
 */
public class LichEye {
    public static void deploy() {
        // Call only while a server runs, since the current server is used directly.
        SuperLog.info("TetraLibs/LichEye", "The Lich Eye now watches over " + ServerLifecycleHooks.getCurrentServer().m_129910_().m_5462_() + ".");
    }
}
