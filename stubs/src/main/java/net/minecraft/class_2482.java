// Stand-in for Minecraft's SlabBlock (class_2482): bottom, top or double slab; a second slab makes it double.
package net.minecraft;

import com.mojang.serialization.MapCodec;

public class class_2482 extends class_2248 {
    public static final MapCodec<class_2482> CODEC = method_54094(class_2482::new);
    public static final EnumProperty<class_2741.SlabType> TYPE = class_2741.SLAB_TYPE;

    public class_2482(class_4970.class_2251 settings) {
        super(settings);
        this.method_9590(this.field_10647.method_11664().method_11657(TYPE, class_2741.SlabType.BOTTOM));
    }

    @Override
    public MapCodec<? extends class_2482> method_53969() { return CODEC; }

    @Override
    protected void method_9515(class_2689.class_2690<class_2248, class_2680> builder) {
        // Only TYPE is added here, while Minecraft's slab also has a WATERLOGGED property that its
        // placement sets from the fluid at the spot, so in this stub no slab state ever records
        // water.
        builder.method_11667(TYPE);
    }

    @Override
    protected class_265 method_9530(class_2680 state, class_1922 world, class_2338 pos, class_3726 context) {
        return switch (state.method_11654(TYPE)) {
            case DOUBLE -> class_259.method_1077();
            case TOP -> method_9541(0, 8, 0, 16, 16, 16);
            case BOTTOM -> method_9541(0, 0, 0, 16, 8, 16);
        };
    }

    @Override
    protected boolean isSideSolidFullSquare(class_2680 state, class_1922 world, class_2338 pos, class_2350 side) {
        return switch (state.method_11654(TYPE)) {
            case DOUBLE -> true;
            case TOP -> side == class_2350.field_11036;
            case BOTTOM -> side == class_2350.field_11033;
        };
    }

    @Override
    public class_2680 method_9605(class_1750 ctx) {
        class_2680 existing = ctx.method_8045().method_8320(ctx.method_8037());
        if (existing.method_27852(this)) return existing.method_11657(TYPE, class_2741.SlabType.DOUBLE);
        class_2350 side = ctx.method_8038();
        boolean top = side == class_2350.field_11033 || (side != class_2350.field_11036 && hitFraction(ctx) > 0.5);
        return this.method_9564().method_11657(TYPE, top ? class_2741.SlabType.TOP : class_2741.SlabType.BOTTOM);
    }

    // A single slab takes a second one of the same kind when clicked on its open half.
    @Override
    protected boolean method_9616(class_2680 state, class_1750 context) {
        class_1799 stack = context.method_8041();
        if (state.method_11654(TYPE) == class_2741.SlabType.DOUBLE || !stack.method_31574(this.method_8389())) return false;
        class_2338 clicked = context.getHitResult().method_17777();
        if (context.method_8045().method_8320(clicked) != state) return true;
        class_2350 side = context.method_8038();
        double y = context.getHitPos().field_1351 - clicked.method_10264();
        boolean upperHalf = y > 0.5;
        boolean horizontal = side.method_10166() != class_2350.class_2351.field_11052;
        return state.method_11654(TYPE) == class_2741.SlabType.BOTTOM
                ? side == class_2350.field_11036 || (upperHalf && horizontal)
                : side == class_2350.field_11033 || (!upperHalf && horizontal);
    }
}
