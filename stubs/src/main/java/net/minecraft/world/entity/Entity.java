// Stand-in for Minecraft's Entity: id, UUID, name, level, position and rotation, and its attached capabilities.
package net.minecraft.world.entity;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import net.minecraft.commands.CommandSourceStack;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.network.chat.Component;
import net.minecraft.server.MinecraftServer;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.common.capabilities.Capability;
import net.minecraftforge.common.capabilities.ICapabilityProvider;
import net.minecraftforge.common.util.LazyOptional;
import net.minecraftforge.event.AttachCapabilitiesEvent;

public abstract class Entity implements ICapabilityProvider {
    private static int nextId;
    private final int id = ++nextId;
    private final EntityType<?> type;
    private final List<ICapabilityProvider> capabilities = new ArrayList<>();
    protected Level level;
    protected UUID uuid = UUID.randomUUID();
    private double x, y, z;
    private float yRot, xRot;
    private boolean shiftKeyDown;

    protected Entity(EntityType<?> type, Level level) {
        this.type = type;
        this.level = level;
        AttachCapabilitiesEvent<Entity> event = new AttachCapabilitiesEvent<>(Entity.class, this);
        MinecraftForge.EVENT_BUS.post(event);
        capabilities.addAll(event.getCapabilities().values());
    }

    @Override
    public <T> LazyOptional<T> getCapability(Capability<T> cap, Direction side) {
        return capabilities.stream().map(provider -> provider.getCapability(cap, side)).filter(LazyOptional::isPresent).findFirst()
                .orElse(LazyOptional.empty());
    }

    public int m_19879_() {
        return id;
    }

    public UUID m_20148_() {
        return uuid;
    }

    public String m_20149_() {
        return uuid.toString();
    }

    public Component m_7755_() {
        // No custom name is held here, so the type's translated name is always returned, while
        // Minecraft returns a custom name when one is set.
        return Component.m_237115_(type.descriptionId);
    }

    public Component m_5446_() {
        // This gives the plain name, while Minecraft adds team formatting and a hover event.
        return m_7755_();
    }

    public Level m_9236_() {
        return level;
    }

    public MinecraftServer m_20194_() {
        return level.m_7654_();
    }

    public double m_20185_() {
        return x;
    }

    public double m_20186_() {
        return y;
    }

    public double m_20189_() {
        return z;
    }

    /** position */
    public Vec3 m_20182_() {
        return new Vec3(x, y, z);
    }

    public BlockPos m_20183_() {
        return BlockPos.m_274561_(x, y, z);
    }

    public float m_146908_() {
        return yRot;
    }

    public float m_146909_() {
        return xRot;
    }

    /** setYRot */
    public void m_146922_(float value) {
        yRot = value;
    }

    /** setXRot */
    public void m_146926_(float value) {
        xRot = value;
    }

    public boolean m_6144_() {
        return shiftKeyDown;
    }

    /** setShiftKeyDown */
    public void m_20260_(boolean value) {
        shiftKeyDown = value;
    }

    /** setPos */
    public void m_6034_(double x, double y, double z) {
        // Only the coordinates change here, while Minecraft also moves the bounding box and chunk
        // section.
        this.x = x;
        this.y = y;
        this.z = z;
    }

    /** teleportTo, in the entity's own level */
    public void m_6021_(double x, double y, double z) {
        m_6034_(x, y, z);
    }

    public void m_213846_(Component message) {
    }

    /** createCommandSourceStack: entities other than players run commands at level 0. */
    public CommandSourceStack m_20203_() {
        return new CommandSourceStack(this, m_20182_(), level, 0, m_20194_());
    }
}
