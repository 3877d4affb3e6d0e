/*
 * Lists the homes of the player named by the command's "player" argument to the entity that ran
 * the command. The target is resolved before the server-only block, so a bad argument throws
 * CommandSyntaxException to the caller. Inside that block it first checks that the homes feature
 * is enabled in the loaded config, then that the target has any homes. Only then does it send a
 * header with the target's name and home count, one line per home, and a footer.
 */
package fr.valdatia.tetralibs.procedures;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.mojang.brigadier.context.CommandContext;
import com.mojang.brigadier.exceptions.CommandSyntaxException;

import fr.valdatia.tetralibs.BCKHome;
import fr.valdatia.tetralibs.BCKUtils;
import fr.valdatia.tetralibs.ConfigManager;
import fr.valdatia.tetralibs.GameModeHandler;

import net.minecraft.commands.CommandSourceStack;
import net.minecraft.commands.arguments.EntityArgument;
import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;

/**
 * Lists the homes of the player named by the "player" argument to the entity who asked, with the
 * messages of HomesGetProcedure.
 */
public class HomesPlayerGetProcedure {
    /**
     * A null entity returns at once, before the "player" argument is even resolved.
     */
    public static void execute(final CommandContext<CommandSourceStack> arguments, final Entity entity) throws CommandSyntaxException {
        if (entity == null)
            return;
        Player target = EntityArgument.m_91474_(arguments, "player");

        GameModeHandler.executeServerOnlyCode(() -> {
            // Messages go only to a Player; any other entity that ran the command gets nothing.
            if (!(entity instanceof Player _player) || _player.m_9236_().m_5776_())
                return;
            if (!ConfigManager.getLoadedConfig().isConfigurationEnabled("homes")) {
                _player.m_5661_(BCKUtils.Text.toStyled(Component.m_237115_("tetralibs.config.disabled.homes").getString()), false);
            } else if (BCKHome.count(target) == 0) {
                _player.m_5661_(BCKUtils.Text.toStyled(Component.m_237115_("command.homes.no_homes").getString().replace("<player>", target.m_7755_().getString())), false);
            } else {
                JsonArray homes = BCKHome.homes(target);
                _player.m_5661_(BCKUtils.Text.toStyled(Component.m_237115_("command.homes.his.homes.top").getString().replace("<player>", target.m_7755_().getString()).replace("<count>", "" + homes.size())), false);
                // Homes are numbered from 1, so index 0 shows <num> as 1. Each coordinate is
                // printed with two decimals, so an x of 12.3456 shows as 12.35.
                for (int i = 0; i < homes.size(); i++) {
                    // Each home is read as a JSON object with name, dimension, x, y and z, in the
                    // order BCKHome.homes returns them.
                    JsonObject home = homes.get(i).getAsJsonObject();
                    _player.m_5661_(Component.m_237113_(Component.m_237115_("command.homes.player.homes.middle").getString().replace("<num>", String.valueOf(i + 1))
                            .replace("<name>", home.get("name").getAsString()).replace("<dimension>", home.get("dimension").getAsString())
                            .replace("<x>", String.format("%.2f", home.get("x").getAsDouble())).replace("<y>", String.format("%.2f", home.get("y").getAsDouble()))
                            .replace("<z>", String.format("%.2f", home.get("z").getAsDouble()))), false);
                }
                _player.m_5661_(BCKUtils.Text.toStyled(Component.m_237115_("command.homes.player.homes.bottom").getString()), false);
            }
        });
    }
}
