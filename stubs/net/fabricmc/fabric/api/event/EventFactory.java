// Stand-in for Fabric API (not served by any reachable registry): event factory.
package net.fabricmc.fabric.api.event;

import java.lang.reflect.Array;
import java.util.function.Function;

public interface EventFactory {
    @SuppressWarnings("unchecked")
    static <T> Event<T> createArrayBacked(Class<T> type, Function<T[], T> invokerFactory) {
        return new Event<>((T[]) Array.newInstance(type, 0), invokerFactory);
    }
}
