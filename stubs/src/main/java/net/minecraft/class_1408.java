// Stand-in for Minecraft's EntityNavigation (class_1408): records a target and walks the mob straight toward it each tick (no pathfinding).
package net.minecraft;

public class class_1408 {
    protected final class_1308 entity;
    private class_243 target;
    private class_1297 targetEntity;
    private double speed;

    public class_1408(class_1308 entity, class_1937 world) {
        this.entity = entity;
    }

    // startMovingTo a point.
    public boolean method_6337(double x, double y, double z, double speed) {
        this.target = new class_243(x, y, z);
        this.targetEntity = null;
        this.speed = speed;
        return true;
    }

    // startMovingTo an entity (followed as it moves).
    public boolean method_6335(class_1297 entity, double speed) {
        this.targetEntity = entity;
        this.target = entity.method_19538();
        this.speed = speed;
        return true;
    }

    public void method_6340() {
        target = null;
        targetEntity = null;
        entity.field_6250 = 0.0f;
    }

    public boolean isIdle() {
        return target == null;
    }

    public class_243 getTarget() {
        return target;
    }

    // Blocks per tick: the speed multiplier times the mob's movement speed attribute.
    public double getStep() {
        return speed * entity.getAttributeValue(class_5134.field_23719);
    }

    // One tick: horizontal velocity toward the target; stops within half a block.
    public void tick() {
        if (target == null) {
            return;
        }
        if (targetEntity != null) {
            if (targetEntity.method_31481()) {
                method_6340();
                return;
            }
            target = targetEntity.method_19538();
        }
        double dx = target.field_1352 - entity.method_23317();
        double dz = target.field_1350 - entity.method_23321();
        double dist = Math.sqrt(dx * dx + dz * dz);
        double step = getStep();
        if (dist < 0.5 || step <= 0) {
            if (targetEntity == null) {
                method_6340();
            }
            return;
        }
        double move = Math.min(step, dist);
        entity.field_6250 = (float) move; // walking forward, as a move control would
        entity.method_18800(dx / dist * move, entity.method_18798().field_1351, dz / dist * move);
        entity.method_36456((float) (Math.toDegrees(Math.atan2(dz, dx)) - 90.0));
    }
}
