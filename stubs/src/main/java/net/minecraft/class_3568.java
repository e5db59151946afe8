// Stand-in for Minecraft's LightingProvider (class_3568): light computed straight from the blocks.
package net.minecraft;

public class class_3568 {
    private final class_1922 world;

    public class_3568(class_1922 world) { this.world = world; }

    // Sky: 15 when nothing opaque is above the position, else 0. Block: the brightest luminance
    // among the position and its 6 neighbours, minus 1 for a neighbour.
    public int getLight(class_1944 type, class_2338 pos) {
        if (type == class_1944.field_9284) {
            class_2338.class_2339 p = new class_2338.class_2339(pos.method_10263(), pos.method_10264() + 1, pos.method_10260());
            while (p.method_10264() < world.method_31600()) {
                if (world.method_8320(p).method_26225()) return 0;
                p.method_10100(0, 1, 0);
            }
            return 15;
        }
        int light = luminance(world.method_8320(pos));
        for (class_2350 d : class_2350.values()) {
            light = Math.max(light, luminance(world.method_8320(pos.method_10093(d))) - 1);
        }
        return Math.max(0, light);
    }

    private static int luminance(class_2680 state) { return state.getLuminance(); }
}
