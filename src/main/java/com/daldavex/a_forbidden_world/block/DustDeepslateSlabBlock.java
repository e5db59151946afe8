/*
 * Slab variant that adds nothing to class_2482 except a codec built from its single-argument
 * constructor, so all slab behaviour comes from the parent.
 */
package com.daldavex.a_forbidden_world.block;

import com.mojang.serialization.MapCodec;

import net.minecraft.class_2482;
import net.minecraft.class_4970;

public class DustDeepslateSlabBlock extends class_2482 {
    public static final MapCodec<DustDeepslateSlabBlock> CODEC = method_54094(DustDeepslateSlabBlock::new);

    @Override
    public MapCodec<? extends class_2482> method_53969() {
        return CODEC;
    }

    public DustDeepslateSlabBlock(class_4970.class_2251 settings) {
        super(settings);
    }
}
