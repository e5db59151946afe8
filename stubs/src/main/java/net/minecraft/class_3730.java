// Stand-in for Minecraft's SpawnReason (class_3730): the reasons this stand-in uses.
package net.minecraft;

public enum class_3730 {
    NATURAL,
    field_16465
}
