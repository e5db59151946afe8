// Stand-in for Minecraft's SoundEvents (class_3417): the vanilla sounds this mod plays.
package net.minecraft;

// The mod names these by intermediary only; each is registered under minecraft:<field name>.
public final class class_3417 {
    private class_3417() {}

    private static class_3414 register(String path) {
        // Vanilla registers these under dotted sound paths, so ids read or compared here will not
        // match vanilla's.
        class_2960 id = class_2960.method_60655("minecraft", path);
        return class_2378.method_10230(class_7923.field_41172, id, class_3414.method_47908(id));
    }

    public static final class_3414 field_14766 = register("field_14766");
    public static final class_3414 field_14779 = register("field_14779");
    public static final class_3414 field_14792 = register("field_14792");
    public static final class_3414 field_14821 = register("field_14821");
    public static final class_3414 field_14826 = register("field_14826");
    public static final class_3414 field_14843 = register("field_14843");
    public static final class_3414 field_14861 = register("field_14861");
    public static final class_3414 field_14880 = register("field_14880");
    public static final class_3414 field_14981 = register("field_14981");
    public static final class_3414 field_15115 = register("field_15115");
    public static final class_3414 field_15163 = register("field_15163");
    public static final class_3414 field_19197 = register("field_19197");
    public static final class_3414 field_23116 = register("field_23116");
    public static final class_3414 field_38830 = register("field_38830");
    public static final class_3414 field_43156 = register("field_43156");
    public static final class_3414 field_43158 = register("field_43158");
}
