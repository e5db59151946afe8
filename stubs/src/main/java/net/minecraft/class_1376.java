// Stand-in for Minecraft's LookAroundGoal (class_1376): now and then looks in a random direction for a second or two.
package net.minecraft;

import java.util.EnumSet;

/**
 * With a 2% chance per check, holds move and look controls and gazes toward one random horizontal
 * direction for 20 to 39 ticks.
 */
public class class_1376 extends class_1352 {
    private final class_1308 mob;
    private double deltaX;
    private double deltaZ;
    private int lookTime;

    public class_1376(class_1308 mob) {
        this.mob = mob;
        method_6265(EnumSet.of(class_1352.class_4134.field_18405, class_1352.class_4134.field_18406));
    }

    @Override
    public boolean method_6264() {
        return mob.field_5974.method_43057() < 0.02f;
    }

    @Override
    public boolean method_6266() {
        return lookTime >= 0;
    }

    @Override
    public void method_6269() {
        double angle = Math.PI * 2 * mob.field_5974.method_43058();
        deltaX = Math.cos(angle);
        deltaZ = Math.sin(angle);
        lookTime = 20 + mob.field_5974.method_43048(20);
    }

    @Override
    public void method_6268() {
        lookTime--;
        class_243 eye = mob.method_5836(1.0f);
        mob.method_5988().lookAt(new class_243(mob.method_23317() + deltaX, eye.field_1351, mob.method_23321() + deltaZ),
                10.0f, 40.0f);
    }
}
