package com.daldavex.a_forbidden_world.mixin.client;

import com.daldavex.a_forbidden_world.effect.ModEffects;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_1309;
import net.minecraft.class_4587;
import net.minecraft.class_4597;
import net.minecraft.class_922;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.ModifyVariable;

@Environment(EnvType.CLIENT)
@Mixin(class_922.class)
public class HardAsRockEntityMixin {

    /**
     * Rewrites the light argument before the living renderer's method_4054 draws the model, its
     * features and the label with it.
     */
    @ModifyVariable(method = "method_4054", at = @At("HEAD"), ordinal = 0, argsOnly = true)
    private int modifyLight(int light, class_1309 entity, float yaw, float tickDelta, class_4587 matrices, class_4597 vertexConsumers) {
        if (entity.method_6059(ModEffects.HARD_AS_ROCK)) {
            // Halve both the packed block light and sky light levels
            int blockLight = (light & 0x0000F0) >> 4;
            int skyLight = (light & 0xF00000) >> 20;
            blockLight = Math.max(0, blockLight / 2);
            skyLight = Math.max(0, skyLight / 2);
            // Only the two nibbles are rebuilt, and all other bits are dropped. Block 15 and sky
            // 14 (0xE000F0) become 7 and 7 (0x700070), and odd levels round down.
            return (skyLight << 20) | (blockLight << 4);
        }
        return light;
    }
}
