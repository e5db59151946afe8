// Stand-in for Minecraft's PalettedContainer (class_2841): an edge^3 grid of values stored as palette indices.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;

public class class_2841<T> implements class_7522<T> {
    private final int edge;
    private final List<T> palette = new ArrayList<>();
    private final short[] indices;

    public class_2841(int edge, T initial) {
        this.edge = edge;
        this.indices = new short[edge * edge * edge];
        palette.add(initial);
    }

    private int index(int x, int y, int z) { return (y * edge + z) * edge + x; }

    @Override
    public T get(int x, int y, int z) { return palette.get(indices[index(x, y, z)]); }

    // set
    public void method_35321(int x, int y, int z, T value) { swap(x, y, z, value); }

    // host: sets and returns the previous value
    public T swap(int x, int y, int z, T value) {
        int i = index(x, y, z);
        T old = palette.get(indices[i]);
        int id = palette.indexOf(value);
        if (id < 0) {
            id = palette.size();
            palette.add(value);
        }
        indices[i] = (short) id;
        return old;
    }
}
