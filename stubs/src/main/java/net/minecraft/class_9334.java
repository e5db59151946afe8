// Stand-in for Minecraft's DataComponentTypes (class_9334): the component types this mod names.
package net.minecraft;

public final class class_9334 {
    // CUSTOM_DATA: free NBT on a stack
    public static final class_9331<class_9279> field_49628 = new class_9331<>("minecraft:custom_data");
    // POTION_CONTENTS: the potion a bottle holds
    public static final class_9331<class_1844> field_49651 = new class_9331<>("minecraft:potion_contents");

    private class_9334() {
    }
}
