// Stand-in for Minecraft's BlockItem (class_1747): places its block on use, only what this mod calls.
package net.minecraft;

public class class_1747 extends class_1792 {
    private final class_2248 block;

    public class_1747(class_2248 block, class_1792.class_1793 settings) {
        super(settings);
        this.block = block;
        class_1792.BLOCK_ITEMS.put(block, this);
    }

    public class_2248 getBlock() {
        return block;
    }

    @Override
    public class_1269 method_7884(class_1838 context) {
        return place(new class_1750(context));
    }

    // Placement: the spot must be replaceable, the block must give a state that can stand there;
    // then the state is set (flags 11), the stack shrinks (not in creative).
    public class_1269 place(class_1750 context) {
        if (!context.canPlace()) {
            return class_1269.field_5814;
        }
        class_2680 state = getPlacementState(context);
        if (state == null) {
            return class_1269.field_5814;
        }
        class_1937 world = context.method_8045();
        class_2338 pos = context.method_8037();
        if (!state.method_26184(world, pos)) {
            return class_1269.field_5814;
        }
        if (!world.method_8652(pos, state, 11)) {
            return class_1269.field_5814;
        }
        class_1657 player = context.method_8036();
        state.method_26204().onPlaced(world, pos, world.method_8320(pos), player, context.method_8041()); // used by block (doors add their upper half)
        if (player == null || !player.method_7337()) {
            context.method_8041().method_7934(1);
        }
        return class_1269.method_29236(world.field_9236);
    }

    protected class_2680 getPlacementState(class_1750 context) {
        return block.method_9605(context);
    }

    @Override
    public String getTranslationKey() {
        class_2960 id = class_7923.field_41175.method_10221(block);
        return id == null ? super.getTranslationKey() : "block." + id.method_12836() + "." + id.method_12832();
    }
}
