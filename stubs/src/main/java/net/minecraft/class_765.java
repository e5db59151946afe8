// Stand-in for Minecraft's LightmapTextureManager (class_765): packing of block and sky light.
package net.minecraft;

public class class_765 {
    public static final int MAX_LIGHT_COORDINATE = 0xF000F0;

    // pack
    public static int method_23687(int block, int sky) {
        return block << 4 | sky << 20;
    }

    public static int getBlockLightCoordinates(int light) {
        return (light & 0xFFFF) >> 4;
    }

    public static int getSkyLightCoordinates(int light) {
        return light >> 20 & 0xFFFF;
    }
}
