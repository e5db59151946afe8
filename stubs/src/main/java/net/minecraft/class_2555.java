// Stand-in for Minecraft's WallTorchBlock (class_2555): a torch fixed to the wall behind it.
package net.minecraft;

/**
 * With no codec of its own, method_53969 hands back the standing torch's CODEC. The game gives the
 * wall torch its own codec.
 */
public class class_2555 extends class_2527 {
    public static final class_2753 FACING = class_2741.field_12481;

    public class_2555(class_2400 particle, class_4970.class_2251 settings) {
        super(particle, settings);
        this.method_9590(this.field_10647.method_11664().method_11657(FACING, class_2350.field_11043));
    }

    @Override
    protected void method_9515(class_2689.class_2690<class_2248, class_2680> builder) {
        builder.method_11667(FACING);
    }

    @Override
    protected class_265 method_9530(class_2680 state, class_1922 world, class_2338 pos, class_3726 context) {
        return switch (state.method_11654(FACING)) {
            case field_11043 -> method_9541(5.5, 3, 11, 10.5, 13, 16);
            case field_11035 -> method_9541(5.5, 3, 0, 10.5, 13, 5);
            case field_11039 -> method_9541(11, 3, 5.5, 16, 13, 10.5);
            default -> method_9541(0, 3, 5.5, 5, 13, 10.5);
        };
    }

    // The wall behind (opposite the facing) must show a full face.
    @Override
    protected boolean method_9558(class_2680 state, class_4538 world, class_2338 pos) {
        class_2350 facing = state.method_11654(FACING);
        class_2338 wall = pos.method_10093(facing.method_10153());
        return world.method_8320(wall).method_26206(world, wall, facing);
    }

    @Override
    public class_2680 method_9605(class_1750 ctx) {
        class_2350 side = ctx.method_8038();
        // Only the clicked side is tried here. The game's wall torch tries each horizontal
        // direction in the player's placement order and takes the first one where it can stay.
        if (side.method_10166() == class_2350.class_2351.field_11052) return null;
        class_2680 state = this.method_9564().method_11657(FACING, side);
        return state.method_26184(ctx.method_8045(), ctx.method_8037()) ? state : null;
    }

    @Override
    protected class_2680 method_9559(class_2680 state, class_2350 direction, class_2680 neighborState, class_1936 world,
                                     class_2338 pos, class_2338 neighborPos) {
        return direction.method_10153() == state.method_11654(FACING) && !state.method_26184(world, pos)
                ? class_2246.field_10124.method_9564() : state;
    }

    @Override
    public void method_9496(class_2680 state, class_1937 world, class_2338 pos, class_5819 random) {
        class_2350 back = state.method_11654(FACING).method_10153();
        double x = pos.method_10263() + 0.5 + 0.27 * back.method_10148();
        double y = pos.method_10264() + 0.92;
        double z = pos.method_10260() + 0.5 + 0.27 * back.method_10165();
        world.method_8406(class_2398.field_11251, x, y, z, 0.0, 0.0, 0.0);
        world.method_8406(this.particle, x, y, z, 0.0, 0.0, 0.0);
    }
}
