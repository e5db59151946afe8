// Stand-in for Minecraft's PersistentState (class_18): saved data with a dirty flag.
package net.minecraft;

import java.util.function.BiFunction;
import java.util.function.Supplier;

public abstract class class_18 {
    private boolean dirty;

    // writeNbt
    public abstract class_2487 method_75(class_2487 nbt, class_7225.class_7874 registries);

    // markDirty
    public void method_80() { dirty = true; }

    public boolean isDirty() { return dirty; }

    public void setDirty(boolean dirty) { this.dirty = dirty; }

    // Type: how to create and read one kind of saved data (the data-fix type is not used here).
    public static class class_8645<T extends class_18> {
        public final Supplier<T> constructor;
        public final BiFunction<class_2487, class_7225.class_7874, T> deserializer;

        public class_8645(Supplier<T> constructor, BiFunction<class_2487, class_7225.class_7874, T> deserializer, Object dataFixType) {
            this.constructor = constructor;
            this.deserializer = deserializer;
        }
    }
}
