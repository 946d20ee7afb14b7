// Stand-in for Brigadier (not served by any reachable registry): tree node.
package com.mojang.brigadier.tree;

import com.mojang.brigadier.*;
import com.mojang.brigadier.context.*;
import com.mojang.brigadier.exceptions.*;
import com.mojang.brigadier.suggestion.*;
import java.util.*;

public abstract class CommandNode<S> {
    final Map<String, CommandNode<S>> kids = new LinkedHashMap<>();
    final String name;
    final Command<S> command;
    final SuggestionProvider<S> sp;

    CommandNode(String n, Command<S> c, SuggestionProvider<S> p) { name = n; command = c; sp = p; }
    public Command<S> getCommand() { return command; }
    public SuggestionProvider<S> getCustomSuggestions() { return sp; }
    public Collection<CommandNode<S>> getChildren() { return kids.values(); }
    /**
     * Replaces a child of the same name, unlike Brigadier, which merges the new node's command and
     * children into the existing one.
     */
    public void addChild(CommandNode<S> n) { kids.put(n.name, n); }
    public abstract boolean parse(StringReader r, CommandContext<S> c) throws CommandSyntaxException;
}
