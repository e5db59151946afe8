/*
 * A slab block that adds nothing to its parent except a settings constructor and the matching
 * codec returned by method_53969.
 */
package com.daldavex.a_forbidden_world.block;

import com.mojang.serialization.MapCodec;

import net.minecraft.class_2482;
import net.minecraft.class_4970;

public class DustRockSlabBlock extends class_2482 {
    public static final MapCodec<DustRockSlabBlock> CODEC = method_54094(DustRockSlabBlock::new);

    @Override
    public MapCodec<? extends class_2482> method_53969() {
        return CODEC;
    }

    public DustRockSlabBlock(class_4970.class_2251 settings) {
        super(settings);
    }
}
