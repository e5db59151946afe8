// Stand-in for Minecraft's WallBlock (class_2544): a wall that links to walls, gates and solid sides.
// Simplified: each side is linked or not (the game also tells low from tall).
package net.minecraft;

import com.mojang.serialization.MapCodec;

public class class_2544 extends class_2248 {
    public static final MapCodec<class_2544> CODEC = method_54094(class_2544::new);

    public class_2544(class_4970.class_2251 settings) {
        super(settings);
        this.method_9590(this.field_10647.method_11664().method_11657(class_2741.field_12519, true)
                .method_11657(class_2741.field_12489, false).method_11657(class_2741.field_12487, false)
                .method_11657(class_2741.field_12540, false).method_11657(class_2741.field_12527, false));
    }

    @Override
    public MapCodec<? extends class_2544> method_53969() { return CODEC; }

    @Override
    protected void method_9515(class_2689.class_2690<class_2248, class_2680> builder) {
        builder.method_11667(class_2741.field_12519, class_2741.field_12489, class_2741.field_12487, class_2741.field_12540,
                class_2741.field_12527);
    }

    private static boolean links(class_2680 neighbor, boolean faceFullSquare) {
        class_2248 b = neighbor.method_26204();
        // The game also links walls to panes and bars, links a gate only when it lies in line with
        // the wall, and ignores the solid faces of some blocks such as leaves.
        return b instanceof class_2544 || b instanceof class_2349 || faceFullSquare;
    }

    // The post (UP) shows unless the wall runs straight through.
    private static class_2680 withPost(class_2680 s) {
        // The block above is not checked. In the game, a wall post above, or a block in the wall
        // post override tag, also raises the post on a straight run.
        boolean n = s.method_11654(class_2741.field_12489), so = s.method_11654(class_2741.field_12540);
        boolean e = s.method_11654(class_2741.field_12487), w = s.method_11654(class_2741.field_12527);
        boolean straight = (n && so && !e && !w) || (e && w && !n && !so);
        return s.method_11657(class_2741.field_12519, !straight);
    }

    @Override
    public class_2680 method_9605(class_1750 ctx) {
        class_1937 world = ctx.method_8045();
        class_2338 pos = ctx.method_8037();
        class_2680 state = this.method_9564();
        for (class_2350 dir : class_2350.HORIZONTAL) {
            class_2338 n = pos.method_10093(dir);
            class_2680 ns = world.method_8320(n);
            state = state.method_11657(class_2354.sideProperty(dir), links(ns, ns.method_26206(world, n, dir.method_10153())));
        }
        return withPost(state);
    }

    @Override
    protected class_2680 method_9559(class_2680 state, class_2350 direction, class_2680 neighborState, class_1936 world,
                                     class_2338 pos, class_2338 neighborPos) {
        class_2746 p = class_2354.sideProperty(direction);
        // The state is kept when no side property matches the direction. The game re-checks the
        // post when the block above changes.
        if (p == null) return state;
        return withPost(state.method_11657(p, links(neighborState, neighborState.method_26206(world, neighborPos, direction.method_10153()))));
    }

    @Override
    protected class_265 method_9530(class_2680 state, class_1922 world, class_2338 pos, class_3726 context) {
        class_265 shape = method_9541(4, 0, 4, 12, 16, 12);
        if (state.method_11654(class_2741.field_12489)) shape = class_259.union(shape, method_9541(5, 0, 0, 11, 14, 5));
        if (state.method_11654(class_2741.field_12540)) shape = class_259.union(shape, method_9541(5, 0, 11, 11, 14, 16));
        if (state.method_11654(class_2741.field_12527)) shape = class_259.union(shape, method_9541(0, 0, 5, 5, 14, 11));
        if (state.method_11654(class_2741.field_12487)) shape = class_259.union(shape, method_9541(11, 0, 5, 16, 14, 11));
        return shape;
    }

    @Override
    protected boolean isSideSolidFullSquare(class_2680 state, class_1922 world, class_2338 pos, class_2350 side) {
        return false;
    }
}
