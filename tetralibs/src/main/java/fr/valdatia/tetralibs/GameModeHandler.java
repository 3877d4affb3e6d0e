package fr.valdatia.tetralibs;

import net.minecraftforge.server.ServerLifecycleHooks;

/**
 * Runs code only while a server (dedicated or integrated) is running.
 */
public class GameModeHandler {
    public static void executeServerOnlyCode(Runnable code) {
        // Runs code at once on the calling thread, or drops it silently when no server exists.
        if (ServerLifecycleHooks.getCurrentServer() != null) {
            code.run();
        }
    }
}
