// Stand-in for Minecraft's Properties (class_2741): the shared block state properties.
package net.minecraft;

public class class_2741 {
    public static final class_2753 field_12481 = class_2753.of("facing",
            class_2350.field_11043, class_2350.field_11035, class_2350.field_11039, class_2350.field_11034); // HORIZONTAL_FACING
    public static final class_2746 field_12487 = class_2746.method_11825("east");
    public static final class_2746 field_12489 = class_2746.method_11825("north");
    public static final class_2758 field_12498 = class_2758.method_11867("age", 0, 15); // AGE_15
    public static final class_2746 field_12519 = class_2746.method_11825("up");
    public static final class_2746 field_12527 = class_2746.method_11825("west");
    public static final class_2746 field_12540 = class_2746.method_11825("south");
    public static final class_2746 field_12546 = class_2746.method_11825("down");

    // Host-side: properties of the vanilla blocks the mod extends (not named by the mod).
    public static final class_2746 OPEN = class_2746.method_11825("open");
    public static final class_2746 POWERED = class_2746.method_11825("powered");
    public static final class_2746 IN_WALL = class_2746.method_11825("in_wall");
    public static final class_2746 PERSISTENT = class_2746.method_11825("persistent");
    public static final class_2758 DISTANCE_1_7 = class_2758.method_11867("distance", 1, 7);
    public static final class_2758 LEVEL_15 = class_2758.method_11867("level", 0, 15);
    public static final EnumProperty<class_2350.class_2351> AXIS = EnumProperty.of("axis", class_2350.class_2351.class);
    public static final EnumProperty<Half> BLOCK_HALF = EnumProperty.of("half", Half.class);
    public static final EnumProperty<DoubleHalf> DOUBLE_BLOCK_HALF = EnumProperty.of("half", DoubleHalf.class);
    public static final EnumProperty<SlabType> SLAB_TYPE = EnumProperty.of("type", SlabType.class);
    public static final EnumProperty<Hinge> DOOR_HINGE = EnumProperty.of("hinge", Hinge.class);

    /** Top or bottom half of a stair or trapdoor. */
    public enum Half { TOP, BOTTOM }
    /** Upper or lower block of a door or tall plant. */
    public enum DoubleHalf { UPPER, LOWER }
    public enum SlabType { TOP, BOTTOM, DOUBLE }
    public enum Hinge { LEFT, RIGHT }
}
