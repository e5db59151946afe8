// Stand-in for Minecraft's BlockEntityType (class_2591): makes a block entity for the blocks it serves.
package net.minecraft;

import java.util.Set;
import java.util.function.BiFunction;

public class class_2591<T extends class_2586> {
    public static final class_2591<class_2580> BEACON = class_2378.method_10230(class_7923.field_41181,
            class_2960.method_60655("minecraft", "beacon"), new class_2591<>(class_2580::new, Set.of(class_2246.BEACON)));

    private final BiFunction<class_2338, class_2680, ? extends T> factory;

    /**
     * The block set is ignored here, unlike the game, which keeps it to check which states the
     * type supports.
     */
    public class_2591(BiFunction<class_2338, class_2680, ? extends T> factory, Set<class_2248> blocks) {
        this.factory = factory;
    }

    public T instantiate(class_2338 pos, class_2680 state) { return factory.apply(pos, state); }

    @Override
    public String toString() {
        class_2960 id = class_7923.field_41181.method_10221(this);
        return "BlockEntityType{" + id + "}";
    }
}
