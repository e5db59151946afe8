// Stand-in for Minecraft's MathHelper (class_3532): only what this mod calls.
package net.minecraft;

public final class class_3532 {
    private class_3532() {}

    public static float method_15362(float rad) { return (float) Math.cos(rad); }
    public static float method_15374(float rad) { return (float) Math.sin(rad); }

    public static float method_32750(class_5819 random, float min, float max) {
        return random.method_43057() * (max - min) + min;
    }

    public static int floor(double v) { return (int) Math.floor(v); }
    public static int clamp(int v, int min, int max) { return Math.max(min, Math.min(max, v)); }
    public static float clamp(float v, float min, float max) { return Math.max(min, Math.min(max, v)); }
    public static double clamp(double v, double min, double max) { return Math.max(min, Math.min(max, v)); }
}
