// Stand-in for Minecraft's SwimGoal (class_1347): a mob touching water bobs upward.
package net.minecraft;

import java.util.EnumSet;

public class class_1347 extends class_1352 {
    private final class_1308 mob;

    public class_1347(class_1308 mob) {
        this.mob = mob;
        method_6265(EnumSet.of(class_1352.class_4134.JUMP));
    }

    @Override
    public boolean method_6264() {
        // The game also starts in lava and checks water depth.
        return mob.method_5799();
    }

    @Override
    public void method_6268() {
        if (mob.field_5974.method_43057() < 0.8f) {
            class_243 v = mob.method_18798();
            mob.method_18800(v.field_1352, v.field_1351 + 0.04, v.field_1350);
        }
    }
}
