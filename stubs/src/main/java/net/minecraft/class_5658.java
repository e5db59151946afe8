// Stand-in for Minecraft's LootNumberProvider (class_5658): a number drawn during a loot roll.
package net.minecraft;

import java.util.Random;

public interface class_5658 {
    float nextFloat(class_8567 parameters, Random random);

    default int nextInt(class_8567 parameters, Random random) {
        return Math.round(nextFloat(parameters, random));
    }
}
