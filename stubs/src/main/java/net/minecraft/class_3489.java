// Stand-in for Minecraft's ItemTags (class_3489): the vanilla item tags this mod reads.
package net.minecraft;

public final class class_3489 {
    private class_3489() {}

    public static final class_6862<class_1792> field_15528 =
            class_6862.method_40092(class_7924.ITEM, class_2960.method_60655("minecraft", "saplings")); // SAPLINGS
}
