// Stand-in for Minecraft's TrapdoorBlock (class_2533): a hatch; hands open it unless its set type forbids that.
package net.minecraft;

import com.mojang.serialization.MapCodec;

public class class_2533 extends class_2248 {
    public static final MapCodec<class_2533> CODEC = method_54094(s -> new class_2533(class_8177.OAK, s));
    public static final class_2753 FACING = class_2741.field_12481;
    public static final class_2746 OPEN = class_2741.OPEN;
    public static final class_2746 POWERED = class_2741.POWERED;
    public static final EnumProperty<class_2741.Half> HALF = class_2741.BLOCK_HALF;

    private final class_8177 blockSetType;

    public class_2533(class_8177 type, class_4970.class_2251 settings) {
        super(settings);
        this.blockSetType = type;
        this.method_9590(this.field_10647.method_11664().method_11657(FACING, class_2350.field_11043).method_11657(OPEN, false)
                .method_11657(HALF, class_2741.Half.BOTTOM).method_11657(POWERED, false));
    }

    @Override
    public MapCodec<? extends class_2533> method_53969() { return CODEC; }

    @Override
    protected void method_9515(class_2689.class_2690<class_2248, class_2680> builder) {
        // The game's trapdoor also registers a waterlogged flag, which is absent here.
        builder.method_11667(FACING, OPEN, HALF, POWERED);
    }

    @Override
    protected class_265 method_9530(class_2680 state, class_1922 world, class_2338 pos, class_3726 context) {
        if (state.method_11654(OPEN)) return class_2323.thinSide(state.method_11654(FACING).method_10153());
        return class_2323.thinSide(state.method_11654(HALF) == class_2741.Half.TOP ? class_2350.field_11036 : class_2350.field_11033);
    }

    @Override
    protected boolean isSideSolidFullSquare(class_2680 state, class_1922 world, class_2338 pos, class_2350 side) {
        return false;
    }

    // Against a side: facing away from it, top or bottom by where the click landed; on top/bottom: faces the player.
    @Override
    public class_2680 method_9605(class_1750 ctx) {
        // Redstone power is not checked here. The game places a powered trapdoor already open and
        // powered.
        class_2680 state = this.method_9564();
        class_2350 side = ctx.method_8038();
        if (side.method_10166() != class_2350.class_2351.field_11052) {
            return state.method_11657(FACING, side)
                    .method_11657(HALF, hitFraction(ctx) > 0.5 ? class_2741.Half.TOP : class_2741.Half.BOTTOM);
        }
        return state.method_11657(FACING, horizontalFacing(ctx).method_10153())
                .method_11657(HALF, side == class_2350.field_11036 ? class_2741.Half.BOTTOM : class_2741.Half.TOP);
    }

    // Power opens the trapdoor, its loss closes it (used by dust).
    @Override
    protected void method_9612(class_2680 state, class_1937 world, class_2338 pos, class_2248 sourceBlock, class_2338 sourcePos, boolean notify) {
        boolean powered = world.isReceivingRedstonePower(pos);
        // Only the state changes here. The game also plays the open or close sound when OPEN
        // flips.
        if (powered != state.method_11654(POWERED)) world.method_8652(pos, state.method_11657(POWERED, powered).method_11657(OPEN, powered), 2);
    }

    // Opens/closes by hand unless the block set type forbids it.
    @Override
    protected class_1269 method_55766(class_2680 state, class_1937 world, class_2338 pos, class_1657 player, class_3965 hit) {
        if (!blockSetType.canOpenByHand()) return class_1269.field_5811;
        // The game plays the toggle sound here too.
        world.method_8652(pos, state.cycle(OPEN), 2);
        return class_1269.method_29236(world.field_9236);
    }
}
