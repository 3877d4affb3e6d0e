// Stand-in for Minecraft's WorldData: the saved world's settings, here its name.
package net.minecraft.world.level.storage;

public interface WorldData {
    String m_5462_();
}
