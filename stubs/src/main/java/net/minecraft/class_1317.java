// Stand-in for Minecraft's SpawnRestriction (class_1317): keeps each type's location, heightmap and predicate.
package net.minecraft;

import java.util.HashMap;
import java.util.Map;

public final class class_1317 {
    public record Entry(class_9168 location, class_2902.class_2903 heightmap, class_4306<?> predicate) {
    }

    /**
     * Public here for direct reading; the game keeps this map private and reaches it only through
     * the static methods.
     */
    public static final Map<class_1299<?>, Entry> RESTRICTIONS = new HashMap<>();

    private class_1317() {
    }

    public static <T extends class_1308> void method_20637(class_1299<T> type, class_9168 location,
            class_2902.class_2903 heightmap, class_4306<T> predicate) {
        if (RESTRICTIONS.containsKey(type)) {
            throw new IllegalStateException("Spawn restriction already registered for " + type);
        }
        RESTRICTIONS.put(type, new Entry(location, heightmap, predicate));
    }

    public static Entry getEntry(class_1299<?> type) {
        return RESTRICTIONS.get(type);
    }

    // Runs the registered predicate (true when none is registered), as natural spawning would.
    @SuppressWarnings("unchecked")
    public static <T extends class_1297> boolean canSpawn(class_1299<T> type, class_5425 world, class_3730 reason,
            class_2338 pos, class_5819 random) {
        Entry entry = RESTRICTIONS.get(type);
        if (entry == null) {
            return true;
        }
        return ((class_4306<T>) entry.predicate()).test(type, world, reason, pos, random);
    }

    @FunctionalInterface
    public interface class_4306<T extends class_1297> {
        boolean test(class_1299<T> type, class_5425 world, class_3730 reason, class_2338 pos, class_5819 random);
    }
}
