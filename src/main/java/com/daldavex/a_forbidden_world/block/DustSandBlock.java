/*
 * A falling block identical to its parent apart from its codec, which is built from the settings
 * constructor and returned by method_53969.
 */
package com.daldavex.a_forbidden_world.block;

import com.mojang.serialization.MapCodec;

import net.minecraft.class_2346;
import net.minecraft.class_4970;

public class DustSandBlock extends class_2346 {
    public static final MapCodec<DustSandBlock> CODEC = DustSandBlock.method_54094(DustSandBlock::new);

    @Override
    public MapCodec<? extends class_2346> method_53969() {
        return CODEC;
    }

    public DustSandBlock(class_4970.class_2251 settings) {
        super(settings);
    }
}
