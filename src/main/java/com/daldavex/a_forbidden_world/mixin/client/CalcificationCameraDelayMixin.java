/*
 * Slows the player's view under calcification by turning it toward a stored target instead of
 * following the mouse directly. The method_5872 hook moves the target yaw and pitch by the mouse
 * deltas and cancels the real turn. The tail hook on method_5773 then eases the real rotation
 * toward that target, at most 2 degrees a tick. Mixin adds the @Unique fields to each class_1297
 * instance, and both hooks share them; whichever hook runs first seeds them from the current view.
 */
package com.daldavex.a_forbidden_world.mixin.client;

import com.daldavex.a_forbidden_world.effect.ModEffects;

import net.minecraft.class_1297;
import net.minecraft.class_310;
import net.minecraft.class_746;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Unique;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(class_1297.class)
public class CalcificationCameraDelayMixin {

    @Unique
    private float targetYaw = 0;
    @Unique
    private float targetPitch = 0;
    /**
     * Cleared by the tick hook once the effect is gone, so the next calcification seeds its target
     * from the view the player has then, not a stale one.
     */
    @Unique
    private boolean isInitialized = false;

    @Unique
    private static final float MAX_ROTATION_PER_TICK_CALCIFICATION = 2.0f;

    @Inject(method = "method_5872", at = @At("HEAD"), cancellable = true)
    private void onChangeLookDirection(double cursorDeltaX, double cursorDeltaY, CallbackInfo ci) {
        class_1297 entity = (class_1297) (Object) this;

        if (entity instanceof class_746 player) {
            if (!player.method_6059(ModEffects.CALCIFICATION)) return;

            class_310 client = class_310.method_1551();
            // Only the client's own player has its target moved; the tick hook lacks this check.
            if (client.field_1724 != player) return;

            if (!isInitialized) {
                targetYaw = player.method_36454();
                targetPitch = player.method_36455();
                isInitialized = true;
            }
            // The deltas arrive already scaled by the mouse sensitivity, so one unit moves the
            // target 0.15 degrees, as in the look change itself.
            float yawChange = (float) cursorDeltaX * 0.15f;
            float pitchChange = (float) cursorDeltaY * 0.15f;
            targetYaw += yawChange;
            targetPitch += pitchChange;
            targetPitch = Math.max(-90.0f, Math.min(90.0f, targetPitch));
            // Cancelling stops method_5872 from turning the view, so rotation changes only through
            // the easing in onTick.
            ci.cancel();
        }
    }

    @Inject(method = "method_5773", at = @At("TAIL"))
    private void onTick(CallbackInfo ci) {
        class_1297 entity = (class_1297) (Object) this;
        if (entity instanceof class_746 player) {
            if (!player.method_6059(ModEffects.CALCIFICATION)) {
                isInitialized = false;
                return;
            }

            if (!isInitialized) {
                targetYaw = player.method_36454();
                targetPitch = player.method_36455();
                isInitialized = true;
                return;
            }
            float maxRotation = MAX_ROTATION_PER_TICK_CALCIFICATION;
            float yawDiff = normalizeAngle(targetYaw - player.method_36454());
            float pitchDiff = targetPitch - player.method_36455();
            float smoothFactor = 0.08f;
            // Each tick covers 8% of the gap, clamped to 2 degrees: a 30-degree gap gives 2.4, cut
            // to 2.0; a 10-degree gap gives 0.8.
            float yawStep = yawDiff * smoothFactor;
            float pitchStep = pitchDiff * smoothFactor;
            yawStep = Math.max(-maxRotation, Math.min(maxRotation, yawStep));
            pitchStep = Math.max(-maxRotation, Math.min(maxRotation, pitchStep));
            player.method_36456(player.method_36454() + yawStep);
            player.method_36457(Math.max(-90.0f, Math.min(90.0f, player.method_36455() + pitchStep)));
        }
    }

    /**
     * Wraps the value into [-180, 180] so yaw turns the short way: a target of 170 and a yaw of
     * -170 give 340, wrapped to -20.
     */
    @Unique
    private float normalizeAngle(float angle) {
        while (angle > 180.0f) angle -= 360.0f;
        while (angle < -180.0f) angle += 360.0f;
        return angle;
    }
}
