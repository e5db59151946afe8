// Stand-in for Minecraft's LootContextParameterSet (class_8567): the world plus the values a loot roll may read.
package net.minecraft;

import java.util.HashMap;
import java.util.Map;

public final class class_8567 {
    private final Map<class_169<?>, Object> parameters;

    private class_8567(class_3218 world, Map<class_169<?>, Object> parameters, class_176 type) {
        // World and type are dropped here, unlike Minecraft, which keeps the world in the set.
        this.parameters = parameters;
    }

    // Host-side: the value given for a parameter (null when absent).
    @SuppressWarnings("unchecked")
    public <T> T get(class_169<T> parameter) {
        return (T) parameters.get(parameter);
    }

    public static class class_8568 {
        private final class_3218 world;
        private final Map<class_169<?>, Object> parameters = new HashMap<>();

        public class_8568(class_3218 world) {
            this.world = world;
        }

        public class_3218 getWorld() {
            return world;
        }

        public <T> class_8568 method_51874(class_169<T> parameter, T value) {
            parameters.put(parameter, value);
            return this;
        }

        public <T> class_8568 method_51877(class_169<T> parameter, T value) {
            if (value == null) {
                parameters.remove(parameter);
            } else {
                parameters.put(parameter, value);
            }
            return this;
        }

        // Every value the type requires must be present.
        public class_8567 method_51875(class_176 type) {
            // Only required values are checked; Minecraft also rejects values the type does not
            // allow.
            for (class_169<?> p : type.getRequired()) {
                if (!parameters.containsKey(p)) {
                    throw new IllegalArgumentException("Missing required loot parameter " + p + " for " + type);
                }
            }
            return new class_8567(world, new HashMap<>(parameters), type);
        }
    }
}
