// Stand-in for Minecraft's LocalDifficulty (class_1266): the time and place a difficulty was asked for.
package net.minecraft;

public class class_1266 {
    public final long worldTime;
    public final class_2338 pos;

    public class_1266(long worldTime, class_2338 pos) {
        this.worldTime = worldTime;
        this.pos = pos == null ? null : pos.method_10062();
    }
}
