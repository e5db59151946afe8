// Stand-in for Minecraft's Random (class_5819): a seeded random source.
package net.minecraft;

/**
 * A concrete class wrapping java.util.Random here, whereas Minecraft's random source is an
 * interface with several implementations.
 */
public class class_5819 {
    private final java.util.Random random;

    public class_5819(long seed) { this.random = new java.util.Random(seed); }

    public static class_5819 create() { return new class_5819(System.nanoTime()); }

    public int method_43048(int bound) { return random.nextInt(bound); }
    public boolean method_43056() { return random.nextBoolean(); }
    public float method_43057() { return random.nextFloat(); }
    public double method_43058() { return random.nextDouble(); }
    public long nextLong() { return random.nextLong(); }
}
