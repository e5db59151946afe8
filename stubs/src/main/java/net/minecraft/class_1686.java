// Stand-in for Minecraft's thrown splash potion entity (class_1686): flies, bursts where it lands.
package net.minecraft;

import java.util.List;
import java.util.function.Predicate;

public class class_1686 extends class_1297 {
    public static final class_1299<class_1686> TYPE = class_2378.method_10230(class_7923.field_41177,
            class_2960.method_60655("minecraft", "potion"), new class_1299<>(class_1686::new, class_1311.field_6294, 0.25f, 0.25f, 4));

    private class_1799 stack = class_1799.field_8037;
    private class_1297 owner;

    public class_1686(class_1299<class_1686> type, class_1937 world) {
        super(type, world);
    }

    // Each tick: gravity and one move; it bursts inside the first block or living entity (not its thrower) it reaches.
    @Override
    public void method_5773() {
        super.method_5773();
        class_243 v = method_18798();
        method_18800(v.field_1352 * 0.99, v.field_1351 * 0.99 - 0.05, v.field_1350 * 0.99);
        move();
        class_1937 world = method_37908();
        if (!world.field_9236 && (!world.method_8320(method_24515()).method_26215()
                || !world.method_8390(class_1309.class, method_5829(), e -> e != owner).isEmpty())) {
            onBurst();
        }
    }

    // Water puts out what it reaches; other potions give their effects (no falloff here) to living entities near.
    protected void onBurst() {
        class_1844 contents = stack.method_57824(class_9334.field_49651);
        if (contents != null && contents.method_57401(class_1847.field_8991)) {
            method_7500();
        } else if (contents != null) {
            for (class_1309 living : method_37908().method_8390(class_1309.class, method_5829().method_1009(4.0, 2.0, 4.0), class_1309::isAlive)) {
                for (class_1293 effect : contents.getEffects()) living.method_6092(new class_1293(effect));
            }
        }
        method_31472();
    }

    // What a water splash reaches: entities that water hurts (none here) or that are on fire.
    public static final Predicate<class_1309> field_40737 = class_1297::method_5809;

    // The water splash: such living entities within 4 blocks (2 up and down) are put out.
    protected void method_7500() {
        List<class_1309> hit = method_37908().method_8390(class_1309.class, method_5829().method_1009(4.0, 2.0, 4.0), field_40737);
        for (class_1309 living : hit) {
            if (living.isAlive()) living.extinguish();
        }
    }

    // The splash bottle: use throws one along the look.
    public static class SplashPotionItem extends class_1792 {
        public SplashPotionItem(class_1792.class_1793 settings) {
            super(settings);
        }

        @Override
        public class_1271<class_1799> method_7836(class_1937 world, class_1657 user, class_1268 hand) {
            class_1799 held = user.method_5998(hand);
            if (!world.field_9236) {
                class_1686 potion = new class_1686(TYPE, world);
                potion.stack = held.method_46651(1);
                potion.owner = user;
                potion.setPosition(user.method_23317(), user.method_23318() + user.getStandingEyeHeight() - 0.1, user.method_23321());
                class_243 look = user.method_5828(1.0f);
                potion.method_18800(look.field_1352 * 0.5, look.field_1351 * 0.5, look.field_1350 * 0.5);
                world.method_8649(potion);
            }
            if (!user.method_7337()) held.method_7934(1);
            return class_1271.method_22427(held);
        }
    }
}
