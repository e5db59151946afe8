// Stand-in for Minecraft's MathHelper (class_3532): only what this mod calls.
package net.minecraft;

public final class class_3532 {
    private class_3532() {}

    public static float method_15362(float rad) { return (float) Math.cos(rad); }

    public static float method_32750(class_5819 random, float min, float max) {
        return random.method_43057() * (max - min) + min;
    }
}
