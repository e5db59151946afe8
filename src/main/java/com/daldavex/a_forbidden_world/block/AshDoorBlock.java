/*
 * Door block built on ModBlockSetTypes.ASH; its codec creates instances from block settings
 * through the constructor, and method_53969 hands that codec to the game.
 */
package com.daldavex.a_forbidden_world.block;

import com.daldavex.a_forbidden_world.wood.ModBlockSetTypes;
import com.mojang.serialization.MapCodec;

import net.minecraft.class_2323;
import net.minecraft.class_4970;

public class AshDoorBlock extends class_2323 {
    public static final MapCodec<AshDoorBlock> CODEC = method_54094(AshDoorBlock::new);

    @Override
    public MapCodec<? extends class_2323> method_53969() {
        return CODEC;
    }

    public AshDoorBlock(class_4970.class_2251 settings) {
        super(ModBlockSetTypes.ASH, settings);
    }
}
