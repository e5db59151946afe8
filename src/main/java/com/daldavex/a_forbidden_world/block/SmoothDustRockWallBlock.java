/*
 * Wall block that adds nothing to its parent. Its codec is typed to the parent wall class, as
 * method_53969 returns.
 */
package com.daldavex.a_forbidden_world.block;

import com.mojang.serialization.MapCodec;

import net.minecraft.class_2544;
import net.minecraft.class_4970;

public class SmoothDustRockWallBlock extends class_2544 {
    public static final MapCodec<class_2544> CODEC = method_54094(SmoothDustRockWallBlock::new);

    @Override
    public MapCodec<class_2544> method_53969() {
        return CODEC;
    }

    public SmoothDustRockWallBlock(class_4970.class_2251 settings) {
        super(settings);
    }
}
