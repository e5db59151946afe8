/*
 * Fence gate using ModWoodTypes.ASH; it adds nothing else to the base gate class and declares no
 * codec.
 */
package com.daldavex.a_forbidden_world.block;

import com.daldavex.a_forbidden_world.wood.ModWoodTypes;

import net.minecraft.class_2349;
import net.minecraft.class_4970;

public class AshFenceGateBlock extends class_2349 {
    public AshFenceGateBlock(class_4970.class_2251 settings) {
        super(ModWoodTypes.ASH, settings);
    }
}
