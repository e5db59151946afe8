// Stand-in for Minecraft's ItemPlacementContext (class_1750): where a block item would place its block.
package net.minecraft;

public class class_1750 extends class_1838 {
    private final class_2338 placementPos;
    private final boolean replaceClicked;

    public class_1750(class_1838 context) {
        this(context.method_8045(), context.method_8036(), context.getHand(), context.method_8041(), context.getHitResult());
    }

    // The clicked block is replaced when its block allows it; otherwise the block on the clicked face is used.
    public class_1750(class_1937 world, class_1657 player, class_1268 hand, class_1799 stack, class_3965 hit) {
        super(world, player, hand, stack, hit);
        class_2338 clicked = hit.method_17777();
        this.placementPos = clicked.method_10093(hit.method_17780());
        class_2680 clickedState = world.method_8320(clicked);
        this.replaceClicked = clickedState.method_26204().method_9616(clickedState, this);
    }

    @Override
    public class_2338 method_8037() {
        return replaceClicked ? super.method_8037() : placementPos;
    }

    // The block at the placement position may be replaced.
    public boolean canPlace() {
        if (replaceClicked) {
            return true;
        }
        class_2680 there = method_8045().method_8320(method_8037());
        return there.method_26204().method_9616(there, this);
    }
}
