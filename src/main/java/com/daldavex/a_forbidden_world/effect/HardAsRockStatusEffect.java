/*
 * Defines the top effect of the Dried cycle, level 3 in DriedLevelManager. On every tick it pins
 * the entity in place, and the two overrides only delegate to the superclass.
 */
package com.daldavex.a_forbidden_world.effect;

import net.minecraft.class_1291;
import net.minecraft.class_1309;
import net.minecraft.class_4081;
import net.minecraft.class_5131;

public class HardAsRockStatusEffect extends class_1291 {
    public HardAsRockStatusEffect() {
        super(class_4081.field_18272, 4928309);
    }

    public boolean method_5552(int duration, int amplifier) {
        return true;
    }

    public boolean method_5572(class_1309 entity, int amplifier) {
        // Level 3: stop horizontal movement and any upward motion, falling still allowed
        entity.method_18800(0.0, Math.min(0.0, entity.method_18798().field_1351), 0.0);
        entity.field_6037 = true;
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
