package fr.valdatia.tetralibs.example;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.PrintStream;
import java.io.UncheckedIOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Comparator;
import java.util.jar.JarEntry;
import java.util.jar.JarOutputStream;
import java.util.stream.Stream;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;

/**
 * Each test gets a new world of its own, in the game directory (the working directory, which the
 * tests empty once), and its host; run() returns what the lines printed. The game directory's mods/
 * holds two mods: "addon", which depends on tetra_libs, and "create".
 */
public abstract class HostTest {
    /**
     * Shared by every subclass. The class name in the world name also keeps worlds of different
     * test classes apart.
     */
    private static int worlds;
    protected Host host;
    protected String world;
    /** What starting the host printed. */
    protected String started;

    static {
        // A static block runs once per JVM, so leftovers of earlier runs are removed before the
        // first host starts. The mods are written afresh after that.
        for (String folder : new String[] { "saves", "tetralibs", "mods", "logs" }) {
            delete(Path.of(folder));
        }
        modJar("addon", "[[dependencies.addon]]\nmodId=\"tetra_libs\"\n");
        modJar("create", "");
    }

    @BeforeEach
    void startHost() {
        // Pre-increment, so the first world of a class is "<Class>-1".
        world = getClass().getSimpleName() + "-" + ++worlds;
        started = capture(() -> host = new Host(world));
    }

    @AfterEach
    void stopHost() {
        // A test that stops the host itself sets host to null, so it is not stopped twice.
        if (host != null) {
            run("stop");
        }
    }

    protected String run(String... lines) {
        return capture(() -> {
            for (String line : lines) {
                host.run(line);
            }
        });
    }

    /** Stops the host, then starts a new one on the same world; returns what the start printed. */
    protected String restart() {
        run("stop");
        // started is reassigned, so it always holds the output of the latest start.
        return started = capture(() -> host = new Host(world));
    }

    /** Writes a file of the world, such as "config/tetra_config.json", before a restart reads it. */
    protected void writeWorldFile(String path, String text) {
        try {
            Path file = Path.of("saves", world, path);
            Files.createDirectories(file.getParent());
            Files.writeString(file, text);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    protected File worldFile(String path) {
        return Path.of("saves", world, path).toFile();
    }

    protected static String capture(Runnable work) {
        PrintStream original = System.out;
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        // The real stream is restored in finally even if work throws. The capture is echoed only
        // when work completes, so output still shows in the test log.
        System.setOut(new PrintStream(out, true));
        try {
            work.run();
        } finally {
            System.setOut(original);
        }
        original.print(out);
        return out.toString();
    }

    private static void modJar(String modId, String dependencies) {
        try {
            Files.createDirectories(Path.of("mods"));
            try (JarOutputStream jar = new JarOutputStream(Files.newOutputStream(Path.of("mods", modId + ".jar")))) {
                jar.putNextEntry(new JarEntry("META-INF/mods.toml"));
                jar.write(("[[mods]]\nmodId=\"" + modId + "\"\n" + dependencies).getBytes());
            }
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    private static void delete(Path root) {
        if (Files.exists(root)) {
            try (Stream<Path> files = Files.walk(root)) {
                // Reverse order visits children before their folders, so each folder is empty when
                // it is deleted.
                files.sorted(Comparator.reverseOrder()).forEach(path -> path.toFile().delete());
            } catch (IOException e) {
                throw new UncheckedIOException(e);
            }
        }
    }
}
