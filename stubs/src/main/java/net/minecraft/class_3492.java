// Stand-in for Minecraft's StructurePlacementData (class_3492): rotation, mirror and entity handling of a placement.
package net.minecraft;

public class class_3492 {
    public class_2470 rotation = class_2470.field_11467;
    public class_2415 mirror = class_2415.field_11302;
    public boolean ignoreEntities;

    // setRotation
    public class_3492 method_15123(class_2470 rotation) { this.rotation = rotation; return this; }

    // setMirror
    public class_3492 method_15125(class_2415 mirror) { this.mirror = mirror; return this; }

    // setIgnoreEntities
    public class_3492 method_15133(boolean ignoreEntities) { this.ignoreEntities = ignoreEntities; return this; }
}
