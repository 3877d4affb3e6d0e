/*
 * Lists a player's homes in chat. Inside the lambda given to
 * GameModeHandler.executeServerOnlyCode, with "homes" enabled in the loaded config, it sends a
 * no-homes message when BCKHome.count returns 0. Otherwise it sends a header with the player's
 * name and home count, one line for each element of the array from BCKHome.homes, and a footer.
 * Each element is read as a JSON object, and missing fields get defaults, so an incomplete entry
 * still prints a line. Every message goes only to a Player whose m_9236_().m_5776_() is false.
 */
package fr.valdatia.tetralibs.procedures;

import com.google.gson.JsonObject;

import fr.valdatia.tetralibs.BCKHome;
import fr.valdatia.tetralibs.BCKUtils;
import fr.valdatia.tetralibs.ConfigManager;
import fr.valdatia.tetralibs.GameModeHandler;

import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;

public class HomesGetProcedure {
    public static void execute(final Entity entity) {
        if (entity == null)
            return;

        // Exécute le code uniquement côté serveur
        GameModeHandler.executeServerOnlyCode(() -> {
            // Vérifie si la condition "homes" est activée dans la configuration
            if (ConfigManager.getLoadedConfig().isConfigurationEnabled("homes")) {
                // With a count of 0, only this message is sent: there is no header, no list and no
                // footer.
                if (BCKHome.count(entity) == 0) {
                    if (entity instanceof Player _player && !_player.m_9236_().m_5776_())
                        _player.m_5661_(BCKUtils.Text.toStyled(Component.m_237115_("command.homes.no_homes").getString().replace("<player>", entity.m_7755_().getString())), false);
                } else {
                    // Message d'en-tête
                    if (entity instanceof Player _player && !_player.m_9236_().m_5776_())
                        _player.m_5661_(BCKUtils.Text.toStyled(Component.m_237115_("command.homes.his.homes.top").getString().replace("<player>", entity.m_7755_().getString()).replace("<count>", "" + BCKHome.count(entity))), false);

                    // Affiche chaque home du joueur
                    if (entity instanceof Player _player && !_player.m_9236_().m_5776_())
                        for (int i = 0; i < BCKHome.homes(_player).size(); i++) {
                            // BCKHome.homes is called again for the loop bound and for each
                            // element, so each pass reads it anew.
                            JsonObject home = BCKHome.homes(_player).get(i).getAsJsonObject();

                            // Name and dimension fall back to "Inconnu" and "Inconnue", and each
                            // missing coordinate falls back to 0.0.
                            String name = home.has("name") ? home.get("name").getAsString() : "Inconnu";
                            String dimension = home.has("dimension") ? home.get("dimension").getAsString() : "Inconnue";
                            double x = home.has("x") ? home.get("x").getAsDouble() : 0.0;
                            double y = home.has("y") ? home.get("y").getAsDouble() : 0.0;
                            double z = home.has("z") ? home.get("z").getAsDouble() : 0.0;

                            // Récupérer le message de la traduction
                            String template = Component.m_237115_("command.homes.player.homes.middle").getString();

                            // Remplacer les placeholders par les valeurs correspondantes
                            String homeText = template.replace("<num>", String.valueOf(i + 1))
                                    .replace("<name>", name)
                                    .replace("<dimension>", dimension)
                                    .replace("<x>", String.format("%.2f", x))
                                    .replace("<y>", String.format("%.2f", y))
                                    .replace("<z>", String.format("%.2f", z));

                            // Envoie le message formaté au joueur
                            _player.m_5661_(Component.m_237113_(homeText), false);
                        }

                    // Message de fin
                    if (entity instanceof Player _player && !_player.m_9236_().m_5776_())
                        _player.m_5661_(BCKUtils.Text.toStyled(Component.m_237115_("command.homes.player.homes.bottom").getString()), false);
                }
            } else {
                // Si les homes sont désactivés dans la configuration
                if (entity instanceof Player _player && !_player.m_9236_().m_5776_())
                    _player.m_5661_(BCKUtils.Text.toStyled(Component.m_237115_("tetralibs.config.disabled.homes").getString()), false);
            }
        });
    }
}
