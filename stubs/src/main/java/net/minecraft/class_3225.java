// Stand-in for Minecraft's ServerPlayerInteractionManager (class_3225): a player breaking blocks.
package net.minecraft;

public class class_3225 {
    protected final class_3222 player;

    public class_3225(class_3222 player) { this.player = player; }

    // Host: the player starts attacking (left-clicks) a block: Fabric's AttackBlockCallback first; on PASS a
    // creative player, or one who breaks it in a single tick, breaks it now. // used by FABRIC
    public class_1269 attackBlock(class_2338 pos, class_2350 direction) {
        class_3218 world = (class_3218) player.method_37908();
        class_1269 result = net.fabricmc.fabric.api.event.player.AttackBlockCallback.EVENT.invoker()
                .interact(player, world, class_1268.field_5808, pos, direction);
        if (result != class_1269.field_5811) return result;
        class_2680 state = world.method_8320(pos);
        if (state.method_26215()) return class_1269.field_5811;
        if (player.method_7337() || state.method_26165(player, world, pos) >= 1.0F) {
            return method_14266(pos) ? class_1269.field_5812 : class_1269.field_5811;
        }
        return class_1269.field_5811;
    }

    // tryBreakBlock: onBreak, remove, then (not in creative) the tool's postMine and the drops
    public boolean method_14266(class_2338 pos) {
        class_3218 world = (class_3218) player.method_37908();
        class_2680 state = world.method_8320(pos);
        if (state.method_26215()) return false;
        class_2586 blockEntity = world.method_8321(pos);
        class_2248 block = state.method_26204();
        class_2680 broken = block.method_9576(world, pos, state, player);
        boolean removed = world.method_8650(pos, false);
        if (player.method_7337()) return true;
        class_1799 tool = player.method_6047();
        class_1799 toolCopy = tool.copy();
        if (!tool.method_7960()) tool.method_7909().method_7879(tool, world, broken, pos, player);
        if (removed) world.dropStacks(broken, pos, blockEntity, player, toolCopy);
        return removed;
    }
}
