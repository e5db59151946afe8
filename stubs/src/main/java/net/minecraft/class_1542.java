// Stand-in for Minecraft's ItemEntity (class_1542): a dropped stack lying in the world.
package net.minecraft;

import java.util.UUID;

public class class_1542 extends class_1297 {
    public static final int DESPAWN_AGE = 6000;

    private class_1799 stack = class_1799.field_8037;
    private int pickupDelay;
    private UUID thrower;

    public class_1542(class_1299<? extends class_1542> type, class_1937 world) {
        super(type, world);
    }

    public class_1542(class_1937 world, double x, double y, double z, class_1799 stack) {
        this(class_1299.ITEM, world);
        method_5808(x, y, z, field_5974.method_43057() * 360.0f, 0.0f);
        this.stack = stack;
    }

    public class_1799 getStack() {
        return stack;
    }

    public void setPickupDelay(int ticks) {
        pickupDelay = ticks;
    }

    public void setThrower(class_1297 thrower) {
        this.thrower = thrower == null ? null : thrower.method_5667();
    }

    // One plain move, friction, pickup delay; gone when empty or after 5 minutes.
    @Override
    public void method_5773() {
        super.method_5773();
        if (stack.method_7960()) {
            method_31472();
            return;
        }
        if (pickupDelay > 0) {
            pickupDelay--;
        }
        move();
        class_243 v = method_18798();
        // The game uses 0.98 drag with ground slipperiness and merges nearby stacks; here every
        // axis is scaled by 0.6.
        method_18800(Math.abs(v.field_1352) < 0.003 ? 0 : v.field_1352 * 0.6,
                Math.abs(v.field_1351) < 0.003 ? 0 : v.field_1351 * 0.6,
                Math.abs(v.field_1350) < 0.003 ? 0 : v.field_1350 * 0.6);
        if (field_6012 >= DESPAWN_AGE) {
            method_31472();
        }
    }
}
