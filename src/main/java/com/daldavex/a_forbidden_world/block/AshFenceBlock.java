/*
 * Fence block adding nothing beyond the base fence; its codec builds instances from settings via
 * the constructor and method_53969 returns it.
 */
package com.daldavex.a_forbidden_world.block;

import com.mojang.serialization.MapCodec;

import net.minecraft.class_2354;
import net.minecraft.class_4970;

public class AshFenceBlock extends class_2354 {
    public static final MapCodec<class_2354> CODEC = method_54094(AshFenceBlock::new);

    @Override
    public MapCodec<class_2354> method_53969() {
        return CODEC;
    }

    public AshFenceBlock(class_4970.class_2251 settings) {
        super(settings);
    }
}
