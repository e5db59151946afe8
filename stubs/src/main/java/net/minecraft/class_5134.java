// Stand-in for Minecraft's EntityAttributes (class_5134): the attributes this mod names, registered under minecraft ids.
package net.minecraft;

public final class class_5134 {
    public static final class_6880<class_1320> field_23716 = register("generic.max_health", 20.0, 1.0, 1024.0);
    public static final class_6880<class_1320> field_23717 = register("generic.follow_range", 32.0, 0.0, 2048.0);
    public static final class_6880<class_1320> field_23719 = register("generic.movement_speed", 0.7, 0.0, 1024.0);
    public static final class_6880<class_1320> field_23721 = register("generic.attack_damage", 2.0, 0.0, 2048.0);

    private class_5134() {
    }

    private static class_6880<class_1320> register(String path, double fallback, double min, double max) {
        class_2378<class_1320> registry = class_7923.getOrCreate(class_7924.ATTRIBUTE);
        return class_2378.method_47985(registry, class_2960.method_60655("minecraft", path),
                new class_1320("attribute.name." + path, fallback, min, max));
    }
}
