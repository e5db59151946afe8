// Stand-in for Minecraft's ChunkSection (class_2826): 16^3 block states and 4^3 biome cells.
package net.minecraft;

public class class_2826 {
    private final class_2841<class_2680> blockStates;
    private final class_2841<class_6880<class_1959>> biomes;
    private int nonAirCount;

    public class_2826(class_2680 air, class_6880<class_1959> biome) {
        this.blockStates = new class_2841<>(16, air);
        this.biomes = new class_2841<>(4, biome);
    }

    public class_2680 getBlockState(int x, int y, int z) { return blockStates.get(x, y, z); }

    // returns the previous state
    public class_2680 setBlockState(int x, int y, int z, class_2680 state) {
        class_2680 old = blockStates.swap(x, y, z, state);
        // Only non-air blocks are counted here; the game's section also counts random-ticking
        // blocks and fluids.
        if (old.method_26215() && !state.method_26215()) nonAirCount++;
        else if (!old.method_26215() && state.method_26215()) nonAirCount--;
        return old;
    }

    public boolean isEmpty() { return nonAirCount == 0; }

    // getBiomeContainer
    public class_7522<class_6880<class_1959>> method_38294() { return biomes; }

    public class_6880<class_1959> getBiome(int cellX, int cellY, int cellZ) { return biomes.get(cellX, cellY, cellZ); }
}
