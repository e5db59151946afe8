package com.daldavex.a_forbidden_world.block;

import com.mojang.serialization.MapCodec;

import net.minecraft.class_1750;
import net.minecraft.class_1799;
import net.minecraft.class_1922;
import net.minecraft.class_2248;
import net.minecraft.class_2338;
import net.minecraft.class_265;
import net.minecraft.class_2680;
import net.minecraft.class_2689;
import net.minecraft.class_2758;
import net.minecraft.class_3726;
import net.minecraft.class_4970;

/**
 * A layer of dust, from 1 to 8 LAYERS deep.
 */
public class DustLayerBlock extends class_2248 {
    public static final MapCodec<DustLayerBlock> CODEC = method_54094(DustLayerBlock::new);
    public static final class_2758 LAYERS = class_2758.method_11867("layers", 1, 8);

    /**
     * One outline per count, at index 0 for a single layer, each 2 pixels higher; 8 fill the block.
     */
    private static final class_265[] SHAPES = new class_265[8];

    static {
        for (int i = 0; i < 8; i++) SHAPES[i] = class_2248.method_9541(0.0, 0.0, 0.0, 16.0, 2.0 * (i + 1), 16.0);
    }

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

    @Override
    public class_265 method_9530(class_2680 state, class_1922 world, class_2338 pos, class_3726 context) {
        return SHAPES[state.method_11654(LAYERS) - 1];
    }

    @Override
    public class_2680 method_9605(class_1750 ctx) {
        class_2680 existingState = ctx.method_8045().method_8320(ctx.method_8037());
        // Adding to an existing layer; method_9616 lets this happen only below 8.
        if (existingState.method_27852(this)) {
            return existingState.method_11657(LAYERS, Math.min(8, existingState.method_11654(LAYERS) + 1));
        }
        return super.method_9605(ctx);
    }

    @Override
    public boolean method_9616(class_2680 state, class_1750 context) {
        // Using a dust layer on a layer below 8 adds to it.
        class_1799 stack = context.method_8041();
        if (stack.method_31574(this.method_8389()) && state.method_27852(this) && state.method_11654(LAYERS) < 8) {
            return true;
        }
        return super.method_9616(state, context);
    }
}
