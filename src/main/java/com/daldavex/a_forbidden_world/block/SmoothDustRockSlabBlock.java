/*
 * Slab block with no behaviour of its own. It supplies the codec its parent requires and hands its
 * settings straight to the parent.
 */
package com.daldavex.a_forbidden_world.block;

import com.mojang.serialization.MapCodec;

import net.minecraft.class_2482;
import net.minecraft.class_4970;

public class SmoothDustRockSlabBlock extends class_2482 {
    public static final MapCodec<SmoothDustRockSlabBlock> CODEC = method_54094(SmoothDustRockSlabBlock::new);

    @Override
    public MapCodec<? extends class_2482> method_53969() {
        return CODEC;
    }

    public SmoothDustRockSlabBlock(class_4970.class_2251 settings) {
        super(settings);
    }
}
