// Stand-in for Minecraft's BlockTags (class_3481): the vanilla block tags this mod reads.
package net.minecraft;

public final class class_3481 {
    private class_3481() {}

    private static class_6862<class_2248> of(String path) {
        return class_6862.method_40092(class_7924.field_41254, class_2960.method_60655("minecraft", path));
    }

    public static final class_6862<class_2248> field_15475 = of("logs");
    public static final class_6862<class_2248> field_15503 = of("leaves");
    public static final class_6862<class_2248> field_22275 = of("beacon_base_blocks");
}
