// Stand-in for Brigadier (not served by any reachable registry): context.
package com.mojang.brigadier.context;

import java.util.*;

public class CommandContext<S> {
    final S source;
    final Map<String, Object> args = new HashMap<>();

    public CommandContext(S s) { source = s; }
    public S getSource() { return source; }
    public void putArgument(String n, Object v) { args.put(n, v); }
    public <V> V getArgument(String n, Class<V> c) { return c.cast(args.get(n)); }
}
