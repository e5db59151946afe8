// Stand-in for Minecraft's LootPoolEntry (class_79): something a pool can pick; adds stacks when picked.
package net.minecraft;

import java.util.List;
import java.util.Random;
import java.util.function.Consumer;

public abstract class class_79 {
    protected final List<class_5341> conditions;

    protected class_79(List<class_5341> conditions) {
        this.conditions = conditions;
    }

    public boolean test(class_8567 parameters, Random random) {
        for (class_5341 c : conditions) {
            if (!c.test(parameters, random)) {
                return false;
            }
        }
        return true;
    }

    public abstract int getWeight();

    public abstract void generateLoot(Consumer<class_1799> out, class_8567 parameters, Random random);

    public abstract static class class_80 {
        protected final java.util.ArrayList<class_5341> conditions = new java.util.ArrayList<>();

        public class_80 conditionally(class_5341.class_210 condition) {
            conditions.add(condition.build());
            return this;
        }

        public abstract class_79 build();
    }
}
