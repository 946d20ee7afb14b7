// Stand-in for Brigadier (not served by any reachable registry): parse result.
package com.mojang.brigadier;

import com.mojang.brigadier.context.*;
import com.mojang.brigadier.tree.*;

public record ParseResults<S>(CommandContext<S> context, CommandNode<S> node, CommandNode<S> parent,
        String input, int start, String error) {}
