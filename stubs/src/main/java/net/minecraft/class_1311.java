// Stand-in for Minecraft's SpawnGroup (class_1311): the two groups this mod names.
package net.minecraft;

public enum class_1311 {
    field_6302("monster", 70),
    field_6294("creature", 10);

    private final String name;
    private final int capacity;

    class_1311(String name, int capacity) {
        this.name = name;
        this.capacity = capacity;
    }
}
