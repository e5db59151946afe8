// Stand-in for Minecraft's WanderAroundGoal (class_1379): now and then (1 in chance ticks) walks to a random spot within 10 blocks.
package net.minecraft;

import java.util.EnumSet;

public class class_1379 extends class_1352 {
    protected final class_1314 mob;
    protected final double speed;
    protected final int chance;
    protected double targetX, targetY, targetZ;

    public class_1379(class_1314 mob, double speed) {
        this(mob, speed, 120);
    }

    public class_1379(class_1314 mob, double speed, int chance) {
        this.mob = mob;
        this.speed = speed;
        this.chance = chance;
        method_6265(EnumSet.of(class_1352.class_4134.field_18405));
    }

    /**
     * The game pathfinds to a spot within 10 blocks across and 7 vertically; here it is a flat
     * offset at the same height.
     */
    protected class_243 getWanderTarget() {
        double dx = mob.field_5974.method_43048(21) - 10;
        double dz = mob.field_5974.method_43048(21) - 10;
        return new class_243(mob.method_23317() + dx, mob.method_23318(), mob.method_23321() + dz);
    }

    @Override
    public boolean method_6264() {
        if (mob.field_5974.method_43048(chance) != 0) {
            return false;
        }
        class_243 t = getWanderTarget();
        if (t == null) {
            return false;
        }
        targetX = t.field_1352;
        targetY = t.field_1351;
        targetZ = t.field_1350;
        return true;
    }

    @Override
    public boolean method_6266() {
        return !mob.method_5942().isIdle();
    }

    @Override
    public void method_6269() {
        mob.method_5942().method_6337(targetX, targetY, targetZ, speed);
    }

    @Override
    public void method_6270() {
        mob.method_5942().method_6340();
    }
}
