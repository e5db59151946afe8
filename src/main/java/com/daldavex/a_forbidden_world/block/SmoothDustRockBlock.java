/*
 * Plain block that adds no behaviour. It provides only the codec its parent requires, built from
 * the settings constructor.
 */
package com.daldavex.a_forbidden_world.block;

import com.mojang.serialization.MapCodec;

import net.minecraft.class_2248;
import net.minecraft.class_4970;

public class SmoothDustRockBlock extends class_2248 {

    public static final MapCodec<SmoothDustRockBlock> CODEC = method_54094(SmoothDustRockBlock::new);

    @Override
    public MapCodec<? extends class_2248> method_53969() {
        return CODEC;
    }

    public SmoothDustRockBlock(class_4970.class_2251 settings) {
        super(settings);
    }
}
