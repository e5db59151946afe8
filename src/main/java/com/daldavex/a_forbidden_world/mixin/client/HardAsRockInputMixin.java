package com.daldavex.a_forbidden_world.mixin.client;

import com.daldavex.a_forbidden_world.effect.ModEffects;

import net.minecraft.class_746;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(class_746.class)
public class HardAsRockInputMixin {

    /**
     * Runs right after the input is read from the keys, every call while the effect lasts, and
     * clears six input flags, the input's two movement values and three entity movement values.
     * Nothing is restored when the effect ends.
     */
    @Inject(method = "method_6007", at = @At(value = "INVOKE", target = "Lnet/minecraft/class_744;method_3129(ZF)V", shift = At.Shift.AFTER))
    private void blockAllInputs(CallbackInfo ci) {
        class_746 player = (class_746) (Object) this;

        if (player.method_6059(ModEffects.HARD_AS_ROCK)) {
            player.field_3913.field_3910 = false;
            player.field_3913.field_3909 = false;
            player.field_3913.field_3908 = false;
            player.field_3913.field_3906 = false;
            player.field_3913.field_3904 = false;
            player.field_3913.field_3903 = false;
            player.field_3913.field_3905 = 0;
            player.field_3913.field_3907 = 0;
            player.field_6250 = 0;
            player.field_6212 = 0;
            player.field_6227 = 0;
        }
    }
}
