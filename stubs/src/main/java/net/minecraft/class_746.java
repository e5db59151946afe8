// Stand-in for Minecraft's ClientPlayerEntity (class_746): the client's own player, moved by its input.
package net.minecraft;

public class class_746 extends class_1657 {
    public class_744 field_3913 = new class_744(); // input

    public class_746(class_638 world, String name) {
        super(world, name);
    }

    // tickMovement: the pressed keys become the movement speeds, then the living movement runs.
    @Override
    public void method_6007() {
        field_3913.method_3129(field_3913.field_3903, 0.3f);
        field_6212 = field_3913.field_3907;
        field_6250 = field_3913.field_3905;
        super.method_6007();
    }
}
