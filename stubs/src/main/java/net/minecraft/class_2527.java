// Stand-in for Minecraft's TorchBlock (class_2527): a standing torch that needs ground below and gives off particles.
package net.minecraft;

import com.mojang.serialization.MapCodec;

public class class_2527 extends class_2248 {
    public static final MapCodec<class_2527> CODEC = method_54094(s -> new class_2527(class_2398.field_11251, s));

    protected final class_2400 particle;

    public class_2527(class_2400 particle, class_4970.class_2251 settings) {
        super(settings);
        this.particle = particle;
    }

    @Override
    public MapCodec<? extends class_2527> method_53969() { return CODEC; }

    @Override
    protected class_265 method_9530(class_2680 state, class_1922 world, class_2338 pos, class_3726 context) {
        return method_9541(6, 0, 6, 10, 10, 10);
    }

    @Override
    protected boolean isSideSolidFullSquare(class_2680 state, class_1922 world, class_2338 pos, class_2350 side) {
        return false;
    }

    // Needs something to stand on: a full top face, a fence or a wall.
    @Override
    protected boolean method_9558(class_2680 state, class_4538 world, class_2338 pos) {
        class_2338 below = pos.method_10074();
        class_2680 b = world.method_8320(below);
        // The game instead asks whether the top face covers a small centre square, which fences
        // and walls pass through their posts. Here only a full top face or those two block types
        // hold a torch.
        return b.method_26206(world, below, class_2350.field_11036) || b.method_26204() instanceof class_2354
                || b.method_26204() instanceof class_2544;
    }

    @Override
    protected class_2680 method_9559(class_2680 state, class_2350 direction, class_2680 neighborState, class_1936 world,
                                     class_2338 pos, class_2338 neighborPos) {
        return direction == class_2350.field_11033 && !state.method_26184(world, pos)
                ? class_2246.field_10124.method_9564() : state;
    }

    @Override
    public void method_9496(class_2680 state, class_1937 world, class_2338 pos, class_5819 random) {
        double x = pos.method_10263() + 0.5, y = pos.method_10264() + 0.7, z = pos.method_10260() + 0.5;
        world.method_8406(class_2398.field_11251, x, y, z, 0.0, 0.0, 0.0);
        world.method_8406(this.particle, x, y, z, 0.0, 0.0, 0.0);
    }
}
