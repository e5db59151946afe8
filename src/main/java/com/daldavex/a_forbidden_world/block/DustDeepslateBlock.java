/*
 * Plain full block with no behaviour of its own beyond its settings; it exposes a codec built from
 * its constructor through method_54094.
 */
package com.daldavex.a_forbidden_world.block;

import com.mojang.serialization.MapCodec;

import net.minecraft.class_2248;
import net.minecraft.class_4970;

public class DustDeepslateBlock extends class_2248 {
    public static final MapCodec<DustDeepslateBlock> CODEC = method_54094(DustDeepslateBlock::new);

    @Override
    public MapCodec<? extends class_2248> method_53969() {
        return CODEC;
    }

    public DustDeepslateBlock(class_4970.class_2251 settings) {
        super(settings);
    }
}
