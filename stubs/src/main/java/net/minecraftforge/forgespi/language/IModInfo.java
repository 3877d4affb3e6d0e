// Stand-in for Forge's IModInfo: one mod as its mods.toml declares it.
package net.minecraftforge.forgespi.language;

import java.util.List;

public interface IModInfo {
    String getModId();

    List<? extends ModVersion> getDependencies();

    interface ModVersion {
        String getModId();
    }
}
