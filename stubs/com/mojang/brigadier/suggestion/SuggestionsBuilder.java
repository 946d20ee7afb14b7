// Stand-in for Brigadier (not served by any reachable registry): suggestion collector.
package com.mojang.brigadier.suggestion;

import java.util.*;
import java.util.concurrent.*;

public class SuggestionsBuilder {
    final String rest;
    final Set<String> texts = new TreeSet<>();

    public SuggestionsBuilder(String input, int start) { rest = input.substring(start); }
    public String getRemaining() { return rest; }
    /**
     * Keeps a text equal to the remaining input, which Brigadier's builder drops.
     */
    public SuggestionsBuilder suggest(String t) { texts.add(t); return this; }
    public Suggestions build() { return new Suggestions(texts.stream().map(Suggestion::new).toList()); }
    public CompletableFuture<Suggestions> buildFuture() { return CompletableFuture.completedFuture(build()); }
}
