// Stand-in for Minecraft's LocalDifficulty (class_1266): the time and place a difficulty was asked for.
package net.minecraft;

public class class_1266 {
    public class_1266(long worldTime, class_2338 pos) {
    }
}
