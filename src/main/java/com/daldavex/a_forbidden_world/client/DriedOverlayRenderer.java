/*
 * Covers the screen with a dried-effect texture while the local player has the DRIED effect.
 * register hooks renderOverlay into the HUD render callback, which then runs every HUD frame.
 */
package com.daldavex.a_forbidden_world.client;

import com.daldavex.a_forbidden_world.effect.ModEffects;
import com.mojang.blaze3d.systems.RenderSystem;

import net.fabricmc.fabric.api.client.rendering.v1.HudRenderCallback;
import net.minecraft.class_2960;
import net.minecraft.class_310;
import net.minecraft.class_332;
import net.minecraft.class_9779;

public class DriedOverlayRenderer {

    private static final class_2960 DRIED_OVERLAY = class_2960.method_60655("aforbiddenworld", "textures/misc/dried_overlay.png");

    public static void register() {
        HudRenderCallback.EVENT.register(DriedOverlayRenderer::renderOverlay);
    }

    private static void renderOverlay(class_332 context, class_9779 tickCounter) {
        class_310 client = class_310.method_1551();
        if (client.field_1724 == null) return;

        if (client.field_1724.method_6059(ModEffects.DRIED)) {
            // Calcular intensidad basada en el nivel del efecto
            int amplifier = client.field_1724.method_6112(ModEffects.DRIED).method_5578();
            // Opacity grows by 0.15 per amplifier level from 0.3 and caps at 0.8. Amplifier 0
            // gives 0.3 and 3 gives 0.75; 4 would give 0.9 and is clamped.
            float alpha = Math.min(0.3f + (amplifier * 0.15f), 0.8f); // Máximo 80% de opacidad
            
            int screenWidth = client.method_22683().method_4486();
            int screenHeight = client.method_22683().method_4502();

            RenderSystem.enableBlend();
            RenderSystem.defaultBlendFunc();
            RenderSystem.setShaderColor(1.0f, 1.0f, 1.0f, alpha);

            // Region size and texture size both equal the screen size, so the whole texture is
            // stretched once across the screen.
            context.method_25290(DRIED_OVERLAY, 0, 0, 0.0f, 0.0f, screenWidth, screenHeight, screenWidth, screenHeight);

            // Resetting the shader colour to opaque white stops later HUD drawing from inheriting
            // this alpha.
            RenderSystem.setShaderColor(1.0f, 1.0f, 1.0f, 1.0f);
            RenderSystem.disableBlend();
        }
    }
}
