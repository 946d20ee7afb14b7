// Stand-in for Brigadier (not served by any reachable registry): argument builder.
package com.mojang.brigadier.builder;

import com.mojang.brigadier.arguments.*;
import com.mojang.brigadier.suggestion.*;
import com.mojang.brigadier.tree.*;

public class RequiredArgumentBuilder<S, T> extends ArgumentBuilder<S, RequiredArgumentBuilder<S, T>> {
    final ArgumentType<T> type;
    SuggestionProvider<S> sp;

    RequiredArgumentBuilder(String n, ArgumentType<T> t) { super(n); type = t; }
    public RequiredArgumentBuilder<S, T> suggests(SuggestionProvider<S> p) { sp = p; return this; }
    public ArgumentCommandNode<S, T> build() { return with(new ArgumentCommandNode<>(name, type, command, sp)); }

    public static <S, T> RequiredArgumentBuilder<S, T> argument(String n, ArgumentType<T> t) {
        return new RequiredArgumentBuilder<>(n, t);
    }
}
