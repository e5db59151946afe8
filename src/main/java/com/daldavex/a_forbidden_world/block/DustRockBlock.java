/*
 * A plain block type whose only additions are a settings constructor and a codec built from it,
 * returned by method_53969.
 */
package com.daldavex.a_forbidden_world.block;

import com.mojang.serialization.MapCodec;

import net.minecraft.class_2248;
import net.minecraft.class_4970;

public class DustRockBlock extends class_2248 {
    public static final MapCodec<DustRockBlock> CODEC = method_54094(DustRockBlock::new);

    @Override
    public MapCodec<? extends class_2248> method_53969() {
        return CODEC;
    }

    public DustRockBlock(class_4970.class_2251 settings) {
        super(settings);
    }
}
