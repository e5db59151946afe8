// Stand-in for Minecraft's VerticallyAttachableBlockItem (class_1827): a standing block plus a wall variant (torches).
package net.minecraft;

public class class_1827 extends class_1747 {
    private final class_2248 wallBlock;

    public class_1827(class_2248 standingBlock, class_2248 wallBlock, class_1792.class_1793 settings,
                      class_2350 verticalAttachmentDirection) {
        super(standingBlock, settings);
        this.wallBlock = wallBlock;
        class_1792.BLOCK_ITEMS.put(wallBlock, this);
    }

    // Clicking a side face tries the wall block first; clicking the top/bottom tries the standing block
    // (attached toward verticalAttachmentDirection). The first state that can stand there wins.
    @Override
    protected class_2680 getPlacementState(class_1750 context) {
        class_2350 side = context.method_8038();
        boolean vertical = side == class_2350.field_11036 || side == class_2350.field_11033;
        class_2248 first = vertical ? getBlock() : wallBlock;
        class_2248 second = vertical ? wallBlock : getBlock();
        class_2680 state = tryState(first, context);
        return state != null ? state : tryState(second, context);
    }

    private static class_2680 tryState(class_2248 block, class_1750 context) {
        class_2680 state = block.method_9605(context);
        if (state != null && state.method_26184(context.method_8045(), context.method_8037())) {
            return state;
        }
        return null;
    }
}
