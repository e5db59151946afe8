// Stand-in for Minecraft's UseAction (class_1839).
package net.minecraft;

public enum class_1839 {
    NONE,
    field_8950, // EAT
    field_8953 // BOW
}
