/*
 * Immutable bundle describing a beam: its level, color components, the direction it arrives from
 * and the effects it carries.
 */
package com.daldavex.a_forbidden_world.block.entity;

import java.util.List;

import net.minecraft.class_1291;
import net.minecraft.class_2350;
import net.minecraft.class_6880;

public record BeamData(
    int level,
    float[] color,
    class_2350 incomingDirection,
    List<EffectEntry> effects
) {
    public record EffectEntry(
        class_6880<class_1291> effect,
        int level
    ) {
        /**
         * The amplifier is level minus one, clamped at zero: level 3 gives 2, while level 1, 0 or
         * a negative level gives 0.
         */
        public int amplifier() { return Math.max(0, level - 1); }
    }
}
