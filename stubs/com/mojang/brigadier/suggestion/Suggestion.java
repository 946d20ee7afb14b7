// Stand-in for Brigadier (not served by any reachable registry): one suggestion.
package com.mojang.brigadier.suggestion;

public record Suggestion(String getText) {}
