// Stand-in for Minecraft's LeavesBlock (class_2397): leaves that track their distance to a log and decay at 7 unless placed.
package net.minecraft;

public class class_2397 extends class_2248 {
    public static final class_2758 DISTANCE = class_2741.DISTANCE_1_7;
    public static final class_2746 PERSISTENT = class_2741.PERSISTENT;

    public class_2397(class_4970.class_2251 settings) {
        super(settings);
        this.method_9590(this.field_10647.method_11664().method_11657(DISTANCE, 7).method_11657(PERSISTENT, false));
    }

    @Override
    protected void method_9515(class_2689.class_2690<class_2248, class_2680> builder) {
        builder.method_11667(DISTANCE, PERSISTENT);
    }

    @Override
    protected boolean method_9542(class_2680 state) {
        return state.method_11654(DISTANCE) == 7 && !state.method_11654(PERSISTENT);
    }

    // Decays: removed with its drops.
    @Override
    protected void method_9514(class_2680 state, class_3218 world, class_2338 pos, class_5819 random) {
        // Decays through a full break, which also shows break effects; Minecraft's leaves drop
        // their items and remove the block without them.
        if (method_9542(state)) world.method_22352(pos, true);
    }

    @Override
    protected void method_9588(class_2680 state, class_3218 world, class_2338 pos, class_5819 random) {
        class_2680 updated = state.method_11657(DISTANCE, distanceAt(world, pos));
        if (updated != state) world.method_8652(pos, updated, 3);
    }

    @Override
    protected class_2680 method_9559(class_2680 state, class_2350 direction, class_2680 neighborState, class_1936 world,
                                     class_2338 pos, class_2338 neighborPos) {
        int d = distanceFrom(neighborState) + 1;
        if (d != 1 || state.method_11654(DISTANCE) != d) world.method_39279(pos, this, 1);
        return state;
    }

    @Override
    public class_2680 method_9605(class_1750 ctx) {
        return this.method_9564().method_11657(PERSISTENT, true)
                .method_11657(DISTANCE, distanceAt(ctx.method_8045(), ctx.method_8037()));
    }

    @Override
    protected boolean isSideSolidFullSquare(class_2680 state, class_1922 world, class_2338 pos, class_2350 side) {
        return false;
    }

    private static int distanceAt(class_1922 world, class_2338 pos) {
        int d = 7;
        for (class_2350 dir : class_2350.values()) {
            d = Math.min(d, distanceFrom(world.method_8320(pos.method_10093(dir))) + 1);
            if (d == 1) break;
        }
        return d;
    }

    private static int distanceFrom(class_2680 state) {
        if (state.method_26164(class_3481.field_15475)) return 0;
        return state.method_26204() instanceof class_2397 ? state.method_11654(DISTANCE) : 7;
    }
}
