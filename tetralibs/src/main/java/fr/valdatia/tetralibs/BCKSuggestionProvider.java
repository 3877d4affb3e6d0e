/*
 * Builds Brigadier suggestion providers from a fixed array of strings; the returned lambda runs on
 * each suggestion request and matches the lowercased input against each lowercased entry.
 */
package fr.valdatia.tetralibs;

import com.mojang.brigadier.suggestion.SuggestionProvider;

import java.util.Locale;

import net.minecraft.commands.CommandSourceStack;

public class BCKSuggestionProvider {
    /**
     * Offers the strings that start with what has been typed, case ignored.
     */
    public static SuggestionProvider<CommandSourceStack> createSuggestionProviderFromList(String[] list) {
        return (context, builder) -> {
            // Empty input matches every entry, since any string starts with the empty string.
            String typed = builder.getRemaining().toLowerCase(Locale.ROOT);
            for (String suggestion : list) {
                if (suggestion.toLowerCase(Locale.ROOT).startsWith(typed)) {
                    builder.suggest(suggestion);
                }
            }
            return builder.buildFuture();
        };
    }
}
