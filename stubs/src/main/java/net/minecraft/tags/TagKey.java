// Stand-in for Minecraft's TagKey: a tag read, as the game reads it, from data/<ns>/tags/<folder>/<path>.json on the classpath and in the world's datapacks.
package net.minecraft.tags;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.File;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.MinecraftServer;
import net.minecraft.world.level.storage.LevelResource;
import net.minecraftforge.server.ServerLifecycleHooks;

public class TagKey<T> {
    private final String folder;
    private final ResourceLocation location;

    TagKey(String folder, ResourceLocation location) {
        this.folder = folder;
        this.location = location;
    }

    public boolean contains(ResourceLocation id) {
        // Tags are read again on every call, while Minecraft loads them once per data reload.
        String file = "data/" + location.m_135827_() + "/tags/" + folder + "/" + location.m_135815_() + ".json";
        try {
            List<URL> sources = new ArrayList<>(Collections.list(TagKey.class.getClassLoader().getResources(file)));
            MinecraftServer server = ServerLifecycleHooks.getCurrentServer();
            File[] packs = server == null ? null : server.m_129843_(LevelResource.f_78182_).resolve("datapacks").toFile().listFiles();
            for (File pack : packs == null ? new File[0] : packs) {
                File tag = new File(pack, file);
                if (tag.isFile()) {
                    sources.add(tag.toURI().toURL());
                }
            }
            // Values from all sources are merged and any replace flag is ignored, unlike
            // Minecraft.
            for (URL source : sources) {
                try (Reader reader = new InputStreamReader(source.openStream(), StandardCharsets.UTF_8)) {
                    JsonObject json = JsonParser.parseReader(reader).getAsJsonObject();
                    for (JsonElement value : json.getAsJsonArray("values")) {
                        // Object entries that carry an id are skipped here, though Minecraft
                        // accepts them.
                        if (value.isJsonPrimitive() && new ResourceLocation(value.getAsString()).equals(id)) {
                            return true;
                        }
                    }
                }
            }
            return false;
        } catch (IOException e) {
            throw new IllegalStateException("Cannot read tag " + location, e);
        }
    }
}
