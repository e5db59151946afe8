// Stand-in for Minecraft's Heightmap (class_2902): only its Type enum and a plain top-block lookup.
package net.minecraft;

public class class_2902 {
    public enum class_2903 {
        field_13203; // MOTION_BLOCKING_NO_LEAVES
    }

    // host: Y above the highest block that blocks movement in the column (bottom Y when none)
    public static int topY(class_1922 world, int x, int z) {
        class_2338.class_2339 p = new class_2338.class_2339(x, world.method_31600() - 1, z);
        while (p.method_10264() >= world.method_31607()) {
            if (world.method_8320(p).method_51366()) return p.method_10264() + 1;
            p.method_10100(0, -1, 0);
        }
        return world.method_31607();
    }
}
