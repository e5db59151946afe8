// Stand-in for Minecraft's FenceBlock (class_2354): a post that links to fences, gates and solid sides around it.
package net.minecraft;

import com.mojang.serialization.MapCodec;

public class class_2354 extends class_2248 {
    public static final MapCodec<class_2354> CODEC = method_54094(class_2354::new);

    public class_2354(class_4970.class_2251 settings) {
        super(settings);
        this.method_9590(this.field_10647.method_11664().method_11657(class_2741.field_12489, false)
                .method_11657(class_2741.field_12487, false).method_11657(class_2741.field_12540, false)
                .method_11657(class_2741.field_12527, false));
    }

    @Override
    public MapCodec<? extends class_2354> method_53969() { return CODEC; }

    @Override
    protected void method_9515(class_2689.class_2690<class_2248, class_2680> builder) {
        builder.method_11667(class_2741.field_12489, class_2741.field_12487, class_2741.field_12540, class_2741.field_12527);
    }

    /** The side property for a horizontal direction (null for up/down). */
    static class_2746 sideProperty(class_2350 dir) {
        return switch (dir) {
            case field_11043 -> class_2741.field_12489;
            case field_11034 -> class_2741.field_12487;
            case field_11035 -> class_2741.field_12540;
            case field_11039 -> class_2741.field_12527;
            default -> null;
        };
    }

    /** Host-side: whether this fence links toward a neighbour showing the given face. */
    public boolean canConnect(class_2680 neighbor, boolean faceFullSquare) {
        class_2248 b = neighbor.method_26204();
        // Any fence and any gate link here; Minecraft links a wooden fence only to wooden fences
        // and other fences only to their own kind, and a gate only when its facing axis crosses
        // the link direction. Of the blocks Minecraft never links to, only leaves are refused
        // here.
        return b instanceof class_2354 || b instanceof class_2349 || (faceFullSquare && !(b instanceof class_2397));
    }

    private class_2680 connect(class_2680 state, class_1922 world, class_2338 pos) {
        for (class_2350 dir : class_2350.HORIZONTAL) {
            class_2338 n = pos.method_10093(dir);
            class_2680 ns = world.method_8320(n);
            state = state.method_11657(sideProperty(dir), canConnect(ns, ns.method_26206(world, n, dir.method_10153())));
        }
        return state;
    }

    @Override
    public class_2680 method_9605(class_1750 ctx) {
        return connect(this.method_9564(), ctx.method_8045(), ctx.method_8037());
    }

    @Override
    protected class_2680 method_9559(class_2680 state, class_2350 direction, class_2680 neighborState, class_1936 world,
                                     class_2338 pos, class_2338 neighborPos) {
        class_2746 p = sideProperty(direction);
        if (p == null) return state;
        return state.method_11657(p, canConnect(neighborState, neighborState.method_26206(world, neighborPos, direction.method_10153())));
    }

    @Override
    protected class_265 method_9530(class_2680 state, class_1922 world, class_2338 pos, class_3726 context) {
        class_265 shape = method_9541(6, 0, 6, 10, 16, 10);
        if (state.method_11654(class_2741.field_12489)) shape = class_259.union(shape, method_9541(7, 0, 0, 9, 16, 6));
        if (state.method_11654(class_2741.field_12540)) shape = class_259.union(shape, method_9541(7, 0, 10, 9, 16, 16));
        if (state.method_11654(class_2741.field_12527)) shape = class_259.union(shape, method_9541(0, 0, 7, 6, 16, 9));
        if (state.method_11654(class_2741.field_12487)) shape = class_259.union(shape, method_9541(10, 0, 7, 16, 16, 9));
        return shape;
    }

    @Override
    protected boolean isSideSolidFullSquare(class_2680 state, class_1922 world, class_2338 pos, class_2350 side) {
        return false;
    }
}
