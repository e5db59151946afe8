// Stand-in for Minecraft's ModelTransformationMode (class_811): the display pose an item is drawn in.
package net.minecraft;

public enum class_811 {
    field_4319 // FIXED: a fixed display, as in an item frame
}
