// Stand-in for Minecraft's Portal (class_9797): a block that sends entities elsewhere.
package net.minecraft;

public interface class_9797 {
    class_5454 method_60770(class_3218 world, class_1297 entity, class_2338 pos);

    /** Ticks an entity must stand in it before it is sent (0 = at once). */
    default int getPortalDelay(class_3218 world, class_1297 entity) { return 0; }
}
