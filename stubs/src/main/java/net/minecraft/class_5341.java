// Stand-in for Minecraft's LootCondition (class_5341): a test a pool or entry must pass during a roll.
package net.minecraft;

import java.util.Random;

public interface class_5341 {
    boolean test(class_8567 parameters, Random random);

    @FunctionalInterface
    interface class_210 {
        class_5341 build();
    }
}
