// Stand-in for Minecraft's StairsBlock (class_2510): a stair facing the placer, top or bottom half.
// Simplified: no corner shapes.
package net.minecraft;

import com.mojang.serialization.MapCodec;

public class class_2510 extends class_2248 {
    public static final MapCodec<class_2510> CODEC = method_54094(s -> new class_2510(class_2246.field_10340.method_9564(), s));
    public static final class_2753 FACING = class_2741.field_12481;
    public static final EnumProperty<class_2741.Half> HALF = class_2741.BLOCK_HALF;

    /**
     * baseBlockState is ignored here. The game's stairs keep it and pass some events, such as
     * display ticks, on to its block.
     */
    public class_2510(class_2680 baseBlockState, class_4970.class_2251 settings) {
        super(settings);
        this.method_9590(this.field_10647.method_11664().method_11657(FACING, class_2350.field_11043)
                .method_11657(HALF, class_2741.Half.BOTTOM));
    }

    @Override
    public MapCodec<? extends class_2510> method_53969() { return CODEC; }

    @Override
    protected void method_9515(class_2689.class_2690<class_2248, class_2680> builder) {
        // The game's stairs also register a waterlogged flag, which this state lacks.
        builder.method_11667(FACING, HALF);
    }

    @Override
    public class_2680 method_9605(class_1750 ctx) {
        class_2350 side = ctx.method_8038();
        boolean top = side == class_2350.field_11033 || (side != class_2350.field_11036 && hitFraction(ctx) > 0.5);
        return this.method_9564().method_11657(FACING, horizontalFacing(ctx))
                .method_11657(HALF, top ? class_2741.Half.TOP : class_2741.Half.BOTTOM);
    }

    @Override
    protected class_265 method_9530(class_2680 state, class_1922 world, class_2338 pos, class_3726 context) {
        boolean top = state.method_11654(HALF) == class_2741.Half.TOP;
        class_265 slab = top ? method_9541(0, 8, 0, 16, 16, 16) : method_9541(0, 0, 0, 16, 8, 16);
        double y1 = top ? 0 : 8, y2 = top ? 8 : 16;
        class_265 step = switch (state.method_11654(FACING)) {
            case field_11043 -> method_9541(0, y1, 0, 16, y2, 8);
            case field_11035 -> method_9541(0, y1, 8, 16, y2, 16);
            case field_11039 -> method_9541(0, y1, 0, 8, y2, 16);
            default -> method_9541(8, y1, 0, 16, y2, 16);
        };
        return class_259.union(slab, step);
    }

    // The half's face and the back (the facing side) are full.
    @Override
    protected boolean isSideSolidFullSquare(class_2680 state, class_1922 world, class_2338 pos, class_2350 side) {
        boolean top = state.method_11654(HALF) == class_2741.Half.TOP;
        return side == (top ? class_2350.field_11036 : class_2350.field_11033) || side == state.method_11654(FACING);
    }
}
