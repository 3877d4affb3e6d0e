// Stand-in for Forge's FMLPaths: the game directory is the working directory, as in the game.
package net.minecraftforge.fml.loading;

import java.nio.file.Path;
import java.nio.file.Paths;

public enum FMLPaths {
    GAMEDIR;

    public Path get() {
        return Paths.get("").toAbsolutePath();
    }
}
