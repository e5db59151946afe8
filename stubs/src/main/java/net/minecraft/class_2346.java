// Stand-in for Minecraft's FallingBlock (class_2346): a block that drops down when nothing holds it.
// Simplified: it lands at once (no falling entity), two ticks after it lost its support.
package net.minecraft;

import com.mojang.serialization.MapCodec;

public abstract class class_2346 extends class_2248 {
    protected class_2346(class_4970.class_2251 settings) {
        super(settings);
    }

    @Override
    public abstract MapCodec<? extends class_2346> method_53969();

    @Override
    protected void method_9615(class_2680 state, class_1937 world, class_2338 pos, class_2680 oldState, boolean notify) {
        world.method_39279(pos, this, 2);
    }

    @Override
    protected class_2680 method_9559(class_2680 state, class_2350 direction, class_2680 neighborState, class_1936 world,
                                     class_2338 pos, class_2338 neighborPos) {
        world.method_39279(pos, this, 2);
        return state;
    }

    @Override
    protected void method_9588(class_2680 state, class_3218 world, class_2338 pos, class_5819 random) {
        if (!canFallThrough(world.method_8320(pos.method_10074())) || pos.method_10264() <= world.method_31607()) return;
        class_2338 landing = pos;
        while (landing.method_10264() > world.method_31607() && canFallThrough(world.method_8320(landing.method_10074()))) {
            landing = landing.method_10074();
        }
        world.method_8652(pos, class_2246.field_10124.method_9564(), 3);
        world.method_8652(landing, state, 3);
    }

    /** Air, fire, liquids and replaceable blocks let a falling block through. */
    public static boolean canFallThrough(class_2680 state) {
        return state.method_26215() || state.method_26204() instanceof class_4770 || !state.method_26227().method_15769()
                || state.method_45474();
    }
}
