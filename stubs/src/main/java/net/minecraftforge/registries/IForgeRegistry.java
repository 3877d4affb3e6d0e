// Stand-in for Forge's IForgeRegistry: entries by id, with an optional default value for unknown ids.
package net.minecraftforge.registries;

import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.Map;

import net.minecraft.resources.ResourceLocation;

public interface IForgeRegistry<V> {
    V getValue(ResourceLocation key);

    ResourceLocation getKey(V value);

    Collection<V> getValues();

    boolean containsKey(ResourceLocation key);

    void register(ResourceLocation key, V value);

    static <V> IForgeRegistry<V> create(String defaultKey) {
        Map<ResourceLocation, V> entries = new LinkedHashMap<>();
        return new IForgeRegistry<>() {
            public V getValue(ResourceLocation key) {
                V value = entries.get(key);
                return value != null || defaultKey == null ? value : entries.get(new ResourceLocation(defaultKey));
            }

            public ResourceLocation getKey(V value) {
                return entries.entrySet().stream().filter(e -> e.getValue() == value).map(Map.Entry::getKey).findFirst()
                        .orElse(defaultKey == null ? null : new ResourceLocation(defaultKey));
            }

            public Collection<V> getValues() {
                return entries.values();
            }

            public boolean containsKey(ResourceLocation key) {
                return entries.containsKey(key);
            }

            public void register(ResourceLocation key, V value) {
                // A repeated key replaces the earlier value, and registering works at any time,
                // where Forge refuses writes once a registry is frozen.
                entries.put(key, value);
            }
        };
    }
}
