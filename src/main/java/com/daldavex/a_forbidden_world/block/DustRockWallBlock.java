/*
 * A wall block with a settings constructor and a codec typed to the parent class class_2544, which
 * method_53969 returns.
 */
package com.daldavex.a_forbidden_world.block;

import com.mojang.serialization.MapCodec;

import net.minecraft.class_2544;
import net.minecraft.class_4970;

public class DustRockWallBlock extends class_2544 {
    public static final MapCodec<class_2544> CODEC = method_54094(DustRockWallBlock::new);

    @Override
    public MapCodec<class_2544> method_53969() {
        return CODEC;
    }

    public DustRockWallBlock(class_4970.class_2251 settings) {
        super(settings);
    }
}
