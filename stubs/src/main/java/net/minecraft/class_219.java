// Stand-in for Minecraft's RandomChanceLootCondition (class_219): passes with the given chance.
package net.minecraft;

import java.util.Random;

public final class class_219 implements class_5341 {
    private final float chance;

    public class_219(float chance) {
        this.chance = chance;
    }

    public static class_5341.class_210 method_932(float chance) {
        return () -> new class_219(chance);
    }

    @Override
    public boolean test(class_8567 parameters, Random random) {
        return random.nextFloat() < chance;
    }
}
