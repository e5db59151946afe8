package com.daldavex.a_forbidden_world.mixin;

import com.daldavex.a_forbidden_world.event.DriedWaterReductionHandler;

import net.minecraft.class_1297;
import net.minecraft.class_1309;
import net.minecraft.class_1686;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(class_1686.class)
public class WaterSplashMixin {

    /**
     * Runs at the head of the water splash and hands on every living entity in the splash's box,
     * not only the burning ones the splash itself reaches.
     */
    @Inject(method = "method_7500", at = @At("HEAD"))
    private void reduceDriedOnSplash(CallbackInfo ci) {
        class_1297 potion = (class_1297) (Object) this;
        potion.method_37908().method_8390(class_1309.class, potion.method_5829().method_1009(4.0, 2.0, 4.0), living -> true)
                .forEach(DriedWaterReductionHandler::onSplashedWithWater);
    }
}
