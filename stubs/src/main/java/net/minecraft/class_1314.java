// Stand-in for Minecraft's PathAwareEntity (class_1314): a mob that walks with its navigation.
package net.minecraft;

public abstract class class_1314 extends class_1308 {
    protected class_1314(class_1299<? extends class_1314> type, class_1937 world) {
        super(type, world);
    }

    // How much a mob likes a spot; plain ground is neutral.
    public float getPathfindingFavor(class_2338 pos) {
        return 0.0f;
    }

    public boolean isNavigating() {
        return !method_5942().isIdle();
    }
}
