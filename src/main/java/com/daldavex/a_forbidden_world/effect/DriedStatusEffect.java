/*
 * Defines the lowest effect of the Dried cycle, level 1 in DriedLevelManager. Both tick hooks
 * return true unconditionally, and the overrides only call the superclass, so all of its level
 * behaviour lives in DriedLevelManager.
 */
package com.daldavex.a_forbidden_world.effect;

import net.minecraft.class_1291;
import net.minecraft.class_1309;
import net.minecraft.class_4081;
import net.minecraft.class_5131;

public class DriedStatusEffect extends class_1291 {
    public DriedStatusEffect() {
        super(class_4081.field_18272, 9139029);
    }

    public boolean method_5552(int duration, int amplifier) {
        return true;
    }

    public boolean method_5572(class_1309 entity, int amplifier) {
        return true;
    }

    @Override
    public void method_52520(class_1309 entity, int amplifier) {
        super.method_52520(entity, amplifier);
    }

    @Override
    public void method_5562(class_5131 attributes) {
        super.method_5562(attributes);
    }
}
