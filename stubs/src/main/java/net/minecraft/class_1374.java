// Stand-in for Minecraft's EscapeDangerGoal (class_1374): a recently hurt or burning mob runs to a random nearby spot.
package net.minecraft;

import java.util.EnumSet;

public class class_1374 extends class_1352 {
    protected final class_1314 mob;
    protected final double speed;
    protected double targetX, targetY, targetZ;

    public class_1374(class_1314 mob, double speed) {
        this.mob = mob;
        this.speed = speed;
        method_6265(EnumSet.of(class_1352.class_4134.field_18405));
    }

    protected boolean isInDanger() {
        boolean recentlyHurt = mob.getAttacker() != null && mob.field_6012 - mob.getLastAttackedTime() < 100;
        return recentlyHurt || mob.method_5809();
    }

    @Override
    public boolean method_6264() {
        if (!isInDanger()) {
            return false;
        }
        // The game also flees powder snow and sends a burning mob toward water; here the spot is
        // always random.
        targetX = mob.method_23317() + mob.field_5974.method_43048(11) - 5;
        targetY = mob.method_23318();
        targetZ = mob.method_23321() + mob.field_5974.method_43048(11) - 5;
        return true;
    }

    @Override
    public void method_6269() {
        mob.method_5942().method_6337(targetX, targetY, targetZ, speed);
    }

    @Override
    public boolean method_6266() {
        return !mob.method_5942().isIdle();
    }

    @Override
    public void method_6270() {
        mob.method_5942().method_6340();
    }
}
