/*
 * A falling block that adds nothing to its parent; its codec is built from the settings
 * constructor so that method_53969 reports this subclass.
 */
package com.daldavex.a_forbidden_world.block;

import com.mojang.serialization.MapCodec;

import net.minecraft.class_2346;
import net.minecraft.class_4970;

public class DustGravelBlock extends class_2346 {
    public static final MapCodec<DustGravelBlock> CODEC = DustGravelBlock.method_54094(DustGravelBlock::new);

    @Override
    public MapCodec<? extends class_2346> method_53969() {
        return CODEC;
    }

    public DustGravelBlock(class_4970.class_2251 settings) {
        super(settings);
    }
}
