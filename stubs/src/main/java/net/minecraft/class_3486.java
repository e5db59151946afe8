// Stand-in for Minecraft's FluidTags (class_3486): the vanilla fluid tags this mod reads.
package net.minecraft;

public final class class_3486 {
    private class_3486() {}

    // Members are fluid ids (minecraft:water, minecraft:flowing_water); check them with containsId(id).
    public static final class_6862<Object> field_15517 =
            class_6862.method_40092(class_7924.FLUID, class_2960.method_60655("minecraft", "water")); // WATER
}
