/*
 * Wall variant that adds only a codec over its constructor; CODEC and method_53969 are typed as
 * MapCodec<class_2544>, the parent type, rather than the subclass.
 */
package com.daldavex.a_forbidden_world.block;

import com.mojang.serialization.MapCodec;

import net.minecraft.class_2544;
import net.minecraft.class_4970;

public class DustDeepslateWallBlock extends class_2544 {
    public static final MapCodec<class_2544> CODEC = method_54094(DustDeepslateWallBlock::new);

    @Override
    public MapCodec<class_2544> method_53969() {
        return CODEC;
    }

    public DustDeepslateWallBlock(class_4970.class_2251 settings) {
        super(settings);
    }
}
