// Stand-in for Brigadier (not served by any reachable registry): literal node.
package com.mojang.brigadier.tree;

import com.mojang.brigadier.*;
import com.mojang.brigadier.context.*;

public class LiteralCommandNode<S> extends CommandNode<S> {
    public LiteralCommandNode(String n, Command<S> c) {
        super(n, c, (x, b) -> (n.startsWith(b.getRemaining()) ? b.suggest(n) : b).buildFuture());
    }

    public boolean parse(StringReader r, CommandContext<S> c) { return r.readUnquotedString().equals(name); }
}
