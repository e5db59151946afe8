// Stand-in for Fabric API's CompostingChanceRegistry: item -> chance that composting it raises the composter level.
package net.fabricmc.fabric.api.registry;

import java.util.LinkedHashMap;
import java.util.Map;

import net.minecraft.class_1792;
import net.minecraft.class_1935;

public final class CompostingChanceRegistry {
    public static final CompostingChanceRegistry INSTANCE = new CompostingChanceRegistry();

    private final Map<class_1792, Float> chances = new LinkedHashMap<>();

    private CompostingChanceRegistry() {
    }

    public void add(class_1935 item, Float chance) {
        if (chance < 0.0F || chance > 1.0F) throw new IllegalArgumentException("chance must be in 0..1: " + chance);
        chances.put(item.method_8389(), chance);
    }

    // Null when the item is not compostable.
    public Float get(class_1935 item) {
        return chances.get(item.method_8389());
    }
}
