/*
 * Plain block with no behaviour of its own. It only supplies the codec its parent requires, built
 * from the settings constructor so the block can be recreated from its settings.
 */
package com.daldavex.a_forbidden_world.block;

import com.mojang.serialization.MapCodec;

import net.minecraft.class_2248;
import net.minecraft.class_4970;

public class OldIronOreBlock extends class_2248 {

    // MAPCODEC requerido - crear siempre
    public static final MapCodec<OldIronOreBlock> CODEC = method_54094(OldIronOreBlock::new);

    @Override
    public MapCodec<? extends class_2248> method_53969() {
        return CODEC;
    }

    public OldIronOreBlock(class_4970.class_2251 settings) {
        super(settings);
    }
}
