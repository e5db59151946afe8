// Stand-in for Minecraft's Goal (class_1352): the start/continue/tick/stop cycle and the controls a goal holds.
package net.minecraft;

import java.util.EnumSet;

public abstract class class_1352 {
    private final EnumSet<class_4134> controls = EnumSet.noneOf(class_4134.class);

    // canStart
    public abstract boolean method_6264();

    // shouldContinue: by default, as long as it could start.
    public boolean method_6266() {
        return method_6264();
    }

    // Whether a higher-priority goal may take this goal's controls.
    public boolean canStop() {
        return true;
    }

    public void method_6269() {
    }

    public void method_6270() {
    }

    public void method_6268() {
    }

    public void method_6265(EnumSet<class_4134> controls) {
        this.controls.clear();
        this.controls.addAll(controls);
    }

    public EnumSet<class_4134> getControls() {
        return controls;
    }

    @Override
    public String toString() {
        return getClass().getSimpleName();
    }

    public enum class_4134 {
        field_18405, // MOVE
        field_18406, // LOOK
        JUMP
    }
}
