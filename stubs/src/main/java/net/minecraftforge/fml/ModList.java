// Stand-in for Forge's ModList: the mods declared by every META-INF/mods.toml on the classpath and in the jars of mods/.
package net.minecraftforge.fml;

import com.electronwill.nightconfig.core.Config;
import com.electronwill.nightconfig.toml.TomlParser;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.jar.JarFile;
import java.util.zip.ZipEntry;

import net.minecraftforge.fml.loading.FMLPaths;
import net.minecraftforge.forgespi.language.IModInfo;

public class ModList {
    private static ModList instance;
    private final List<IModInfo> mods = new ArrayList<>();

    public static ModList get() {
        if (instance == null) {
            instance = new ModList();
            instance.scan();
        }
        return instance;
    }

    private void scan() {
        try {
            for (URL url : Collections.list(ModList.class.getClassLoader().getResources("META-INF/mods.toml"))) {
                try (InputStream in = url.openStream()) {
                    read(in);
                }
            }
            // Jars under mods/ are read on top of the classpath, so a mod found in both is listed
            // twice, and no version or dependency checks are made, unlike Forge's loader.
            File[] jars = FMLPaths.GAMEDIR.get().resolve("mods").toFile().listFiles((dir, name) -> name.endsWith(".jar"));
            for (File file : jars == null ? new File[0] : jars) {
                try (JarFile jar = new JarFile(file)) {
                    ZipEntry entry = jar.getEntry("META-INF/mods.toml");
                    if (entry != null) {
                        read(jar.getInputStream(entry));
                    }
                }
            }
        } catch (IOException e) {
            throw new IllegalStateException("Cannot read mods.toml", e);
        }
    }

    private void read(InputStream in) throws IOException {
        try (Reader reader = new InputStreamReader(in, StandardCharsets.UTF_8)) {
            Config toml = new TomlParser().parse(reader);
            List<Config> declared = toml.getOrElse("mods", List.of());
            for (Config mod : declared) {
                String modId = mod.get("modId");
                List<Config> deps = toml.getOrElse(List.of("dependencies", modId), List.of());
                // Each dependency keeps only its modId, and its version range, ordering and side
                // are dropped.
                List<IModInfo.ModVersion> versions = deps.stream().<IModInfo.ModVersion>map(dep -> () -> dep.get("modId")).toList();
                mods.add(new IModInfo() {
                    public String getModId() {
                        return modId;
                    }

                    public List<? extends ModVersion> getDependencies() {
                        return versions;
                    }
                });
            }
        }
    }

    public List<IModInfo> getMods() {
        return mods;
    }

    public boolean isLoaded(String modId) {
        return mods.stream().anyMatch(mod -> mod.getModId().equals(modId));
    }
}
