/*
 * Immutable description of a beam leaving a block: its level, color, length and effects, which
 * reuse BeamData.EffectEntry.
 */
package com.daldavex.a_forbidden_world.block.entity;

import java.util.List;

import net.minecraft.class_1291;
import net.minecraft.class_6880;

public record OutputBeam(
    int level,
    float[] color,
    int length,
    List<BeamData.EffectEntry> effects
) {
    /**
     * This amplifier has no clamp, so level 0 gives -1 and level 1 gives 0, whereas
     * BeamData.EffectEntry gives 0 for both.
     */
    public record EffectLevel(
        class_6880<class_1291> effect,
        int level
    ) {
        public int amplifier() { return level - 1; }
    }
}
