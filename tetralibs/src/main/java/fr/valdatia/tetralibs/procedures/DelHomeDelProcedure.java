/*
 * Backs the delete-home command. Inside the lambda given to GameModeHandler.executeServerOnlyCode,
 * it checks that "homes" is enabled in the loaded config and reads the "name" argument. It then
 * either reports an unknown home or deletes the home and confirms. Each message is a translation
 * key with <name> replaced by the argument, passed through BCKUtils.Text.toStyled. When the
 * feature is disabled, a disabled-homes message is sent instead.
 */
package fr.valdatia.tetralibs.procedures;

import com.mojang.brigadier.arguments.StringArgumentType;
import com.mojang.brigadier.context.CommandContext;

import fr.valdatia.tetralibs.BCKHome;
import fr.valdatia.tetralibs.BCKUtils;
import fr.valdatia.tetralibs.ConfigManager;
import fr.valdatia.tetralibs.GameModeHandler;

import net.minecraft.commands.CommandSourceStack;
import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;

public class DelHomeDelProcedure {
    public static void execute(final CommandContext<CommandSourceStack> arguments, final Entity entity) {
        if (entity == null)
            return;

        // Vérifie si le code doit être exécuté côté serveur ou local
        GameModeHandler.executeServerOnlyCode(() -> {
            // Vérifie si les homes sont activés dans la configuration chargée
            if (ConfigManager.getLoadedConfig().isConfigurationEnabled("homes")) {
                // Suppression d'un home existant
                String home = StringArgumentType.getString(arguments, "name");
                // BCKHome.has receives the raw Entity, so the lookup runs before any Player check.
                if (!BCKHome.has(entity, home)) {
                    if (entity instanceof Player _player && !_player.m_9236_().m_5776_())
                        _player.m_5661_(BCKUtils.Text.toStyled(Component.m_237115_("command.delhome.unknown").getString().replace("<name>", home)), false);
                } else {
                    // Deletion and the success message share one condition, a Player whose
                    // m_9236_().m_5776_() is false. Either both happen or neither does. For a home
                    // named base, the player sees the success text with base in place of <name>.
                    if (entity instanceof Player _player && !_player.m_9236_().m_5776_())
                        BCKHome.delHome(_player, home);
                    if (entity instanceof Player _player && !_player.m_9236_().m_5776_())
                        _player.m_5661_(BCKUtils.Text.toStyled(Component.m_237115_("command.delhome.success").getString().replace("<name>", home)), false);
                }
            } else {
                // Si les homes sont désactivés dans la configuration
                if (entity instanceof Player _player && !_player.m_9236_().m_5776_())
                    _player.m_5661_(BCKUtils.Text.toStyled(Component.m_237115_("tetralibs.config.disabled.homes").getString()), false);
            }
        });
    }
}
