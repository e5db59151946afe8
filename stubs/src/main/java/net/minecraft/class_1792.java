// Stand-in for Minecraft's Item (class_1792): settings held, default use/eat behaviour, only what this mod calls.
package net.minecraft;

import java.util.HashMap;
import java.util.Map;

public class class_1792 implements class_1935 {
    // Block -> its item, filled by BlockItem (Block.asItem reads it).
    public static final Map<class_2248, class_1792> BLOCK_ITEMS = new HashMap<>();

    private final int maxCount;
    private final int maxDamage;
    private final class_4174 food;

    public class_1792(class_1793 settings) {
        this.maxCount = settings.maxCount;
        this.maxDamage = settings.maxDamage;
        this.food = settings.food;
    }

    @Override
    public class_1792 method_8389() {
        return this;
    }

    public int getMaxCount() {
        return maxCount;
    }

    public int getMaxDamage() {
        return maxDamage;
    }

    // "item.<ns>.<path>" from the item registry id.
    public String getTranslationKey() {
        class_2960 id = class_7923.field_41178.method_10221(this);
        return id == null ? "item.unregistered" : "item." + id.method_12836() + "." + id.method_12832();
    }

    // use: food starts eating; anything else passes.
    public class_1271<class_1799> method_7836(class_1937 world, class_1657 user, class_1268 hand) {
        if (food != null) {
            // Eating starts even when the user is not hungry, whereas vanilla first checks whether
            // the player can eat this food.
            return class_5328.method_29282(world, user, hand);
        }
        return class_1271.method_22430(user.method_5998(hand));
    }

    public void method_7840(class_1799 stack, class_1937 world, class_1309 user, int remainingUseTicks) {
    }

    public class_1269 method_7847(class_1799 stack, class_1657 user, class_1309 entity, class_1268 hand) {
        return class_1269.field_5811;
    }

    public void method_7852(class_1937 world, class_1309 user, class_1799 stack, int remainingUseTicks) {
    }

    public class_1839 method_7853(class_1799 stack) {
        return food != null ? class_1839.field_8950 : class_1839.NONE;
    }

    // finishUsing: food is eaten and one is taken from the stack.
    public class_1799 method_7861(class_1799 stack, class_1937 world, class_1309 user) {
        if (food != null) {
            return food.eat(world, user, stack);
        }
        return stack;
    }

    public class_2561 method_7864(class_1799 stack) {
        return class_2561.method_43471(getTranslationKey());
    }

    public boolean method_7879(class_1799 stack, class_1937 world, class_2680 state, class_2338 pos, class_1309 miner) {
        return false;
    }

    public int method_7881(class_1799 stack, class_1309 user) {
        return food != null ? food.getEatTicks() : 0;
    }

    public class_1269 method_7884(class_1838 context) {
        return class_1269.field_5811;
    }

    public boolean method_7886(class_1799 stack) {
        // Always false here, whereas vanilla's hasGlint is true for enchanted stacks.
        return false;
    }

    public float method_58404(class_1799 stack, class_2680 state) {
        // Always 1 here, ignoring the tool component that vanilla reads for mining speed.
        return 1.0F;
    }

    @Override
    public String toString() {
        class_2960 id = class_7923.field_41178.method_10221(this);
        return id == null ? getClass().getSimpleName() : id.toString();
    }

    public static class class_1793 {
        int maxCount = 64;
        int maxDamage = 0;
        class_4174 food;

        public class_1793 method_7889(int maxCount) {
            this.maxCount = maxCount;
            return this;
        }

        // A damageable item stacks to 1.
        public class_1793 method_7895(int maxDamage) {
            this.maxDamage = maxDamage;
            this.maxCount = 1;
            return this;
        }

        public class_1793 method_19265(class_4174 food) {
            this.food = food;
            return this;
        }
    }
}
