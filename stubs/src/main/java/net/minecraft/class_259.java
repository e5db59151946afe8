// Stand-in for Minecraft's VoxelShapes (class_259): makers of simple shapes.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;

public final class class_259 {
    private static final class_265 EMPTY = new class_265(List.of());
    private static final class_265 FULL = new class_265(List.of(new class_238(0, 0, 0, 1, 1, 1)));

    private class_259() {}

    public static class_265 method_1073() { return EMPTY; }
    public static class_265 method_1077() { return FULL; }

    /** A box in 0..1 block units. */
    public static class_265 cuboid(double x1, double y1, double z1, double x2, double y2, double z2) {
        return new class_265(List.of(new class_238(x1, y1, z1, x2, y2, z2)));
    }

    /**
     * Boxes are only appended here, so overlaps stay separate; the game merges the union into one
     * shape.
     */
    public static class_265 union(class_265 first, class_265... others) {
        List<class_238> all = new ArrayList<>(first.getBoundingBoxes());
        for (class_265 s : others) all.addAll(s.getBoundingBoxes());
        return new class_265(all);
    }
}
