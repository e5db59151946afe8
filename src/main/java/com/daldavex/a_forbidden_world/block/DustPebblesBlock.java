/*
 * A ground cover holding one to three pebbles, each count with its own flat outline. Using the
 * same item on an existing pile passes method_9616, which allows replacement, and then method_9605
 * adds one pebble. A new pile needs a full solid top face below and is removed when that support
 * goes.
 */
package com.daldavex.a_forbidden_world.block;

import com.mojang.serialization.MapCodec;

import net.minecraft.class_1750;
import net.minecraft.class_1799;
import net.minecraft.class_1922;
import net.minecraft.class_1936;
import net.minecraft.class_2246;
import net.minecraft.class_2248;
import net.minecraft.class_2338;
import net.minecraft.class_2350;
import net.minecraft.class_265;
import net.minecraft.class_2680;
import net.minecraft.class_2689;
import net.minecraft.class_2758;
import net.minecraft.class_3726;
import net.minecraft.class_4538;
import net.minecraft.class_4970;

public class DustPebblesBlock extends class_2248 {
    public static final MapCodec<DustPebblesBlock> CODEC = DustPebblesBlock.method_54094(DustPebblesBlock::new);

    public static final class_2758 PEBBLES = class_2758.method_11867("pebbles", 1, 3);

    /**
     * Outlines are in sixteenths of a block, indexed by PEBBLES minus 1. One pebble is a 6 by 6
     * pad 1 high; three pebbles make a 12 by 12 pad 2 high.
     */
    private static final class_265[] SHAPES = {
            class_2248.method_9541(5.0, 0.0, 5.0, 11.0, 1.0, 11.0),   // 1 pebble
            class_2248.method_9541(3.0, 0.0, 3.0, 13.0, 1.5, 13.0),   // 2 pebbles
            class_2248.method_9541(2.0, 0.0, 2.0, 14.0, 2.0, 14.0)    // 3 pebbles
    };

    @Override
    public MapCodec<? extends class_2248> method_53969() {
        return CODEC;
    }

    public DustPebblesBlock(class_4970.class_2251 settings) {
        super(settings);
        this.method_9590(this.field_10647.method_11664()
                .method_11657(PEBBLES, 1));
    }

    @Override
    protected void method_9515(class_2689.class_2690<class_2248, class_2680> builder) {
        builder.method_11667(PEBBLES);
    }

    @Override
    public class_265 method_9530(class_2680 state, class_1922 world, class_2338 pos, class_3726 context) {
        int count = state.method_11654(PEBBLES);
        return SHAPES[count - 1];
    }

    /**
     * placement uses this support rule directly, and method_9559 reaches it through method_26184:
     * the block below must offer a full solid top face.
     */
    public boolean method_9558(class_2680 state, class_4538 world, class_2338 pos) {
        class_2338 belowPos = pos.method_10074();
        return world.method_8320(belowPos).method_26206(world, belowPos, class_2350.field_11036);
    }

    @Override
    public class_2680 method_9605(class_1750 ctx) {
        class_2338 pos = ctx.method_8037();
        class_2680 existingState = ctx.method_8045().method_8320(pos);

        // Si el jugador está agregando a un montoncito existente
        if (existingState.method_27852(this)) {
            int currentPebbles = existingState.method_11654(PEBBLES);
            if (currentPebbles < 3) {
                return existingState.method_11657(PEBBLES, currentPebbles + 1);
            }
            return null; // Ya tiene 3 piedras
        }

        // Verificar si se puede colocar
        if (!method_9558(existingState, ctx.method_8045(), pos)) {
            // A fresh pile without a full top face below gets null, which cancels the placement.
            return null;
        }

        return this.method_9564().method_11657(PEBBLES, 1);
    }

    @Override
    public boolean method_9616(class_2680 state, class_1750 context) {
        // Permitir agregar piedras si sostiene el mismo item y no tiene 3
        class_1799 stack = context.method_8041();
        // Any other item falls back to the parent's replace rule.
        if (!stack.method_31574(this.method_8389())) {
            return super.method_9616(state, context);
        }

        // Holding this block's item over a pile of fewer than 3 makes it replaceable, which sends
        // the click into the add-one branch of method_9605.
        if (state.method_27852(this) && state.method_11654(PEBBLES) < 3) {
            return true;
        }

        return super.method_9616(state, context);
    }

    @Override
    public class_2680 method_9559(class_2680 state, class_2350 direction, class_2680 neighborState,
                                  class_1936 world, class_2338 pos, class_2338 neighborPos) {
        // Only an update from below can remove the pile; changes at the sides or above return the
        // state unchanged.
        return direction == class_2350.field_11033 && !state.method_26184(world, pos)
                ? class_2246.field_10124.method_9564()
                : state;
    }
}
