// Stand-in for Minecraft's Input (class_744): the client player's movement keys.
package net.minecraft;

public class class_744 {
    public boolean field_3910; // pressingForward
    public boolean field_3909; // pressingBack
    public boolean field_3908; // pressingLeft
    public boolean field_3906; // pressingRight
    public boolean field_3904; // jumping
    public boolean field_3903; // sneaking
    public float field_3905; // movementForward
    public float field_3907; // movementSideways

    // tick: turns the pressed keys into movement values; slowing down (sneaking) scales them.
    public void method_3129(boolean slowDown, float slowDownFactor) {
        field_3905 = field_3910 == field_3909 ? 0.0f : (field_3910 ? 1.0f : -1.0f);
        field_3907 = field_3908 == field_3906 ? 0.0f : (field_3908 ? 1.0f : -1.0f);
        if (slowDown) {
            field_3905 *= slowDownFactor;
            field_3907 *= slowDownFactor;
        }
    }
}
