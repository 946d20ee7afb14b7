// Stand-in for Brigadier (not served by any reachable registry): root node.
package com.mojang.brigadier.tree;

public class RootCommandNode<S> extends LiteralCommandNode<S> {
    public RootCommandNode() { super("", null); }
}
