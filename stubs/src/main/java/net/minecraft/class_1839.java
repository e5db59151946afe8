// Stand-in for Minecraft's UseAction (class_1839).
package net.minecraft;

public enum class_1839 {
    NONE,
    field_8950, // EAT
    DRINK,
    BLOCK,
    field_8953, // BOW
    SPEAR,
    CROSSBOW,
    SPYGLASS,
    TOOT_HORN,
    BRUSH
}
