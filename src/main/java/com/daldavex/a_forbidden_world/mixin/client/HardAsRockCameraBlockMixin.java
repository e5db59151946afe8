/*
 * Cancels method_5872 at its head for any class_746 under hard as rock, so look input is dropped
 * whatever other effects the player has and whether or not it is the client's own player.
 */
package com.daldavex.a_forbidden_world.mixin.client;

import com.daldavex.a_forbidden_world.effect.ModEffects;

import net.minecraft.class_1297;
import net.minecraft.class_746;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(class_1297.class)
public class HardAsRockCameraBlockMixin {

    @Inject(method = "method_5872", at = @At("HEAD"), cancellable = true)
    private void blockLookDirection(double cursorDeltaX, double cursorDeltaY, CallbackInfo ci) {
        class_1297 entity = (class_1297) (Object) this;

        if (entity instanceof class_746 player) {
            if (player.method_6059(ModEffects.HARD_AS_ROCK)) {
                ci.cancel();
            }
        }
    }
}
