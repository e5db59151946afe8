/*
 * Splits look handling into input and tick for dried. The method_5872 hook adds the mouse deltas
 * to a stored target and cancels the real turn. The tail hook on method_5773 moves yaw and pitch
 * by a fraction of the remaining gap each tick, capped per tick. Both hooks share the per-entity
 * @Unique target fields and isInitialized. The tick hook clears the flag when dried is gone or
 * calcification is on, so the next dried period starts from the current view.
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

/**
 * Uses the same target-and-ease scheme for dried, slowed by the effect amplifier, while hard as
 * rock freezes the view. Under calcification it steps aside: CalcificationCameraDelayMixin's input
 * hook runs first and takes the mouse delta, so its target alone leads the view.
 */
@Mixin(class_1297.class)
public class DriedCameraDelayMixin {

    @Unique
    private float targetYaw = 0;
    @Unique
    private float targetPitch = 0;
    @Unique
    private boolean isInitialized = false;

    @Unique
    private static final float MAX_ROTATION_PER_TICK = 4.5f;

    @Inject(method = "method_5872", at = @At("HEAD"), cancellable = true)
    private void onChangeLookDirection(double cursorDeltaX, double cursorDeltaY, CallbackInfo ci) {
        class_1297 entity = (class_1297) (Object) this;

        if (entity instanceof class_746 player) {
            boolean hasHardAsRock = player.method_6059(ModEffects.HARD_AS_ROCK);
            boolean hasCalcification = player.method_6059(ModEffects.CALCIFICATION);
            boolean hasDried = player.method_6059(ModEffects.DRIED);

            // Hard as rock is checked first, so it cancels input for any class_746, whatever other
            // effects it has and whether or not it is the client's own player.
            if (hasHardAsRock) {
                ci.cancel();
                return;
            }

            // Returning without cancelling lets the call go on here.
            if (hasCalcification || !hasDried) return;

            class_310 client = class_310.method_1551();
            if (client.field_1724 != player) return;

            if (!isInitialized) {
                targetYaw = player.method_36454();
                targetPitch = player.method_36455();
                isInitialized = true;
            }
            // The deltas arrive already scaled by the mouse sensitivity; one unit is 0.15 degrees,
            // as in the look change itself.
            float yawChange = (float) cursorDeltaX * 0.15f;
            float pitchChange = (float) cursorDeltaY * 0.15f;
            targetYaw += yawChange;
            targetPitch += pitchChange;
            targetPitch = Math.max(-90.0f, Math.min(90.0f, targetPitch));
            ci.cancel();
        }
    }

    @Inject(method = "method_5773", at = @At("TAIL"))
    private void onTick(CallbackInfo ci) {
        class_1297 entity = (class_1297) (Object) this;
        if (entity instanceof class_746 player) {
            boolean hasHardAsRock = player.method_6059(ModEffects.HARD_AS_ROCK);
            boolean hasCalcification = player.method_6059(ModEffects.CALCIFICATION);
            boolean hasDried = player.method_6059(ModEffects.DRIED);

            // While hard as rock lasts, the view is not eased and the target is kept, seeded if
            // unset. If dried outlasts it, easing resumes toward that kept target.
            if (hasHardAsRock) {
                if (!isInitialized) {
                    targetYaw = player.method_36454();
                    targetPitch = player.method_36455();
                    isInitialized = true;
                }
                return;

            }
            if (hasCalcification || !hasDried) {
                isInitialized = false;
                return;
            }

            // The first tick only seeds the target and does not rotate.
            if (!isInitialized) {
                targetYaw = player.method_36454();
                targetPitch = player.method_36455();
                isInitialized = true;
                return;
            }
            int amplifier = 0;
            // Under calcification this handler has returned above, so dried's amplifier is used.
            if (hasCalcification) {
                amplifier = player.method_6112(ModEffects.CALCIFICATION).method_5578();
            } else if (hasDried) {
                amplifier = player.method_6112(ModEffects.DRIED).method_5578();
            }
            // Higher amplifiers lower both the cap and the fraction: amplifier 0 gives 4.5 degrees
            // and 0.15, amplifier 1 gives 3.0 and about 0.107, and amplifier 2 gives 2.25 and
            // about 0.083. A 20-degree gap at amplifier 0 gives a step of 3.0, under the cap.
            float maxRotation = MAX_ROTATION_PER_TICK / (1.0f + amplifier * 0.5f);
            float yawDiff = normalizeAngle(targetYaw - player.method_36454());
            // Pitch is not wrapped, since both target and view stay within -90 to 90. The result
            // is clamped again after the step.
            float pitchDiff = targetPitch - player.method_36455();
            float smoothFactor = 0.15f / (1.0f + amplifier * 0.4f);
            float yawStep = yawDiff * smoothFactor;
            float pitchStep = pitchDiff * smoothFactor;
            yawStep = Math.max(-maxRotation, Math.min(maxRotation, yawStep));
            pitchStep = Math.max(-maxRotation, Math.min(maxRotation, pitchStep));
            player.method_36456(player.method_36454() + yawStep);
            player.method_36457(Math.max(-90.0f, Math.min(90.0f, player.method_36455() + pitchStep)));
        }
    }

    /**
     * Same wrap as in the calcification mixin; the result lies in [-180, 180].
     */
    @Unique
    private float normalizeAngle(float angle) {
        while (angle > 180.0f) angle -= 360.0f;
        while (angle < -180.0f) angle += 360.0f;
        return angle;
    }
}
