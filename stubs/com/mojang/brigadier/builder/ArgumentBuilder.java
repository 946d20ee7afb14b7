// Stand-in for Brigadier (not served by any reachable registry): builder base.
package com.mojang.brigadier.builder;

import com.mojang.brigadier.*;
import com.mojang.brigadier.tree.*;
import java.util.*;

@SuppressWarnings("unchecked")
public abstract class ArgumentBuilder<S, T extends ArgumentBuilder<S, T>> {
    final List<ArgumentBuilder<S, ?>> kids = new ArrayList<>();
    final String name;
    Command<S> command;

    ArgumentBuilder(String n) { name = n; }
    /**
     * Keeps the child as a builder until this one's build(), unlike Brigadier, which builds it
     * here in then().
     */
    public T then(ArgumentBuilder<S, ?> b) { kids.add(b); return (T) this; }
    public T executes(Command<S> c) { command = c; return (T) this; }
    public abstract CommandNode<S> build();

    <N extends CommandNode<S>> N with(N n) {
        kids.forEach(k -> n.addChild(k.build()));
        return n;
    }
}
