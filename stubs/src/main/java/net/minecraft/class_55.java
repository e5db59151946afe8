// Stand-in for Minecraft's LootPool (class_55): rolls, conditions and weighted entries.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;
import java.util.function.Consumer;

public final class class_55 {
    private final class_5658 rolls;
    private final List<class_5341> conditions;
    private final List<class_79> entries;

    private class_55(class_5658 rolls, List<class_5341> conditions, List<class_79> entries) {
        this.rolls = rolls;
        this.conditions = conditions;
        this.entries = entries;
    }

    public static class_56 method_347() {
        return new class_56();
    }

    // Pool conditions are tested once; then each roll picks one passing entry by weight.
    public void addGeneratedLoot(Consumer<class_1799> out, class_8567 parameters, Random random) {
        for (class_5341 c : conditions) {
            if (!c.test(parameters, random)) {
                return;
            }
        }
        // Minecraft adds bonus rolls scaled by the context's luck to this count; this pool has no
        // bonus rolls, so luck never adds one.
        int n = rolls.nextInt(parameters, random);
        for (int i = 0; i < n; i++) {
            List<class_79> passing = new ArrayList<>();
            int total = 0;
            for (class_79 e : entries) {
                if (e.test(parameters, random) && e.getWeight() > 0) {
                    passing.add(e);
                    total += e.getWeight();
                }
            }
            if (passing.isEmpty()) {
                continue;
            }
            int pick = passing.size() == 1 ? 0 : random.nextInt(total);
            for (class_79 e : passing) {
                pick -= e.getWeight();
                if (pick < 0) {
                    // Minecraft also runs the pool's own loot functions on each drop; this pool
                    // has none.
                    e.generateLoot(out, parameters, random);
                    break;
                }
            }
        }
    }

    public static class class_56 {
        private class_5658 rolls = class_44.method_32448(1.0F);
        private final List<class_5341> conditions = new ArrayList<>();
        private final List<class_79> entries = new ArrayList<>();

        public class_56 method_351(class_79.class_80 entry) {
            entries.add(entry.build());
            return this;
        }

        public class_56 method_352(class_5658 rolls) {
            this.rolls = rolls;
            return this;
        }

        public class_56 method_356(class_5341.class_210 condition) {
            conditions.add(condition.build());
            return this;
        }

        public class_55 build() {
            return new class_55(rolls, List.copyOf(conditions), List.copyOf(entries));
        }
    }
}
