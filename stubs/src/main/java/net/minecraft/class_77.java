// Stand-in for Minecraft's ItemEntry (class_77): a pool entry giving stacks of one item.
package net.minecraft;

import java.util.List;
import java.util.Random;
import java.util.function.Consumer;

public final class class_77 extends class_85 {
    private final class_1792 item;

    private class_77(class_1792 item, List<class_5341> conditions, int weight, class_5658 minCount, class_5658 maxCount,
                     List<CountIf> countIfs) {
        super(conditions, weight, minCount, maxCount, countIfs);
        this.item = item;
    }

    public static class_85.class_86 method_411(class_1935 drop) {
        class_1792 item = drop.method_8389();
        return new class_85.class_86() {
            @Override
            public class_79 build() {
                return new class_77(item, List.copyOf(conditions), weight, minCount, maxCount, List.copyOf(countIfs));
            }
        };
    }

    @Override
    public void generateLoot(Consumer<class_1799> out, class_8567 parameters, Random random) {
        int min = minCount.nextInt(parameters, random);
        int max = maxCount.nextInt(parameters, random);
        // The count is drawn between two number providers, and the last CountIf whose conditions
        // all pass overrides it. Minecraft's item entry instead yields one item, and loot
        // functions change the count.
        int count = max > min ? min + random.nextInt(max - min + 1) : min;
        for (CountIf f : countIfs) {
            if (f.conditions().stream().allMatch(c -> c.test(parameters, random))) count = f.count().nextInt(parameters, random);
        }
        if (count > 0) {
            out.accept(new class_1799(item, count));
        }
    }
}
