package com.daldavex.a_forbidden_world.block;

import com.mojang.serialization.MapCodec;

import net.minecraft.class_2248;
import net.minecraft.class_2680;
import net.minecraft.class_2689;
import net.minecraft.class_2758;
import net.minecraft.class_4970;

/**
 * A layer of dust, from 1 to 8 LAYERS deep.
 */
public class DustLayerBlock extends class_2248 {
    public static final MapCodec<DustLayerBlock> CODEC = method_54094(DustLayerBlock::new);
    public static final class_2758 LAYERS = class_2758.method_11867("layers", 1, 8);

    @Override
    public MapCodec<? extends class_2248> method_53969() {
        return CODEC;
    }

    public DustLayerBlock(class_4970.class_2251 settings) {
        super(settings);
        this.method_9590(this.field_10647.method_11664().method_11657(LAYERS, 1));
    }

    @Override
    protected void method_9515(class_2689.class_2690<class_2248, class_2680> builder) {
        builder.method_11667(LAYERS);
    }
}
