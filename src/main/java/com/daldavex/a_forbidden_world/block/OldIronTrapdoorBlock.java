/*
 * Trapdoor block built with the block-set type passed to its parent. Its use handler and
 * neighbour-update handler are overridden so that a player's use passes and changes next to it are
 * ignored, leaving the trapdoor unchanged by either path.
 */
package com.daldavex.a_forbidden_world.block;

import com.mojang.serialization.MapCodec;

import net.minecraft.class_1269;
import net.minecraft.class_1657;
import net.minecraft.class_1937;
import net.minecraft.class_2248;
import net.minecraft.class_2338;
import net.minecraft.class_2533;
import net.minecraft.class_2680;
import net.minecraft.class_3965;
import net.minecraft.class_4970;
import net.minecraft.class_8177;

public class OldIronTrapdoorBlock extends class_2533 {

    public static final MapCodec<OldIronTrapdoorBlock> CODEC = method_54094(OldIronTrapdoorBlock::new);

    @Override
    public MapCodec<? extends class_2533> method_53969() {
        return CODEC;
    }

    public OldIronTrapdoorBlock(class_4970.class_2251 settings) {
        super(class_8177.field_42819, settings);
    }

    @Override
    protected class_1269 method_55766(class_2680 state, class_1937 world, class_2338 pos,
                                      class_1657 player, class_3965 hit) {
        // The pass result hands the use on rather than opening or closing the trapdoor.
        return class_1269.field_5811;
    }

    /**
     * The empty body means neighbour updates never reach the parent's handling.
     */
    @Override
    public void method_9612(class_2680 state, class_1937 world, class_2338 pos, class_2248 sourceBlock, class_2338 sourcePos, boolean notify) {
        // No hacer nada
    }
}
