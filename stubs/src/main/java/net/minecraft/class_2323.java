// Stand-in for Minecraft's DoorBlock (class_2323): a two-block door; hands open it unless its set type forbids that.
package net.minecraft;

import com.mojang.serialization.MapCodec;

/**
 * A two-block door whose halves mirror each other through neighbour updates; it opens by hand,
 * subject to its set type, and by redstone power at either half.
 */
public class class_2323 extends class_2248 {
    /**
     * Decoding always gives the oak set type, while the game's codec stores the set type, so a
     * decoded iron door opens by hand.
     */
    public static final MapCodec<class_2323> CODEC = method_54094(s -> new class_2323(class_8177.OAK, s));
    public static final class_2753 FACING = class_2741.field_12481;
    public static final class_2746 OPEN = class_2741.OPEN;
    public static final class_2746 POWERED = class_2741.POWERED;
    public static final EnumProperty<class_2741.Hinge> HINGE = class_2741.DOOR_HINGE;
    public static final EnumProperty<class_2741.DoubleHalf> HALF = class_2741.DOUBLE_BLOCK_HALF;

    private final class_8177 blockSetType;

    public class_2323(class_8177 type, class_4970.class_2251 settings) {
        super(settings);
        this.blockSetType = type;
        this.method_9590(this.field_10647.method_11664().method_11657(FACING, class_2350.field_11043).method_11657(OPEN, false)
                .method_11657(HINGE, class_2741.Hinge.LEFT).method_11657(POWERED, false)
                .method_11657(HALF, class_2741.DoubleHalf.LOWER));
    }

    @Override
    public MapCodec<? extends class_2323> method_53969() { return CODEC; }

    @Override
    protected void method_9515(class_2689.class_2690<class_2248, class_2680> builder) {
        builder.method_11667(HALF, FACING, OPEN, HINGE, POWERED);
    }

    @Override
    protected class_265 method_9530(class_2680 state, class_1922 world, class_2338 pos, class_3726 context) {
        class_2350 facing = state.method_11654(FACING);
        class_2350 side = state.method_11654(OPEN)
                ? (state.method_11654(HINGE) == class_2741.Hinge.RIGHT ? ccw(facing) : cw(facing)) : facing;
        return thinSide(side.method_10153());
    }

    static class_2350 cw(class_2350 d) {
        return switch (d) {
            case field_11043 -> class_2350.field_11034;
            case field_11034 -> class_2350.field_11035;
            case field_11035 -> class_2350.field_11039;
            case field_11039 -> class_2350.field_11043;
            default -> d;
        };
    }

    static class_2350 ccw(class_2350 d) { return cw(d).method_10153(); }

    /** A 3/16 thick slab against the given side of the block. */
    static class_265 thinSide(class_2350 side) {
        return switch (side) {
            case field_11043 -> method_9541(0, 0, 0, 16, 16, 3);
            case field_11035 -> method_9541(0, 0, 13, 16, 16, 16);
            case field_11039 -> method_9541(0, 0, 0, 3, 16, 16);
            case field_11034 -> method_9541(13, 0, 0, 16, 16, 16);
            case field_11033 -> method_9541(0, 0, 0, 16, 3, 16);
            default -> method_9541(0, 13, 0, 16, 16, 16);
        };
    }

    @Override
    protected boolean isSideSolidFullSquare(class_2680 state, class_1922 world, class_2338 pos, class_2350 side) {
        return false;
    }

    @Override
    public class_2680 method_9605(class_1750 ctx) {
        class_2338 pos = ctx.method_8037();
        class_1937 world = ctx.method_8045();
        if (pos.method_10264() >= world.method_31600() - 1) return null;
        class_2680 above = world.method_8320(pos.method_10084());
        if (!above.method_45474() && !above.method_26215()) return null;
        // Hinge is always left and power unread here; the game picks the hinge from neighbours and
        // opens a door placed on power.
        return this.method_9564().method_11657(FACING, horizontalFacing(ctx)).method_11657(HALF, class_2741.DoubleHalf.LOWER);
    }

    // The upper half is set once the lower half is placed.
    @Override
    public void onPlaced(class_1937 world, class_2338 pos, class_2680 state, class_1309 placer, class_1799 stack) {
        world.method_8652(pos.method_10084(), state.method_11657(HALF, class_2741.DoubleHalf.UPPER), 3);
    }

    @Override
    protected boolean method_9558(class_2680 state, class_4538 world, class_2338 pos) {
        class_2338 below = pos.method_10074();
        class_2680 belowState = world.method_8320(below);
        return state.method_11654(HALF) == class_2741.DoubleHalf.LOWER
                ? belowState.method_26206(world, below, class_2350.field_11036)
                : belowState.method_27852(this);
    }

    // Keeps both halves alike; a half without its partner (or a lower half without ground) goes.
    @Override
    protected class_2680 method_9559(class_2680 state, class_2350 direction, class_2680 neighborState, class_1936 world,
                                     class_2338 pos, class_2338 neighborPos) {
        class_2741.DoubleHalf half = state.method_11654(HALF);
        boolean towardPartner = (half == class_2741.DoubleHalf.LOWER) == (direction == class_2350.field_11036);
        if (direction.method_10166() == class_2350.class_2351.field_11052 && towardPartner) {
            if (neighborState.method_27852(this) && neighborState.method_11654(HALF) != half) {
                return neighborState.method_11657(HALF, half);
            }
            return class_2246.field_10124.method_9564();
        }
        if (half == class_2741.DoubleHalf.LOWER && direction == class_2350.field_11033 && !state.method_26184(world, pos)) {
            return class_2246.field_10124.method_9564();
        }
        return state;
    }

    // Opens/closes by hand unless the block set type forbids it.
    @Override
    protected class_1269 method_55766(class_2680 state, class_1937 world, class_2338 pos, class_1657 player, class_3965 hit) {
        if (!blockSetType.canOpenByHand()) return class_1269.field_5811;
        state = state.cycle(OPEN);
        world.method_8652(pos, state, 10);
        return class_1269.method_29236(world.field_9236);
    }

    // Power at either half opens the door, its loss closes it (used by dust).
    @Override
    protected void method_9612(class_2680 state, class_1937 world, class_2338 pos, class_2248 sourceBlock, class_2338 sourcePos, boolean notify) {
        class_2338 other = state.method_11654(HALF) == class_2741.DoubleHalf.LOWER ? pos.method_10084() : pos.method_10074();
        boolean powered = world.isReceivingRedstonePower(pos) || world.isReceivingRedstonePower(other);
        // Unlike the game, updates from blocks of this door type are not skipped, and no sound
        // plays on the change.
        if (powered != state.method_11654(POWERED)) world.method_8652(pos, state.method_11657(POWERED, powered).method_11657(OPEN, powered), 2);
    }
}
