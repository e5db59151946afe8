// Stand-in for Minecraft's GameOptions (class_315): only the mouse sensitivity option.
package net.minecraft;

public class class_315 {
    private final class_7172<Double> mouseSensitivity = new class_7172<>("options.sensitivity", 0.5);

    // getMouseSensitivity
    public class_7172<Double> method_42495() {
        return mouseSensitivity;
    }
}
