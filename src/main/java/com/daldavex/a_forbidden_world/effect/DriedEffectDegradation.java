/*
 * Steps a finished effect down one tier, with half the duration and amplifier 0. Hard as Rock
 * becomes Calcification, Calcification becomes Dried, and any other effect is ignored.
 */
package com.daldavex.a_forbidden_world.effect;

import net.minecraft.class_1293;
import net.minecraft.class_1309;

public class DriedEffectDegradation {
    public static void degradeEffect(class_1309 entity, class_1293 finishedEffect){
        if(finishedEffect.method_5579().equals(ModEffects.HARD_AS_ROCK.comp_349())){
            // Integer halving, so 601 remaining ticks becomes 300.
            entity.method_6092(new class_1293(ModEffects.CALCIFICATION, finishedEffect.method_5584() / 2, 0));
        } else if(finishedEffect.method_5579().equals(ModEffects.CALCIFICATION.comp_349())){
            entity.method_6092(new class_1293(ModEffects.DRIED, finishedEffect.method_5584() / 2, 0));
        }
    }

    public static void reduceEffectLevel(class_1309 entity) {
        DriedLevelManager.reduceLevel(entity);
    }
}
