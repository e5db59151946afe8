/*
 * Holds the layer keys, each an aforbiddenworld id plus the layer name "main", that the renderers
 * pass to method_32167 to get their model's part tree.
 */
package com.daldavex.a_forbidden_world.entity.renderer;

import net.minecraft.class_2960;
import net.minecraft.class_5601;

public class ModEntityModelLayers {
    public static final class_5601 RUSTY_SCORPION =
            new class_5601(class_2960.method_60655("aforbiddenworld", "rusty_scorpion"), "main");

    public static final class_5601 SCARAB =
            new class_5601(class_2960.method_60655("aforbiddenworld", "scarab"), "main");
}
