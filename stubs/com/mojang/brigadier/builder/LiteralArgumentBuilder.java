// Stand-in for Brigadier (not served by any reachable registry): literal builder.
package com.mojang.brigadier.builder;

import com.mojang.brigadier.tree.*;

public class LiteralArgumentBuilder<S> extends ArgumentBuilder<S, LiteralArgumentBuilder<S>> {
    LiteralArgumentBuilder(String n) { super(n); }
    public static <S> LiteralArgumentBuilder<S> literal(String n) { return new LiteralArgumentBuilder<>(n); }
    public LiteralCommandNode<S> build() { return with(new LiteralCommandNode<>(name, command)); }
}
