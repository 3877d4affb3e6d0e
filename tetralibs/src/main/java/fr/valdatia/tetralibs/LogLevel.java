/*
 * Routes a titled message by a numeric level to the server console, to players whose stored level
 * matches, or to both. Each player's level is a double kept under "tetralog.level" through
 * Userdata; get reads it and set writes it. tetraLog chooses a target from the level.
 * sendMessageToPlayers then filters the server's players against that target, and the three number
 * helpers decode the 6.x form.
 */
package fr.valdatia.tetralibs;

import net.minecraft.network.chat.Component;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.Entity;
import net.minecraftforge.server.ServerLifecycleHooks;

public class LogLevel {
    public static String[] defaultLog = "0|1|2|3|4|5".split("\\|");

    /**
     * With no running server the message reaches only the console. Levels 1 to 5 target players
     * and 6.0 targets only the console. 6.x targets the console and player level x. Any other
     * value reaches only players whose stored level equals it exactly, so 2.5 reaches only players
     * stored at 2.5.
     */
    public static void tetraLog(String title, String text, double level, boolean only) {
        MinecraftServer server = ServerLifecycleHooks.getCurrentServer();

        // Log the message to the console
        if (server == null) {
            SuperLog.info(title, text);
            return;
        }

        Iterable<ServerPlayer> players = server.m_6846_().m_11314_();
        String formatted = title + " " + text;

        if (level == 1.0) {
            sendMessageToPlayers(players, formatted, level, only, 1);
        } else if (level == 2.0) {
            sendMessageToPlayers(players, formatted, level, only, 2);
        } else if (level == 3.0) {
            sendMessageToPlayers(players, formatted, level, only, 3);
        } else if (level == 4.0) {
            sendMessageToPlayers(players, formatted, level, only, 4);
        } else if (level == 5.0) {
            sendMessageToPlayers(players, formatted, level, only, 5);
        } else if (level == 6.0) {
            SuperLog.info(title, text);
        } else if (startsWithSixStrict(level) && hasDecimalPoint(level)) {
            // 6.x logs to the console and to players of level x
            int num = (int) Math.round(getDecimalPart(level) * 10);
            SuperLog.info(title, text);
            sendMessageToPlayers(players, formatted, level, only, num);
        } else {
            for (ServerPlayer player : players) {
                if (get(player) == level) {
                    player.m_5661_(Component.m_237113_(formatted), false);
                }
            }
        }
    }


    /**
     * With only set, a player receives the message when their level equals targetLevel. Otherwise
     * the loop sends it once to players whose level is a whole number from targetLevel to 5. So
     * target 3 reaches levels 3, 4 and 5, and a target above 5 reaches nobody.
     */
    private static void sendMessageToPlayers(Iterable<ServerPlayer> players, String message, double level, boolean only, int targetLevel) {
        for (ServerPlayer player : players) {
            if (only) {
                if (get(player) == targetLevel) {
                    player.m_5661_(Component.m_237113_(message), false);
                }
            } else {
                for (int i = targetLevel; i <= 5; i++) {
                    if (get(player) == i && get(player) > 0) {
                        player.m_5661_(Component.m_237113_(message), false);
                    }
                }
            }
        }
    }


    public static void tetraLog(String title, String text, double level) {
        tetraLog(title, text, level, false);
    }

    public static void tetraLog(String text, double level, boolean only) {
        // The default title fills "<more>" with the level between colour codes. Removing ".0"
        // turns 3.0 into 3, but it also cuts inside other numbers, so 6.05 shows as 65.
        tetraLog(Component.m_237115_("tetra_libs.log_level.default_title").getString().replace("<more>", ("§6/§d" + level + "§6").replace(".0", "")), text, level, only);
    }

    public static void tetraLog(String text, double level) {
        tetraLog(Component.m_237115_("tetra_libs.log_level.default_title").getString().replace("<more>", ("§6/§d" + level + "§6").replace(".0", "")), text, level, false);
    }


    public static double get(Entity entity) {
        return ((DataWrapper) Userdata.data("tetralog.level", entity.m_9236_(), entity)).getDouble();
    }

    public static void set(Entity entity, double num, boolean callback) {
        Userdata.data("tetralog.level", "set", Double.valueOf(num), entity.m_9236_(), entity);
        if (callback) {
            SuperLog.info("TetraLibs/LogLevel", "tetra_log of " + entity.m_5446_().getString() + " has been set to " + num);
        }
    }

    public static void set(Entity entity, double num) {
        set(entity, num, false);
    }

    /**
     * True when the integer part's text, sign removed, is exactly "6": 6.7 passes, while 16.5 and
     * 60.5 do not.
     */
    public static boolean startsWithSixStrict(double number) {
        String numberStr = String.valueOf(number);

        // Gérer les nombres négatifs en supprimant le signe moins temporairement
        if (number < 0) {
            numberStr = numberStr.substring(1);
        }

        // Séparer la partie entière et décimale si nécessaire
        String[] parts = numberStr.split("\\.");

        // Vérifier si la partie entière commence par 6
        return parts[0].equals("6");
    }

    public static boolean hasDecimalPoint(double number) {
        return number % 1 != 0;
    }


    /**
     * Distance above the floor: 6.3 gives about 0.3, and -6.3 gives 0.7 because its floor is -7.
     */
    public static double getDecimalPart(double number) {
        return Math.abs(number - Math.floor(number));
    }
}
