// Stand-in for Minecraft's class_2378 (a registry: ids, keys and entries in insertion order).
package net.minecraft;

import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Optional;

public class class_2378<T> implements class_7225.class_7226<T>, Iterable<T> {
    private final class_2960 id;
    private final Map<class_2960, class_6880<T>> entries = new LinkedHashMap<>();
    private final Map<T, class_2960> ids = new LinkedHashMap<>();
    T defaultValue;

    public class_2378(class_2960 id) { this.id = id; }

    /** Registers a value (a stand-in shortcut for the game's bootstrap). */
    public class_6880<T> add(class_2960 valueId, T value) {
        class_6880<T> entry = new class_6880<>(new class_5321<>(id, valueId), value);
        entries.put(valueId, entry);
        ids.put(value, valueId);
        return entry;
    }

    public class_2960 key() { return id; }

    public T method_63535(class_2960 valueId) {
        class_6880<T> e = entries.get(valueId);
        return e == null ? defaultValue : e.comp_349();
    }

    public class_2960 method_10221(T value) { return ids.get(value); }

    public T method_29107(class_5321<T> key) { return method_46746(key).map(class_6880::comp_349).orElse(null); }

    @Override public Optional<class_6880<T>> method_46746(class_5321<T> key) { return Optional.ofNullable(entries.get(key.value())); }

    @Override public class_6880<T> method_46747(class_5321<T> key) { return method_46746(key).orElseThrow(); }

    @Override public Iterator<T> iterator() { return ids.keySet().iterator(); }

    /** Tags waiting to be applied to a registry. */
    public interface class_10106<T> {
    }
}
