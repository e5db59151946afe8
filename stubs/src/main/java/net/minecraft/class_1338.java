// Stand-in for Minecraft's FleeEntityGoal (class_1338): runs away from the nearest entity of a class within a distance.
package net.minecraft;

import java.util.EnumSet;
import java.util.List;

public class class_1338<T extends class_1309> extends class_1352 {
    protected final class_1314 mob;
    protected final Class<T> classToFleeFrom;
    protected final float fleeDistance;
    private final double slowSpeed;
    private final double fastSpeed;
    protected T targetEntity;
    private class_243 fleeTo;

    public class_1338(class_1314 mob, Class<T> classToFleeFrom, float distance, double slowSpeed, double fastSpeed) {
        this.mob = mob;
        this.classToFleeFrom = classToFleeFrom;
        this.fleeDistance = distance;
        this.slowSpeed = slowSpeed;
        this.fastSpeed = fastSpeed;
        method_6265(EnumSet.of(class_1352.class_4134.field_18405));
    }

    // Creative players are not fled from.
    protected boolean isThreat(T entity) {
        // The game also skips spectators here.
        return entity != mob && entity.isAlive() && !(entity instanceof class_1657 p && p.method_7337());
    }

    @Override
    public boolean method_6264() {
        class_238 box = mob.method_5829().method_1009(fleeDistance, 3.0, fleeDistance);
        List<T> found = mob.method_37908().method_8390(classToFleeFrom, box, this::isThreat);
        targetEntity = null;
        double best = Double.MAX_VALUE;
        for (T e : found) {
            double d = mob.method_5858(e);
            if (d <= fleeDistance * fleeDistance && d < best) {
                best = d;
                targetEntity = e;
            }
        }
        if (targetEntity == null) {
            return false;
        }
        double dx = mob.method_23317() - targetEntity.method_23317();
        double dz = mob.method_23321() - targetEntity.method_23321();
        double len = Math.sqrt(dx * dx + dz * dz);
        if (len < 1.0E-4) {
            double angle = mob.field_5974.method_43058() * Math.PI * 2;
            dx = Math.cos(angle);
            dz = Math.sin(angle);
            len = 1.0;
        }
        // The game pathfinds to a reachable spot up to 16 blocks off and away from the threat;
        // here it is always 8 blocks straight away at the same height.
        fleeTo = new class_243(mob.method_23317() + dx / len * 8.0, mob.method_23318(), mob.method_23321() + dz / len * 8.0);
        return true;
    }

    @Override
    public boolean method_6266() {
        return !mob.method_5942().isIdle();
    }

    @Override
    public void method_6269() {
        mob.method_5942().method_6337(fleeTo.field_1352, fleeTo.field_1351, fleeTo.field_1350, slowSpeed);
    }

    @Override
    public void method_6270() {
        targetEntity = null;
    }

    @Override
    public void method_6268() {
        if (targetEntity == null) {
            return;
        }
        double speed = mob.method_5858(targetEntity) < 49.0 ? fastSpeed : slowSpeed;
        class_243 t = mob.method_5942().getTarget();
        if (t != null) {
            mob.method_5942().method_6337(t.field_1352, t.field_1351, t.field_1350, speed);
        }
    }
}
