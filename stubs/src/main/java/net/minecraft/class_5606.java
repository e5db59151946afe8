// Stand-in for Minecraft's ModelPartBuilder (class_5606): collects cuboids with their texture offsets.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;

public class class_5606 {
    // One cuboid as declared: origin and size in pixels, texture offset, dilation, mirror flag.
    public record CuboidData(float x, float y, float z, float sizeX, float sizeY, float sizeZ,
                             class_5605 dilation, int u, int v, boolean mirror) {
    }

    private final List<CuboidData> cuboids = new ArrayList<>();
    private int u;
    private int v;
    private boolean mirror;

    // create
    public static class_5606 method_32108() {
        return new class_5606();
    }

    // uv
    public class_5606 method_32101(int u, int v) {
        this.u = u;
        this.v = v;
        return this;
    }

    // mirrored
    public class_5606 method_32096() {
        return method_32106(true);
    }

    // mirrored(boolean)
    public class_5606 method_32106(boolean mirror) {
        this.mirror = mirror;
        return this;
    }

    // cuboid
    public class_5606 method_32098(float x, float y, float z, float sizeX, float sizeY, float sizeZ, class_5605 dilation) {
        cuboids.add(new CuboidData(x, y, z, sizeX, sizeY, sizeZ, dilation, u, v, mirror));
        return this;
    }

    public List<CuboidData> build() {
        return List.copyOf(cuboids);
    }
}
