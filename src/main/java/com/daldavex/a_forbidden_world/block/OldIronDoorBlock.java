/*
 * Door block built with the block-set type passed to its parent. Both its use handler and its
 * neighbour-update handler are overridden to do nothing, so neither a player's use nor a change
 * next to it toggles it through these paths.
 */
package com.daldavex.a_forbidden_world.block;

import com.mojang.serialization.MapCodec;

import net.minecraft.class_1269;
import net.minecraft.class_1657;
import net.minecraft.class_1937;
import net.minecraft.class_2248;
import net.minecraft.class_2323;
import net.minecraft.class_2338;
import net.minecraft.class_2680;
import net.minecraft.class_3965;
import net.minecraft.class_4970;
import net.minecraft.class_8177;

public class OldIronDoorBlock extends class_2323 {

    public static final MapCodec<OldIronDoorBlock> CODEC = method_54094(OldIronDoorBlock::new);

    @Override
    public MapCodec<? extends class_2323> method_53969() {
        return CODEC;
    }

    public OldIronDoorBlock(class_4970.class_2251 settings) {
        super(class_8177.field_42819, settings);
    }

    @Override
    protected class_1269 method_55766(class_2680 state, class_1937 world, class_2338 pos,
                                      class_1657 player, class_3965 hit) {
        // Returning the pass result leaves the use to other handlers instead of toggling the door.
        return class_1269.field_5811;
    }

    /**
     * The empty body drops the parent's response to neighbour changes.
     */
    @Override
    public void method_9612(class_2680 state, class_1937 world, class_2338 pos, class_2248 sourceBlock, class_2338 sourcePos, boolean notify) {
        // No hacer nada
    }
}
