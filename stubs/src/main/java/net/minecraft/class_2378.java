// Stand-in for Minecraft's Registry (class_2378): maps ids to values; nothing is frozen.
package net.minecraft;

import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Optional;

public interface class_2378<T> extends Iterable<T> {
    class_5321<? extends class_2378<T>> method_30517();

    /** Id of a registered value (the default id for a defaulted registry, else null). */
    class_2960 method_10221(T value);

    T method_10223(class_2960 id);

    boolean method_10250(class_2960 id);

    Optional<class_6880.class_6883<T>> method_55841(class_2960 id);

    default T get(class_5321<T> key) { return method_10223(key.method_29177()); }

    default Optional<class_6880.class_6883<T>> method_40264(class_5321<T> key) { return method_55841(key.method_29177()); }

    default class_6880.class_6883<T> method_40290(class_5321<T> key) {
        return method_40264(key).orElseThrow(() -> new IllegalStateException("Missing key in " + method_30517() + ": " + key));
    }

    /** The registered entry of a value, or a direct (unregistered) entry. */
    class_6880<T> method_47983(T value);

    /** Adds a value under an id; a second value for the same id is refused. */
    class_6880.class_6883<T> add(class_2960 id, T value);

    static <V, T extends V> T method_10230(class_2378<V> registry, class_2960 id, T value) {
        registry.add(id, value);
        return value;
    }

    static <T> class_6880.class_6883<T> method_47985(class_2378<T> registry, class_2960 id, T value) {
        return registry.add(id, value);
    }

    /** The one registry implementation: insertion-ordered, optional default id. */
    final class Simple<T> implements class_7922<T>, class_7225.class_7226<T> {
        private final class_5321<? extends class_2378<T>> key;
        private final class_2960 defaultId;
        private final Map<class_2960, class_6880.class_6883<T>> byId = new LinkedHashMap<>();
        private final Map<T, class_6880.class_6883<T>> byValue = new java.util.IdentityHashMap<>();

        public Simple(class_5321<? extends class_2378<T>> key, class_2960 defaultId) {
            this.key = key;
            this.defaultId = defaultId;
        }

        @Override
        public class_5321<? extends class_2378<T>> method_30517() { return key; }

        @Override
        public synchronized class_6880.class_6883<T> add(class_2960 id, T value) {
            if (byId.containsKey(id)) throw new IllegalStateException("Duplicate id in " + key.method_29177() + ": " + id);
            if (byValue.containsKey(value)) throw new IllegalStateException("Value registered twice in " + key.method_29177() + ": " + id);
            class_6880.class_6883<T> ref = new class_6880.class_6883<>(class_5321.method_29179(key, id), value);
            byId.put(id, ref);
            byValue.put(value, ref);
            return ref;
        }

        @Override
        public class_2960 method_10221(T value) {
            class_6880.class_6883<T> ref = byValue.get(value);
            return ref != null ? ref.registryKey().method_29177() : defaultId;
        }

        @Override
        public T method_10223(class_2960 id) {
            class_6880.class_6883<T> ref = id == null ? null : byId.get(id);
            if (ref == null && defaultId != null) ref = byId.get(defaultId);
            return ref == null ? null : ref.comp_349();
        }

        @Override
        public boolean method_10250(class_2960 id) { return byId.containsKey(id); }

        @Override
        public Optional<class_6880.class_6883<T>> method_55841(class_2960 id) { return Optional.ofNullable(byId.get(id)); }

        @Override
        public class_6880<T> method_47983(T value) {
            class_6880.class_6883<T> ref = byValue.get(value);
            return ref != null ? ref : class_6880.of(value);
        }

        @Override
        public Optional<class_6880.class_6883<T>> getOptional(class_5321<T> key) { return method_40264(key); }

        @Override
        public Iterator<T> iterator() { return byId.values().stream().map(class_6880.class_6883::comp_349).iterator(); }

        @Override
        public String toString() { return "Registry[" + key.method_29177() + "]"; }
    }
}
