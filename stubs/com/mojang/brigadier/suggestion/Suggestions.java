// Stand-in for Brigadier (not served by any reachable registry): suggestion list.
package com.mojang.brigadier.suggestion;

import java.util.*;

public record Suggestions(List<Suggestion> getList) {}
