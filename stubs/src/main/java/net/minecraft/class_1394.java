// Stand-in for Minecraft's WanderAroundFarGoal (class_1394): wandering that now and then picks a farther spot.
package net.minecraft;

public class class_1394 extends class_1379 {
    protected final float probability;

    public class_1394(class_1314 mob, double speed) {
        this(mob, speed, 0.001f);
    }

    public class_1394(class_1314 mob, double speed, float probability) {
        super(mob, speed);
        this.probability = probability;
    }

    @Override
    protected class_243 getWanderTarget() {
        // In water the game searches 15 blocks out; this stub ignores water.
        if (mob.field_5974.method_43057() >= probability) {
            return super.getWanderTarget();
        }
        double dx = mob.field_5974.method_43048(41) - 20;
        double dz = mob.field_5974.method_43048(41) - 20;
        return new class_243(mob.method_23317() + dx, mob.method_23318(), mob.method_23321() + dz);
    }
}
