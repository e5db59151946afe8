// Stand-in for Minecraft's LootContextParameters (class_181): the loot context keys this mod names (plus the entity ones the host uses).
package net.minecraft;

public final class class_181 {
    public static final class_169<class_1297> field_1226 = register("this_entity");       // THIS_ENTITY
    public static final class_169<class_2680> field_1224 = register("block_state");       // BLOCK_STATE
    public static final class_169<class_2586> field_1228 = register("block_entity");      // BLOCK_ENTITY
    public static final class_169<class_1799> field_1229 = register("tool");              // TOOL
    public static final class_169<class_243> field_24424 = register("origin");            // ORIGIN
    // Host-side: what an entity's death loot is told.
    public static final class_169<class_1282> DAMAGE_SOURCE = register("damage_source");
    public static final class_169<class_1297> ATTACKING_ENTITY = register("attacking_entity");
    public static final class_169<class_1657> LAST_DAMAGE_PLAYER = register("last_damage_player");

    private class_181() {
    }

    private static <T> class_169<T> register(String name) {
        return new class_169<>(class_2960.method_60655("minecraft", name));
    }
}
