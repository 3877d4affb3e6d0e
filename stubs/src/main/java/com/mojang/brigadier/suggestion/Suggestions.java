// Stand-in for Brigadier's Suggestions: a sorted, de-duplicated list of completions.
package com.mojang.brigadier.suggestion;

import java.util.Collection;
import java.util.Comparator;
import java.util.List;
import java.util.TreeMap;
import java.util.concurrent.CompletableFuture;

public class Suggestions {
    private final List<Suggestion> list;

    public Suggestions(Collection<Suggestion> suggestions) {
        // Sorts and drops repeated texts here; Brigadier's constructor keeps the given list,
        // leaving that to create and merge.
        TreeMap<String, Suggestion> unique = new TreeMap<>(
                String.CASE_INSENSITIVE_ORDER.thenComparing(Comparator.naturalOrder()));
        for (Suggestion suggestion : suggestions) unique.putIfAbsent(suggestion.getText(), suggestion);
        this.list = List.copyOf(unique.values());
    }

    public static CompletableFuture<Suggestions> empty() {
        return CompletableFuture.completedFuture(new Suggestions(List.of()));
    }

    public static Suggestions merge(Collection<Suggestions> all) {
        return new Suggestions(all.stream().flatMap(s -> s.getList().stream()).toList());
    }

    public List<Suggestion> getList() { return list; }
    public boolean isEmpty() { return list.isEmpty(); }
}
