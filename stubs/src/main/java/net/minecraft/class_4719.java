// Stand-in for Minecraft's WoodType (class_4719): a wood family with its block set type, sounds and gate sounds.
package net.minecraft;

public class class_4719 {
    public static final class_4719 OAK = new class_4719("oak", class_8177.OAK, null, null, null, null);

    public class_4719(String name, class_8177 setType, class_2498 soundType, class_2498 hangingSignSoundType,
                      class_3414 fenceGateClose, class_3414 fenceGateOpen) {
    }
}
