/*
 * Refuses any non-null screen passed to method_1507 while the client's player has hard as rock.
 * When no player is set, the check is skipped.
 */
package com.daldavex.a_forbidden_world.mixin.client;

import com.daldavex.a_forbidden_world.effect.ModEffects;

import net.minecraft.class_310;
import net.minecraft.class_437;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(class_310.class)
public class HardAsRockInventoryMixin {

    @Inject(method = "method_1507", at = @At("HEAD"), cancellable = true)
    private void blockScreenOpen(class_437 screen, CallbackInfo ci) {
        class_310 client = (class_310) (Object) this;
        if (client.field_1724 != null && client.field_1724.method_6059(ModEffects.HARD_AS_ROCK)) {
            // A null argument is let through, so that call still runs while the effect lasts.
            if (screen != null) {
                ci.cancel();
            }
        }
    }
}
