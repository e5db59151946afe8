// Stand-in for Minecraft's FenceGateBlock (class_2349): a gate that opens by hand; open gates let things through.
package net.minecraft;

/**
 * Gives no fence connections a gate-facing check.
 */
public class class_2349 extends class_2248 {
    public static final class_2753 FACING = class_2741.field_12481;
    public static final class_2746 OPEN = class_2741.OPEN;
    public static final class_2746 POWERED = class_2741.POWERED;
    public static final class_2746 IN_WALL = class_2741.IN_WALL;

    public class_2349(class_4719 type, class_4970.class_2251 settings) {
        super(settings);
        this.method_9590(this.field_10647.method_11664().method_11657(FACING, class_2350.field_11043).method_11657(OPEN, false)
                .method_11657(POWERED, false).method_11657(IN_WALL, false));
    }

    @Override
    protected void method_9515(class_2689.class_2690<class_2248, class_2680> builder) {
        builder.method_11667(FACING, OPEN, POWERED, IN_WALL);
    }

    @Override
    protected class_265 method_9530(class_2680 state, class_1922 world, class_2338 pos, class_3726 context) {
        // IN_WALL is ignored here; Minecraft lowers the gate's outline to 13 pixels high when it
        // joins a wall.
        return state.method_11654(FACING).method_10166() == class_2350.class_2351.field_11048
                ? method_9541(6, 0, 0, 10, 16, 16) : method_9541(0, 0, 6, 16, 16, 10);
    }

    @Override
    protected class_265 method_9549(class_2680 state, class_1922 world, class_2338 pos, class_3726 context) {
        if (state.method_11654(OPEN)) return class_259.method_1073();
        return state.method_11654(FACING).method_10166() == class_2350.class_2351.field_11048
                ? method_9541(6, 0, 0, 10, 24, 16) : method_9541(0, 0, 6, 16, 24, 10);
    }

    @Override
    protected boolean isSideSolidFullSquare(class_2680 state, class_1922 world, class_2338 pos, class_2350 side) {
        return false;
    }

    @Override
    public class_2680 method_9605(class_1750 ctx) {
        return this.method_9564().method_11657(FACING, horizontalFacing(ctx));
    }

    // Opens away from the player, closes as it is.
    @Override
    protected class_1269 method_55766(class_2680 state, class_1937 world, class_2338 pos, class_1657 player, class_3965 hit) {
        if (state.method_11654(OPEN)) {
            state = state.method_11657(OPEN, false);
        } else {
            class_2350 look = player == null ? state.method_11654(FACING) : facingOf(player.method_36454());
            if (state.method_11654(FACING) == look.method_10153()) state = state.method_11657(FACING, look);
            state = state.method_11657(OPEN, true);
        }
        // Plays no sound and sends no game event, and the wood type passed in is never used;
        // Minecraft's gate plays that type's open or close sound here.
        world.method_8652(pos, state, 10);
        return class_1269.method_29236(world.field_9236);
    }

    private static class_2350 facingOf(float yaw) {
        int i = (int) Math.floor(yaw / 90.0 + 0.5) & 3;
        return switch (i) {
            case 0 -> class_2350.field_11035;
            case 1 -> class_2350.field_11039;
            case 2 -> class_2350.field_11043;
            default -> class_2350.field_11034;
        };
    }
}
