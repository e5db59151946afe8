/*
 * Slab block adding nothing beyond the base slab; its codec creates instances from settings
 * through the constructor and method_53969 returns that codec.
 */
package com.daldavex.a_forbidden_world.block;

import com.mojang.serialization.MapCodec;

import net.minecraft.class_2482;
import net.minecraft.class_4970;

public class AshSlabBlock extends class_2482 {
    public static final MapCodec<AshSlabBlock> CODEC = method_54094(AshSlabBlock::new);

    @Override
    public MapCodec<? extends class_2482> method_53969() {
        return CODEC;
    }

    public AshSlabBlock(class_4970.class_2251 settings) {
        super(settings);
    }
}
