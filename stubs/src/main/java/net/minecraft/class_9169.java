// Stand-in for Minecraft's SpawnLocationTypes (class_9169): only ON_GROUND.
package net.minecraft;

public final class class_9169 {
    // On the ground: the block below is solid and the spot itself is not solid.
    public static final class_9168 field_48745 = (world, pos, type) ->
            world.method_8320(pos.method_10074()).method_26212(world, pos.method_10074())
                    && !world.method_8320(pos).method_26212(world, pos);

    private class_9169() {
    }
}
