// Stand-in for Minecraft's ReadableContainer (class_7522): read access to a paletted container.
package net.minecraft;

public interface class_7522<T> {
    // host: value at local cell coordinates
    T get(int x, int y, int z);
}
