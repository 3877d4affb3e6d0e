// Stand-in for Minecraft's Language: en_us.json of "minecraft" and of every mod, read from the classpath.
package net.minecraft.locale;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.stream.Stream;

import net.minecraftforge.fml.ModList;
import net.minecraftforge.forgespi.language.IModInfo;

/**
 * Entries load once, on the first getInstance call, and never change, where Minecraft swaps in the
 * selected language whenever resource packs reload.
 */
public class Language {
    private static Language instance;
    private final Map<String, String> entries = new HashMap<>();

    /** getInstance */
    public static Language m_128107_() {
        if (instance == null) {
            instance = new Language();
            Stream.concat(Stream.of("minecraft"), ModList.get().getMods().stream().map(IModInfo::getModId)).distinct().forEach(instance::load);
        }
        return instance;
    }

    private void load(String namespace) {
        try {
            for (URL url : Collections.list(Language.class.getClassLoader().getResources("assets/" + namespace + "/lang/en_us.json"))) {
                try (Reader reader = new InputStreamReader(url.openStream(), StandardCharsets.UTF_8)) {
                    entries.putAll(new Gson().<Map<String, String>>fromJson(reader, new TypeToken<Map<String, String>>() {}.getType()));
                }
            }
        } catch (IOException e) {
            throw new IllegalStateException("Cannot read the language of " + namespace, e);
        }
    }

    /** getOrDefault: an unknown key reads as the key, as in the game. */
    public String m_6834_(String key) {
        return entries.getOrDefault(key, key);
    }
}
