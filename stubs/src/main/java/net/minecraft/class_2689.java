// Stand-in for Minecraft's StateManager (class_2689): the properties of an owner and its states, built on demand and interned.
package net.minecraft;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

public class class_2689<O, S extends class_2688<O, S>> {
    /** Makes one state object for an owner and a full set of property values. */
    public interface Factory<O, S> {
        S create(O owner, Map<class_2769<?>, Comparable<?>> values, class_2689<O, ?> manager);
    }

    private final O owner;
    private final Map<String, class_2769<?>> properties;
    private final Factory<O, S> factory;
    private final Map<Map<class_2769<?>, Comparable<?>>, S> states = new HashMap<>();
    private final S defaultState;

    private class_2689(O owner, Map<String, class_2769<?>> properties, Factory<O, S> factory) {
        this.owner = owner;
        this.properties = properties;
        this.factory = factory;
        Map<class_2769<?>, Comparable<?>> first = new LinkedHashMap<>();
        for (class_2769<?> p : properties.values()) first.put(p, p.getValues().get(0));
        this.defaultState = lookup(first);
    }

    public S method_11664() { return defaultState; }

    /** The one state object for these values (all properties of this manager must be present). */
    synchronized S lookup(Map<class_2769<?>, Comparable<?>> values) {
        S s = states.get(values);
        if (s == null) {
            if (values.size() != properties.size()) throw new IllegalArgumentException("Incomplete values for " + owner + ": " + values);
            Map<class_2769<?>, Comparable<?>> key = new LinkedHashMap<>(values);
            s = factory.create(owner, key, this);
            states.put(key, s);
        }
        return s;
    }

    public class_2769<?> getProperty(String name) { return properties.get(name); }

    public static class class_2690<O, S extends class_2688<O, S>> {
        private final O owner;
        private final Map<String, class_2769<?>> properties = new LinkedHashMap<>();

        public class_2690(O owner) { this.owner = owner; }

        public class_2690<O, S> method_11667(class_2769<?>... props) {
            for (class_2769<?> p : props) {
                // Adding the same property object twice passes here; the game rejects any repeated
                // property name.
                if (properties.containsKey(p.getName()) && properties.get(p.getName()) != p)
                    throw new IllegalArgumentException(owner + " has duplicate property " + p.getName());
                properties.put(p.getName(), p);
            }
            return this;
        }

        public class_2689<O, S> build(Factory<O, S> factory) {
            return new class_2689<>(owner, new LinkedHashMap<>(properties), factory);
        }
    }
}
