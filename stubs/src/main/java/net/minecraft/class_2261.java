// Stand-in for Minecraft's PlantBlock (class_2261): a plant that needs suitable ground below and breaks without it.
package net.minecraft;

import com.mojang.serialization.MapCodec;

/**
 * A plant that needs dirt-like ground below and turns to air without it.
 */
public abstract class class_2261 extends class_2248 {
    protected class_2261(class_4970.class_2251 settings) {
        super(settings);
    }

    @Override
    public abstract MapCodec<? extends class_2261> method_53969();

    // canPlantOnTop: dirt-like ground (and farmland in the game).
    protected boolean method_9695(class_2680 floor, class_1922 world, class_2338 pos) {
        return class_2246.isDirtLike(floor);
    }

    @Override
    protected boolean method_9558(class_2680 state, class_4538 world, class_2338 pos) {
        class_2338 below = pos.method_10074();
        return this.method_9695(world.method_8320(below), world, below);
    }

    @Override
    protected class_2680 method_9559(class_2680 state, class_2350 direction, class_2680 neighborState, class_1936 world,
                                     class_2338 pos, class_2338 neighborPos) {
        return !state.method_26184(world, pos) ? class_2246.field_10124.method_9564()
                : super.method_9559(state, direction, neighborState, world, pos, neighborPos);
    }

    @Override
    protected class_265 method_9530(class_2680 state, class_1922 world, class_2338 pos, class_3726 context) {
        // All subclasses share this box; the game's saplings use a lower one.
        return method_9541(2.0, 0.0, 2.0, 14.0, 13.0, 14.0);
    }
}
