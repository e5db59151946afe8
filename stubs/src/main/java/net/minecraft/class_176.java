// Stand-in for Minecraft's LootContextType (class_176): which loot context values are required (and allowed).
package net.minecraft;

import java.util.Set;

public final class class_176 {
    // Host-side types (vanilla keeps them in LootContextTypes).
    public static final class_176 EMPTY = new class_176("empty", Set.of(), Set.of());
    public static final class_176 BLOCK = new class_176("block",
            Set.of(class_181.field_1224, class_181.field_24424, class_181.field_1229),
            Set.of(class_181.field_1224, class_181.field_24424, class_181.field_1229, class_181.field_1226, class_181.field_1228));
    public static final class_176 ENTITY = new class_176("entity",
            Set.of(class_181.field_1226, class_181.field_24424),
            Set.of(class_181.field_1226, class_181.field_24424, class_181.DAMAGE_SOURCE,
                    class_181.ATTACKING_ENTITY, class_181.LAST_DAMAGE_PLAYER));

    private final String name;
    private final Set<class_169<?>> required;

    public class_176(String name, Set<class_169<?>> required, Set<class_169<?>> allowed) {
        this.name = name;
        // The allowed set is dropped here, unlike vanilla, which keeps it to flag parameters
        // outside it.
        this.required = required;
    }

    public Set<class_169<?>> getRequired() {
        return required;
    }

    @Override
    public String toString() {
        return "LootContextType[" + name + "]";
    }
}
