/*
 * Wraps Log4j loggers named after the caller's mod name for console logging at several levels, and
 * appends time-stamped text to files under the game directory. Each call fetches its logger
 * afresh, and write opens, appends to and closes the file every time.
 */
package fr.valdatia.tetralibs;

import java.io.BufferedWriter;
import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.time.LocalDate;
import java.time.LocalTime;
import java.time.format.DateTimeFormatter;

import net.minecraftforge.fml.loading.FMLPaths;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.message.StringFormatterMessageFactory;

public class SuperLog {
    /* TYPES:
    INFO: Simple informations.
    DEBUG: Used for developers only.
    ERROR: Used when an error occurs.
     */

    public static void info(String modName, Object content) {
        // content is passed as an Object, so it is logged as it is, never used as a format string.
        LogManager.getFormatterLogger(modName).info(content);
    }

    public static void debug(String modName, Object content) {
        LogManager.getLogger(modName).debug(content);
    }

    public static void warn(String modName, Object content) {
        LogManager.getLogger(modName).warn(content);
    }

    public static void error(String modName, Object content) {
        LogManager.getLogger(modName).error(content);
    }

    public static void fatal(String modName, Object content) {
        LogManager.getLogger(modName, new StringFormatterMessageFactory()).fatal(content);
    }

    /**
     * Logs content at error level and returns a new Throwable carrying it without throwing, so the
     * caller decides whether to throw it.
     */
    public static Throwable throwable(String modName, String content) {
        Throwable exception = new Throwable(content);
        LogManager.getLogger(modName).error(content);
        return exception;
    }


    public static void write(String text, Boolean inline, String path, String fileName) {

        // path is appended to the game directory text with no separator added, so "/logs" with
        // "a.txt" gives the file a.txt in the logs folder of the game directory.
        File file = new File(FMLPaths.GAMEDIR.get().toString() + path, File.separator + fileName);

        // Creation failures are only printed. The write below still runs, and its own IOException
        // is also only printed.
        if (!file.exists()) {
            SuperLog.debug("TetraLibs", "Creating log file..");
            try {
                file.getParentFile().mkdirs();
                file.createNewFile();
            } catch (IOException exception) {
                exception.printStackTrace();
            }
        }

        LocalTime currentTime = LocalTime.now();
        LocalDate currentDate = LocalDate.now();
        DateTimeFormatter formatter = DateTimeFormatter.ofPattern("HH:mm:ss");
        String formattedTime = currentTime.format(formatter);
        // With inline set, the stamp holds the day, the month as the Month enum prints it (upper
        // case) and the time, and a line break follows. Otherwise only the time is written with no
        // line break, so the next write continues on the same line.
        if (inline) {
            try (FileWriter filewriter = new FileWriter(file, true); BufferedWriter filebw = new BufferedWriter(filewriter)) {
                filebw.write("[" + currentDate.getDayOfMonth() + "/" + currentDate.getMonth() + " "+ formattedTime + "] " + text);
                filebw.newLine();
            } catch (IOException exception) {
                exception.printStackTrace();
            }
        } else {
            try (FileWriter filewriter = new FileWriter(file, true); BufferedWriter filebw = new BufferedWriter(filewriter)) {
                filebw.write("[" + formattedTime + "] " + text);
            } catch (IOException exception) {
                exception.printStackTrace();
            }
        }
    }

}
