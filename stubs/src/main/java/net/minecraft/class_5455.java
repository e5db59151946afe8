// Stand-in for Minecraft's DynamicRegistryManager (class_5455): every registry of the process, by key.
package net.minecraft;

public class class_5455 implements class_7225.class_7874 {
    /** Registries are process-wide, so one manager serves every world. */
    public static final class_5455 INSTANCE = new class_5455();

    public <T> class_2378<T> method_30530(class_5321<? extends class_2378<? extends T>> key) {
        return class_7923.getOrCreate(key);
    }

    @Override
    @SuppressWarnings("unchecked")
    public <T> class_7225.class_7226<T> method_46762(class_5321<? extends class_2378<? extends T>> key) {
        return (class_7225.class_7226<T>) (Object) class_7923.getOrCreate(key);
    }
}
