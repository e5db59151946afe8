// Stand-in for Minecraft's RegistryEntry (class_6880) and RegistryEntry.Reference (class_6883).
package net.minecraft;

import java.util.Optional;

public interface class_6880<T> {
    T comp_349();

    Optional<class_5321<T>> method_40230();

    /** True when this entry's value is in the tag. */
    default boolean isIn(class_6862<T> tag) {
        return method_40230().map(k -> tag.containsId(k.method_29177())).orElse(false);
    }

    static <T> class_6880<T> of(T value) { return new Direct<>(value); }

    /** An entry for a value that is not registered. */
    record Direct<T>(T comp_349) implements class_6880<T> {
        @Override
        public Optional<class_5321<T>> method_40230() { return Optional.empty(); }
    }

    /** A registered entry: its key and value. */
    final class class_6883<T> implements class_6880<T> {
        private final class_5321<T> key;
        private final T value;

        public class_6883(class_5321<T> key, T value) {
            this.key = key;
            this.value = value;
        }

        @Override
        public T comp_349() { return value; }

        @Override
        public Optional<class_5321<T>> method_40230() { return Optional.of(key); }

        public class_5321<T> registryKey() { return key; }

        @Override
        public String toString() { return "Reference{" + key + "=" + value + "}"; }
    }
}
