/*
 * Defines the ash wood type tied to ModBlockSetTypes.ASH; reading that field here initializes
 * ModBlockSetTypes first, so the set type exists before the wood type.
 */
package com.daldavex.a_forbidden_world.wood;

import net.minecraft.class_2498;
import net.minecraft.class_3417;
import net.minecraft.class_4719;

public class ModWoodTypes {
    public static final class_4719 ASH = new class_4719(
            "ash",
            ModBlockSetTypes.ASH,
            class_2498.field_11547,
            class_2498.field_11547,
            class_3417.field_14766,
            class_3417.field_14861
    );

    public static void init() {
        // Static fields are initialized when accessed
    }
}
