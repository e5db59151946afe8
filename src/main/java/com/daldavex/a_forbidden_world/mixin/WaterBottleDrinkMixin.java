/*
 * Hooks the end of drinking so that a water bottle finished by a player on the server calls
 * DriedWaterReductionHandler.onDrinkWaterBottle; the injection only adds that call and leaves the
 * drink's own result alone.
 */
package com.daldavex.a_forbidden_world.mixin;

import com.daldavex.a_forbidden_world.event.DriedWaterReductionHandler;

import net.minecraft.class_1309;
import net.minecraft.class_1657;
import net.minecraft.class_1799;
import net.minecraft.class_1812;
import net.minecraft.class_1937;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(class_1812.class)
public class WaterBottleDrinkMixin {

    /**
     * Runs at the head of finishUsing, while the stack still holds the water bottle.
     */
    @Inject(method = "method_7861", at = @At("HEAD"))
    private void reduceDriedOnDrink(class_1799 stack, class_1937 world, class_1309 user, CallbackInfoReturnable<class_1799> cir) {
        // The client side is skipped so the handler runs only on the server; users that are not
        // players, and stacks that are not water bottles, fall through untouched.
        if (!world.field_9236 && user instanceof class_1657 player && DriedWaterReductionHandler.isWaterBottle(stack)) {
            DriedWaterReductionHandler.onDrinkWaterBottle(player);
        }
    }
}
