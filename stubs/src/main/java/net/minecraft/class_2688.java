// Stand-in for Minecraft's State (class_2688): an owner plus one value per property; `with` looks up the sibling state.
package net.minecraft;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.StringJoiner;

public abstract class class_2688<O, S> {
    protected final O owner;
    private final Map<class_2769<?>, Comparable<?>> values;
    private final class_2689<O, ?> manager;

    protected class_2688(O owner, Map<class_2769<?>, Comparable<?>> values, class_2689<O, ?> manager) {
        this.owner = owner;
        this.values = Collections.unmodifiableMap(new LinkedHashMap<>(values));
        this.manager = manager;
    }

    @SuppressWarnings("unchecked")
    public <T extends Comparable<T>> T method_11654(class_2769<T> property) {
        Comparable<?> v = values.get(property);
        if (v == null) throw new IllegalArgumentException("Cannot get property " + property + " as it does not exist in " + owner);
        return (T) v;
    }

    @SuppressWarnings("unchecked")
    public <T extends Comparable<T>, V extends T> S method_11657(class_2769<T> property, V value) {
        Comparable<?> old = values.get(property);
        if (old == null) throw new IllegalArgumentException("Cannot set property " + property + " as it does not exist in " + owner);
        if (old.equals(value)) return (S) this;
        if (!property.getValues().contains(value))
            throw new IllegalArgumentException("Cannot set property " + property + " to " + value + " on " + owner + ", it is not an allowed value");
        Map<class_2769<?>, Comparable<?>> next = new LinkedHashMap<>(values);
        next.put(property, value);
        return (S) manager.lookup(next);
    }

    /** Host-side: the value name of the property with this name, null if the state has none. */
    @SuppressWarnings({"unchecked", "rawtypes"})
    public String valueName(String propertyName) {
        for (Map.Entry<class_2769<?>, Comparable<?>> e : values.entrySet())
            if (e.getKey().getName().equals(propertyName)) return ((class_2769) e.getKey()).name((Comparable) e.getValue());
        return null;
    }

    /** The next value of the property, wrapping around. */
    public <T extends Comparable<T>> S cycle(class_2769<T> property) {
        java.util.List<T> all = property.getValues();
        int i = all.indexOf(method_11654(property));
        return method_11657(property, all.get((i + 1) % all.size()));
    }

    @Override
    @SuppressWarnings({"unchecked", "rawtypes"})
    public String toString() {
        StringBuilder sb = new StringBuilder(String.valueOf(owner));
        if (!values.isEmpty()) {
            StringJoiner j = new StringJoiner(",", "[", "]");
            for (Map.Entry<class_2769<?>, Comparable<?>> e : values.entrySet())
                j.add(e.getKey().getName() + "=" + ((class_2769) e.getKey()).name((Comparable) e.getValue()));
            sb.append(j);
        }
        return sb.toString();
    }
}
