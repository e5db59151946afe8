// Stand-in for Minecraft's LookAtEntityGoal (class_1361): now and then looks at the nearest entity of a class for a while.
package net.minecraft;

import java.util.EnumSet;
import java.util.List;

public class class_1361 extends class_1352 {
    protected final class_1308 mob;
    protected final Class<? extends class_1309> targetType;
    protected final float range;
    protected final float chance;
    protected class_1297 target;
    private int lookTime;

    public class_1361(class_1308 mob, Class<? extends class_1309> targetType, float range) {
        this(mob, targetType, range, 0.02f);
    }

    public class_1361(class_1308 mob, Class<? extends class_1309> targetType, float range, float chance) {
        this.mob = mob;
        this.targetType = targetType;
        this.range = range;
        this.chance = chance;
        method_6265(EnumSet.of(class_1352.class_4134.field_18406));
    }

    @Override
    public boolean method_6264() {
        if (mob.field_5974.method_43057() >= chance) {
            return false;
        }
        // Unlike the game, this stub never looks at the mob's current attack target first; it only
        // searches nearby.
        if (targetType == class_1657.class) {
            target = mob.method_37908().method_18460(mob, range);
        } else {
            target = null;
            double best = Double.MAX_VALUE;
            List<? extends class_1309> found = mob.method_37908().method_8390(targetType,
                    mob.method_5829().method_1009(range, 3.0, range), e -> e != mob);
            for (class_1309 e : found) {
                double d = mob.method_5858(e);
                if (d < best && d <= range * range) {
                    best = d;
                    target = e;
                }
            }
        }
        return target != null;
    }

    @Override
    public boolean method_6266() {
        return target != null && target.isAlive() && mob.method_5858(target) <= range * range && lookTime > 0;
    }

    @Override
    public void method_6269() {
        lookTime = 40 + mob.field_5974.method_43048(40);
    }

    @Override
    public void method_6270() {
        target = null;
    }

    @Override
    public void method_6268() {
        if (target != null && target.isAlive()) {
            mob.method_5988().method_6226(target, 10.0f, 40.0f);
            lookTime--;
        }
    }
}
