// Stand-in for Minecraft's LookControl (class_1333): turns the mob's yaw and pitch toward a looked-at point.
package net.minecraft;

public class class_1333 {
    protected final class_1308 entity;
    private class_243 target;
    private float maxYawChange;
    private float maxPitchChange;

    public class_1333(class_1308 entity) {
        this.entity = entity;
    }

    // lookAt an entity's eyes, turning at most these many degrees per tick.
    public void method_6226(class_1297 target, float maxYawChange, float maxPitchChange) {
        lookAt(target.method_5836(1.0f), maxYawChange, maxPitchChange);
    }

    public void lookAt(class_243 point, float maxYawChange, float maxPitchChange) {
        this.target = point;
        this.maxYawChange = maxYawChange;
        this.maxPitchChange = maxPitchChange;
    }

    public void tick() {
        if (target == null) {
            return;
        }
        class_243 eye = entity.method_5836(1.0f);
        double dx = target.field_1352 - eye.field_1352;
        double dy = target.field_1351 - eye.field_1351;
        double dz = target.field_1350 - eye.field_1350;
        double horizontal = Math.sqrt(dx * dx + dz * dz);
        float wantYaw = (float) (Math.toDegrees(Math.atan2(dz, dx)) - 90.0);
        float wantPitch = (float) -Math.toDegrees(Math.atan2(dy, horizontal));
        // The game turns head yaw and keeps the target for two ticks; this stub turns body yaw and
        // drops the target after one.
        entity.method_36456(turn(entity.method_36454(), wantYaw, maxYawChange));
        entity.method_36457(turn(entity.method_36455(), wantPitch, maxPitchChange));
        target = null;
    }

    private static float turn(float from, float to, float max) {
        float diff = ((to - from) % 360.0f + 540.0f) % 360.0f - 180.0f;
        return from + Math.max(-max, Math.min(max, diff));
    }
}
