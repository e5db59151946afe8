/*
 * Creates and registers six potion holders in the aforbiddenworld namespace as static fields,
 * three base potions and a long variant of each; registration runs during class initialization, in
 * declaration order, through the private register helper. Each long variant passes the base
 * potion's id as its first constructor argument and raises the class_1293 number: 3600 to 9600,
 * 1800 to 4800, 600 to 1800, each with 0 as the last argument. ModPotionRecipes links these
 * holders into brewing recipes.
 */
package com.daldavex.a_forbidden_world.potion;

import com.daldavex.a_forbidden_world.effect.ModEffects;

import net.minecraft.class_1293;
import net.minecraft.class_1842;
import net.minecraft.class_2378;
import net.minecraft.class_2960;
import net.minecraft.class_6880;
import net.minecraft.class_7923;

public class ModPotions {

    public static final class_6880<class_1842> DRIED_POTION = register(
        "dried",
        new class_1842(new class_1293(ModEffects.DRIED, 3600, 0))
    );

    public static final class_6880<class_1842> LONG_DRIED_POTION = register(
        "long_dried",
        new class_1842("dried", new class_1293(ModEffects.DRIED, 9600, 0))
    );

    public static final class_6880<class_1842> CALCIFICATION_POTION = register(
        "calcification",
        new class_1842(new class_1293(ModEffects.CALCIFICATION, 1800, 0))
    );

    public static final class_6880<class_1842> LONG_CALCIFICATION_POTION = register(
        "long_calcification",
        new class_1842("calcification", new class_1293(ModEffects.CALCIFICATION, 4800, 0))
    );

    public static final class_6880<class_1842> HARD_AS_ROCK_POTION = register(
        "hard_as_rock",
        new class_1842(new class_1293(ModEffects.HARD_AS_ROCK, 600, 0))
    );

    public static final class_6880<class_1842> LONG_HARD_AS_ROCK_POTION = register(
        "long_hard_as_rock",
        new class_1842("hard_as_rock", new class_1293(ModEffects.HARD_AS_ROCK, 1800, 0))
    );

    /**
     * Returns the holder yielded by method_47985, which is what the fields and recipes store
     * instead of the bare class_1842.
     */
    private static class_6880<class_1842> register(String name, class_1842 potion) {
        return class_2378.method_47985(
            class_7923.field_41179,
            class_2960.method_60655("aforbiddenworld", name),
            potion
        );
    }

    public static void registerPotions() {
        // Static fields are initialized when this method is called
    }
}
