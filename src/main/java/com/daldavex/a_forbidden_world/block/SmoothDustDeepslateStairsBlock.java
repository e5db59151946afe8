/*
 * Stairs block that passes the default state of class_2246.field_10340 to its parent as its base
 * state. It adds only the codec its parent requires, built from the settings constructor.
 */
package com.daldavex.a_forbidden_world.block;

import com.mojang.serialization.MapCodec;

import net.minecraft.class_2246;
import net.minecraft.class_2510;
import net.minecraft.class_4970;

public class SmoothDustDeepslateStairsBlock extends class_2510 {
    public static final MapCodec<SmoothDustDeepslateStairsBlock> CODEC = method_54094(SmoothDustDeepslateStairsBlock::new);

    @Override
    public MapCodec<? extends class_2510> method_53969() {
        return CODEC;
    }

    public SmoothDustDeepslateStairsBlock(class_4970.class_2251 settings) {
        super(class_2246.field_10340.method_9564(), settings);
    }
}
