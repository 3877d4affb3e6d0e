// Stand-in for Minecraft's CommandSourceStack: who runs a command, where, and at which permission level.
package net.minecraft.commands;

import java.util.function.Supplier;

import net.minecraft.network.chat.Component;
import net.minecraft.server.MinecraftServer;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;

/**
 * sendSuccess ignores broadcastToAdmins, where Minecraft also tells operators, and a source with
 * no entity prints to standard output instead of the server's log.
 */
public class CommandSourceStack {
    private final Entity entity;
    private final Vec3 position;
    private final Level level;
    private final int permission;
    private final MinecraftServer server;

    public CommandSourceStack(Entity entity, Vec3 position, Level level, int permission, MinecraftServer server) {
        this.entity = entity;
        this.position = position;
        this.level = level;
        this.permission = permission;
        this.server = server;
    }

    public boolean m_6761_(int level) {
        return permission >= level;
    }

    public Vec3 m_81371_() {
        return position;
    }

    public Entity m_81373_() {
        return entity;
    }

    public Level getUnsidedLevel() {
        return level;
    }

    /** getServer */
    public MinecraftServer m_81377_() {
        return server;
    }

    /** sendSuccess */
    public void m_288197_(Supplier<Component> message, boolean broadcastToAdmins) {
        tell(message.get());
    }

    /** sendFailure */
    public void m_81352_(Component message) {
        tell(message);
    }

    private void tell(Component message) {
        if (entity == null) {
            System.out.println("[console] " + message);
        } else {
            entity.m_213846_(message);
        }
    }
}
