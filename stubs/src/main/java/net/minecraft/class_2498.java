// Stand-in for Minecraft's BlockSoundGroup (class_2498): the sounds a block makes.
package net.minecraft;

public class class_2498 {
    public static final class_2498 field_11535 = of("grass");  // GRASS
    public static final class_2498 field_11537 = of("glass");  // GLASS
    public static final class_2498 field_11547 = of("wood");   // WOOD
    public static final class_2498 STONE = of("stone");

    public final float volume;
    public final float pitch;
    private final class_3414 breakSound, stepSound, placeSound, hitSound, fallSound;

    public class_2498(float volume, float pitch, class_3414 breakSound, class_3414 stepSound, class_3414 placeSound,
                      class_3414 hitSound, class_3414 fallSound) {
        this.volume = volume;
        this.pitch = pitch;
        this.breakSound = breakSound;
        this.stepSound = stepSound;
        this.placeSound = placeSound;
        this.hitSound = hitSound;
        this.fallSound = fallSound;
    }

    private static class_2498 of(String name) {
        return new class_2498(1.0F, 1.0F, sound(name, "break"), sound(name, "step"), sound(name, "place"),
                sound(name, "hit"), sound(name, "fall"));
    }

    private static class_3414 sound(String name, String what) {
        return class_3414.method_47908(class_2960.method_60655("minecraft", "block." + name + "." + what));
    }

    public class_3414 getBreakSound() { return breakSound; }
    public class_3414 getStepSound() { return stepSound; }
    public class_3414 getPlaceSound() { return placeSound; }
    public class_3414 getHitSound() { return hitSound; }
    public class_3414 getFallSound() { return fallSound; }
}
