/*
 * Shared class_4174 constants. ModItems.OLD_BREAD uses OLD_BREAD, while ModItems.DUST_PEBBLES
 * builds its own value inline.
 */
package com.daldavex.a_forbidden_world.item;

import net.minecraft.class_4174;

public class ModFoodComponents {

    public static final class_4174 OLD_BREAD = new class_4174.class_4175()
            .method_19238(1)
            .method_19237(0.0f)
            .method_19242();

    public static final class_4174 DUST_PEBBLES = new class_4174.class_4175()
            .method_19238(0)
            .method_19237(0.0f)
            .method_19242();
}
