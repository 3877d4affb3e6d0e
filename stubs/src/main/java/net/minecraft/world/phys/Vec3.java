// Stand-in for Minecraft's Vec3: a point in the world.
package net.minecraft.world.phys;

import net.minecraft.core.Position;

public class Vec3 implements Position {
    public final double f_82479_;
    public final double f_82480_;
    public final double f_82481_;

    public Vec3(double x, double y, double z) {
        f_82479_ = x;
        f_82480_ = y;
        f_82481_ = z;
    }

    public double m_7096_() {
        return f_82479_;
    }

    public double m_7098_() {
        return f_82480_;
    }

    public double m_7094_() {
        return f_82481_;
    }

    /** closerThan: strictly within the distance. */
    public boolean m_82509_(Position other, double distance) {
        double dx = other.m_7096_() - f_82479_, dy = other.m_7098_() - f_82480_, dz = other.m_7094_() - f_82481_;
        return dx * dx + dy * dy + dz * dz < distance * distance;
    }

    @Override
    public String toString() {
        // Gives the three values split by spaces, as in 1.0 2.0 3.0; Minecraft's Vec3 writes (1.0,
        // 2.0, 3.0).
        return f_82479_ + " " + f_82480_ + " " + f_82481_;
    }
}
