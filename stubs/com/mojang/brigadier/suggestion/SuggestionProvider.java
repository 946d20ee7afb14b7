// Stand-in for Brigadier (not served by any reachable registry): suggestion callback.
package com.mojang.brigadier.suggestion;

import com.mojang.brigadier.context.*;
import com.mojang.brigadier.exceptions.*;
import java.util.concurrent.*;

public interface SuggestionProvider<S> {
    CompletableFuture<Suggestions> getSuggestions(CommandContext<S> c, SuggestionsBuilder b)
            throws CommandSyntaxException;
}
