// Stand-in for Minecraft's Property (class_2769): a named state property with a fixed, ordered set of values.
package net.minecraft;

import java.util.Collection;
import java.util.List;
import java.util.Optional;

public abstract class class_2769<T extends Comparable<T>> {
    private final String name;

    protected class_2769(String name, Class<T> type) {
        this.name = name;
    }

    public String getName() { return name; }

    /** All values, in order; the first is the default. */
    public abstract List<T> getValues();

    /** The value's name as written in state strings and NBT. */
    public String name(T value) { return String.valueOf(value); }

    public Optional<T> parse(String valueName) {
        for (T v : getValues()) if (name(v).equals(valueName)) return Optional.of(v);
        return Optional.empty();
    }

    @Override
    public String toString() { return getClass().getSimpleName() + "{name=" + name + ", values=" + getValues() + "}"; }
}
