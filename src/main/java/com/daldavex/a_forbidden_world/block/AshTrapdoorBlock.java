/*
 * Trapdoor block built on ModBlockSetTypes.ASH, the same block set type as the ash door; its codec
 * creates instances from settings via the constructor and method_53969 returns it.
 */
package com.daldavex.a_forbidden_world.block;

import com.daldavex.a_forbidden_world.wood.ModBlockSetTypes;
import com.mojang.serialization.MapCodec;

import net.minecraft.class_2533;
import net.minecraft.class_4970;

public class AshTrapdoorBlock extends class_2533 {
    public static final MapCodec<AshTrapdoorBlock> CODEC = method_54094(AshTrapdoorBlock::new);

    @Override
    public MapCodec<? extends class_2533> method_53969() {
        return CODEC;
    }

    public AshTrapdoorBlock(class_4970.class_2251 settings) {
        super(ModBlockSetTypes.ASH, settings);
    }
}
