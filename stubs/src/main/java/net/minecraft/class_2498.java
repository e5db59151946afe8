// Stand-in for Minecraft's BlockSoundGroup (class_2498): the sounds a block makes.
package net.minecraft;

public class class_2498 {
    public static final class_2498 field_11535 = of("grass");  // GRASS
    public static final class_2498 field_11537 = of("glass");  // GLASS
    public static final class_2498 field_11547 = of("wood");   // WOOD
    public static final class_2498 STONE = of("stone");

    /**
     * Every argument is dropped. The game's sound group keeps the volume, the pitch and the five
     * sounds.
     */
    public class_2498(float volume, float pitch, class_3414 breakSound, class_3414 stepSound, class_3414 placeSound,
                      class_3414 hitSound, class_3414 fallSound) {
    }

    private static class_2498 of(String name) {
        return new class_2498(1.0F, 1.0F, sound(name, "break"), sound(name, "step"), sound(name, "place"),
                sound(name, "hit"), sound(name, "fall"));
    }

    private static class_3414 sound(String name, String what) {
        return class_3414.method_47908(class_2960.method_60655("minecraft", "block." + name + "." + what));
    }
}
