// Stand-in for Minecraft's EntityAttribute (class_1320): a named value with a default and a range.
package net.minecraft;

public class class_1320 {
    private final String translationKey;
    private final double fallback;

    public class_1320(String translationKey, double fallback, double min, double max) {
        this.translationKey = translationKey;
        this.fallback = fallback;
    }

    public double getDefaultValue() {
        return fallback;
    }

    @Override
    public String toString() {
        return translationKey;
    }
}
