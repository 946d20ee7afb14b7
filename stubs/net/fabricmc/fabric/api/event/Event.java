// Stand-in for Fabric API (not served by any reachable registry): event.
package net.fabricmc.fabric.api.event;

import java.util.Arrays;
import java.util.function.Function;

public final class Event<T> {
    private final Function<T[], T> factory;
    private T[] ls;

    Event(T[] empty, Function<T[], T> factory) {
        ls = empty;
        this.factory = factory;
    }

    public synchronized void register(T listener) {
        ls = Arrays.copyOf(ls, ls.length + 1);
        ls[ls.length - 1] = listener;
    }

    public T invoker() { return factory.apply(ls); }
}
