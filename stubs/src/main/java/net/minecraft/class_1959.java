// Stand-in for Minecraft's Biome (class_1959): a named biome held in the biome registry.
package net.minecraft;

public class class_1959 {
    private final class_2960 id;

    public class_1959(class_2960 id) { this.id = id; }

    @Override
    public String toString() { return "Biome[" + id + "]"; }
}
