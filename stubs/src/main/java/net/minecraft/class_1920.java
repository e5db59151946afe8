// Stand-in for Minecraft's BlockRenderView (class_1920): light levels.
package net.minecraft;

public interface class_1920 extends class_1922 {
    // getLightingProvider
    class_3568 method_22336();

    // getLightLevel
    default int method_8314(class_1944 type, class_2338 pos) {
        return method_22336().getLight(type, pos);
    }
}
