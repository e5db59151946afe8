// Stand-in for Minecraft's ParticleTypes (class_2398): the vanilla particles this mod spawns.
package net.minecraft;

// The mod names these by intermediary only; each is registered under minecraft:<field name>.
public final class class_2398 {
    private class_2398() {}

    private static class_2400 register(String path) {
        return class_2378.method_10230(class_7923.PARTICLE_TYPE, class_2960.method_60655("minecraft", path), new class_2400(false));
    }

    public static final class_2400 field_11205 = register("field_11205");
    public static final class_2400 field_11207 = register("field_11207");
    public static final class_2400 field_11214 = register("field_11214");
    public static final class_2400 field_11215 = register("field_11215");
    public static final class_2400 field_11236 = register("field_11236");
    public static final class_2400 field_11237 = register("field_11237");
    public static final class_2400 field_11247 = register("field_11247");
    public static final class_2400 field_11249 = register("field_11249");
    public static final class_2400 field_11251 = register("field_11251");
    public static final class_2400 field_22246 = register("field_22246");
    public static final class_2400 field_22247 = register("field_22247");
    public static final class_2400 field_23190 = register("field_23190");
    public static final class_2400 field_23956 = register("field_23956");
    public static final class_2400 field_28479 = register("field_28479");
    public static final class_2400 field_29644 = register("field_29644");
    public static final class_2400 field_38002 = register("field_38002");
    public static final class_2400 field_38908 = register("field_38908");
    public static final class_2400 field_46911 = register("field_46911");
}
