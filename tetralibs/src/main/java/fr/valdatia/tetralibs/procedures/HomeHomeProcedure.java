/*
 * Backs the home command. Inside the lambda given to GameModeHandler.executeServerOnlyCode, when
 * "homes" is enabled in the loaded config, it checks the "name" argument with BCKHome.has. It then
 * either sends the unknown-home message with <name> filled in or calls BCKHome.home. When the
 * feature is disabled, a Player whose m_9236_().m_5776_() is false gets the disabled-homes
 * message.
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

public class HomeHomeProcedure {
    public static void execute(final CommandContext<CommandSourceStack> arguments, final Entity entity) {
        if (entity == null)
            return;

        // Exécute le code uniquement côté serveur
        GameModeHandler.executeServerOnlyCode(() -> {
            // Vérifie si la configuration des homes est activée
            if (ConfigManager.getLoadedConfig().isConfigurationEnabled("homes")) {
                // Téléporte le joueur au home s'il existe
                String home = StringArgumentType.getString(arguments, "name");
                if (!BCKHome.has(entity, home)) {
                    if (entity instanceof Player _player && !_player.m_9236_().m_5776_())
                        _player.m_5661_(BCKUtils.Text.toStyled(Component.m_237115_("command.home.unknown").getString().replace("<name>", home)), false);
                } else {
                    // Unlike the message branches, this call has no Player check, so any entity
                    // that has the home is passed to BCKHome.home.
                    BCKHome.home(entity, home);
                }
            } else {
                // Si les homes sont désactivés dans la configuration
                if (entity instanceof Player _player && !_player.m_9236_().m_5776_())
                    _player.m_5661_(BCKUtils.Text.toStyled(Component.m_237115_("tetralibs.config.disabled.homes").getString()), false);
            }
        });
    }
}
