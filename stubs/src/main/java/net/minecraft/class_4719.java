// Stand-in for Minecraft's WoodType (class_4719): a wood family with its block set type, sounds and gate sounds.
package net.minecraft;

public class class_4719 {
    public static final class_4719 OAK = new class_4719("oak", class_8177.OAK, null, null, null, null);

    private final String name;
    private final class_8177 setType;
    private final class_2498 soundType;
    private final class_2498 hangingSignSoundType;
    private final class_3414 fenceGateClose;
    private final class_3414 fenceGateOpen;

    public class_4719(String name, class_8177 setType, class_2498 soundType, class_2498 hangingSignSoundType,
                      class_3414 fenceGateClose, class_3414 fenceGateOpen) {
        this.name = name;
        this.setType = setType;
        this.soundType = soundType;
        this.hangingSignSoundType = hangingSignSoundType;
        this.fenceGateClose = fenceGateClose;
        this.fenceGateOpen = fenceGateOpen;
    }

    public String name() { return name; }
    public class_8177 setType() { return setType; }
    public class_2498 soundType() { return soundType; }
    public class_2498 hangingSignSoundType() { return hangingSignSoundType; }
    public class_3414 fenceGateClose() { return fenceGateClose; }
    public class_3414 fenceGateOpen() { return fenceGateOpen; }
}
