// Stand-in for Brigadier (not served by any reachable registry): argument node.
package com.mojang.brigadier.tree;

import com.mojang.brigadier.*;
import com.mojang.brigadier.arguments.*;
import com.mojang.brigadier.context.*;
import com.mojang.brigadier.exceptions.*;
import com.mojang.brigadier.suggestion.*;

public class ArgumentCommandNode<S, T> extends CommandNode<S> {
    final ArgumentType<T> type;

    public ArgumentCommandNode(String n, ArgumentType<T> t, Command<S> c, SuggestionProvider<S> p) {
        super(n, c, p);
        type = t;
    }

    /**
     * Always returns true and stores the bare value, unlike Brigadier, whose parse returns nothing
     * and records the argument with its text range on a context builder.
     */
    public boolean parse(StringReader r, CommandContext<S> c) throws CommandSyntaxException {
        c.putArgument(name, type.parse(r));
        return true;
    }
}
