// Stand-in for Minecraft's class_5455 (a set of registries by key).
package net.minecraft;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.stream.Stream;

public class class_5455 implements class_7225.class_7874 {
    final Map<class_2960, class_2378<?>> registries = new LinkedHashMap<>();

    @SuppressWarnings("unchecked")
    public <T> class_2378<T> method_30530(class_5321<? extends class_2378<? extends T>> key) {
        class_2378<?> r = registries.get(key.value());
        if (r == null) throw new IllegalStateException("Missing registry: " + key);
        return (class_2378<T>) r;
    }

    @Override public <T> class_7225.class_7226<T> method_46762(class_5321<? extends class_2378<? extends T>> key) { return method_30530(key); }

    public static class class_6890 extends class_5455 {
        public class_6890(Iterable<class_2378<?>> registries) { registries.forEach(r -> this.registries.put(r.key(), r)); }

        public Stream<class_7225.class_7226<?>> method_62678() { return registries.values().stream().map(r -> r); }
    }
}
