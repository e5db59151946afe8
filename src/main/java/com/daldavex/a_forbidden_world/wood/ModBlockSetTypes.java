package com.daldavex.a_forbidden_world.wood;

import net.minecraft.class_8177;

public class ModBlockSetTypes {
    /**
     * ModWoodTypes.ASH uses this set type, so loading that class also loads this one.
     */
    public static final class_8177 ASH = new class_8177("ash");

    public static void init() {
        // Static fields are initialized when accessed
    }
}
