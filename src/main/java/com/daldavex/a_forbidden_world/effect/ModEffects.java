/*
 * Creates the three Dried-cycle effect objects once, when the class loads. registerEffects adds
 * each one to the status effect registry under the aforbiddenworld namespace and stores the
 * registry entry in a public static field. Those fields stay null until registerEffects runs, so
 * DriedLevelManager, DriedEffectDegradation and the effect comparisons must only be used after it.
 */
package com.daldavex.a_forbidden_world.effect;

import net.minecraft.class_1291;
import net.minecraft.class_2378;
import net.minecraft.class_2960;
import net.minecraft.class_6880;
import net.minecraft.class_7923;

public class ModEffects {
    private static final class_1291 DRIED_EFFECT = new DriedStatusEffect();
    private static final class_1291 CALCIFICATION_EFFECT = new CalcificationStatusEffect();
    private static final class_1291 HARD_AS_ROCK_EFFECT = new HardAsRockStatusEffect();

    public static class_6880<class_1291> DRIED;
    public static class_6880<class_1291> CALCIFICATION;
    public static class_6880<class_1291> HARD_AS_ROCK;

    public static void registerEffects(){
        class_1291 registeredDried = class_2378.method_10230(
                class_7923.field_41174,
                class_2960.method_60655("aforbiddenworld", "dried"),
                DRIED_EFFECT
        );
        // The registry entry, not the raw effect, is kept here because the leveled-effect checks
        // compare against these entries.
        DRIED = class_7923.field_41174.method_47983(registeredDried);

        class_1291 registeredCalcification = class_2378.method_10230(
                class_7923.field_41174,
                class_2960.method_60655("aforbiddenworld", "calcification"),
                CALCIFICATION_EFFECT
        );
        CALCIFICATION = class_7923.field_41174.method_47983(registeredCalcification);

        class_1291 registeredHardAsRock = class_2378.method_10230(
                class_7923.field_41174,
                class_2960.method_60655("aforbiddenworld", "hard_as_rock"),
                HARD_AS_ROCK_EFFECT
        );
        HARD_AS_ROCK = class_7923.field_41174.method_47983(registeredHardAsRock);
    }
}
