package com.daldavex.a_forbidden_world.mixin;

import com.daldavex.a_forbidden_world.event.DriedWaterReductionHandler;

import java.util.List;

import net.minecraft.PotionEntity;
import net.minecraft.class_1309;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.ModifyVariable;

@Mixin(PotionEntity.class)
public class WaterSplashMixin {

    /**
     * Sees the list of living entities the water splash reaches as it is stored, and leaves it unchanged.
     */
    @ModifyVariable(method = "applyWater", at = @At("STORE"))
    private List<class_1309> reduceDriedOnSplash(List<class_1309> hit) {
        hit.forEach(DriedWaterReductionHandler::onSplashedWithWater);
        return hit;
    }
}
