// Stand-in for Minecraft's Input (class_744): the client player's movement keys.
package net.minecraft;

public class class_744 {
    public boolean field_3910; // pressingForward
    public boolean field_3909; // pressingBack
    public boolean field_3908; // pressingLeft
    public boolean field_3906; // pressingRight
    public boolean field_3904; // jumping
    public boolean field_3903; // sneaking
    public float movementForward;
    public float movementSideways;

    // Turns the pressed keys into movement values; sneaking slows to 30%.
    public void tick(boolean slowDown) {
        movementForward = field_3910 == field_3909 ? 0.0f : (field_3910 ? 1.0f : -1.0f);
        movementSideways = field_3908 == field_3906 ? 0.0f : (field_3908 ? 1.0f : -1.0f);
        if (slowDown) {
            movementForward *= 0.3f;
            movementSideways *= 0.3f;
        }
    }
}
