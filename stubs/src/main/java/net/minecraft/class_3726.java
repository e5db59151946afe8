// Stand-in for Minecraft's ShapeContext (class_3726): who a shape is asked for (an entity, or nobody).
package net.minecraft;

public interface class_3726 {
    /** The entity asking, or null. */
    class_1297 getEntity();

    static class_3726 absent() { return () -> null; }

    static class_3726 of(class_1297 entity) { return () -> entity; }
}
