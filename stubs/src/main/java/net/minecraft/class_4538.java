// Stand-in for Minecraft's WorldView (class_4538): chunks, biomes, registries.
package net.minecraft;

public interface class_4538 extends class_1920, class_1924 {
    // isChunkLoaded(chunkX, chunkZ)
    boolean method_8393(int chunkX, int chunkZ);

    // isChunkLoaded(pos)
    default boolean method_22340(class_2338 pos) {
        return method_8393(pos.method_10263() >> 4, pos.method_10260() >> 4);
    }

    // isClient
    boolean method_8608();

    // isAir
    default boolean method_22347(class_2338 pos) {
        return method_8320(pos).method_26215();
    }

    // getBiome
    class_6880<class_1959> method_23753(class_2338 pos);

    // getRegistryManager
    class_5455 method_30349();
}
