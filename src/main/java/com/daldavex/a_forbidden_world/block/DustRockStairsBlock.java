/*
 * A stairs block whose base state, passed to the parent, is the default state of
 * class_2246.field_10340; its codec is built from the settings constructor.
 */
package com.daldavex.a_forbidden_world.block;

import com.mojang.serialization.MapCodec;

import net.minecraft.class_2246;
import net.minecraft.class_2510;
import net.minecraft.class_4970;

public class DustRockStairsBlock extends class_2510 {
    public static final MapCodec<DustRockStairsBlock> CODEC = method_54094(DustRockStairsBlock::new);

    @Override
    public MapCodec<? extends class_2510> method_53969() {
        return CODEC;
    }

    public DustRockStairsBlock(class_4970.class_2251 settings) {
        super(class_2246.field_10340.method_9564(), settings);
    }
}
