// Stand-in for Minecraft's StatusEffect (class_1291): category, colour and the tick hooks this mod overrides.
package net.minecraft;

public class class_1291 {
    protected class_1291(class_4081 category, int color) {
    }

    // Whether applyUpdateEffect runs this tick; plain effects never tick.
    public boolean method_5552(int duration, int amplifier) {
        return false;
    }

    // Per-tick work; returning false removes the effect.
    public boolean method_5572(class_1309 entity, int amplifier) {
        return true;
    }

    // Called when the effect is first added to an entity.
    public void method_52520(class_1309 entity, int amplifier) {
    }

    // Called when the effect leaves an entity.
    public void method_5562(class_5131 attributes) {
    }
}
