// Stand-in for Minecraft's Potions (class_1847): the vanilla potions this mod names, registered under minecraft ids.
package net.minecraft;

public final class class_1847 {
    // WATER: the water bottle
    public static final class_6880<class_1842> field_8991 = register("water", new class_1842());
    // AWKWARD: the usual brewing base
    public static final class_6880<class_1842> field_8999 = register("awkward", new class_1842());

    private class_1847() {
    }

    private static class_6880<class_1842> register(String path, class_1842 potion) {
        return class_2378.method_47985(class_7923.field_41179, class_2960.method_60655("minecraft", path), potion);
    }
}
