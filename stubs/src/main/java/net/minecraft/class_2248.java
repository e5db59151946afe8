// Stand-in for Minecraft's Block (class_2248): a block with its state manager and default state.
package net.minecraft;

import com.mojang.serialization.MapCodec;

public class class_2248 extends class_4970 implements class_1935 {
    public static final MapCodec<class_2248> CODEC = method_54094(class_2248::new);

    protected final class_2689<class_2248, class_2680> field_10647;
    private class_2680 defaultState;

    public class_2248(class_4970.class_2251 settings) {
        super(settings);
        class_2689.class_2690<class_2248, class_2680> builder = new class_2689.class_2690<>(this);
        this.method_9515(builder);
        this.field_10647 = builder.build(class_2680::new);
        this.method_9590(this.field_10647.method_11664());
    }

    @Override
    public MapCodec<? extends class_2248> method_53969() {
        return CODEC;
    }

    protected void method_9515(class_2689.class_2690<class_2248, class_2680> builder) {
    }

    public static class_265 method_9541(double minX, double minY, double minZ, double maxX, double maxY, double maxZ) {
        return class_259.cuboid(minX / 16.0, minY / 16.0, minZ / 16.0, maxX / 16.0, maxY / 16.0, maxZ / 16.0);
    }

    // isShapeFullCube: one of the shape's boxes fills the whole block.
    public static boolean method_9614(class_265 shape) {
        for (class_238 b : shape.getBoundingBoxes())
            if (b.minX <= 0 && b.minY <= 0 && b.minZ <= 0 && b.maxX >= 1 && b.maxY >= 1 && b.maxZ >= 1) return true;
        return false;
    }

    public final class_2680 method_9564() {
        return defaultState;
    }

    protected final void method_9590(class_2680 state) {
        this.defaultState = state;
    }

    public class_2689<class_2248, class_2680> method_9595() {
        return field_10647;
    }

    public class_2680 method_9605(class_1750 ctx) {
        return this.method_9564();
    }

    // randomDisplayTick: client-side particles; the client world calls it for blocks near the player.
    public void method_9496(class_2680 state, class_1937 world, class_2338 pos, class_5819 random) {
    }

    // onBreak: called before a player breaks the block; returns the state that was broken.
    public class_2680 method_9576(class_1937 world, class_2338 pos, class_2680 state, class_1657 player) {
        return state;
    }

    // dropStack: spawns the stack as an item entity at the block centre.
    public static void method_9577(class_1937 world, class_2338 pos, class_1799 stack) {
        if (world.field_9236 || stack.method_7960()) return;
        class_1264.method_5449(world, pos.method_10263() + 0.5, pos.method_10264() + 0.5, pos.method_10260() + 0.5, stack);
    }

    /** Host-side: the horizontal direction the placing player looks toward (north without a player). */
    protected static class_2350 horizontalFacing(class_1750 ctx) {
        class_1657 player = ctx.method_8036();
        if (player == null) return class_2350.field_11043;
        int i = (int) Math.floor(player.method_36454() / 90.0 + 0.5) & 3;
        return switch (i) {
            case 0 -> class_2350.field_11035;
            case 1 -> class_2350.field_11039;
            case 2 -> class_2350.field_11043;
            default -> class_2350.field_11034;
        };
    }

    /** Host-side: how high in its block the click landed (0..1). */
    protected static double hitFraction(class_1750 ctx) {
        return ctx.getHitPos().field_1351 - ctx.method_8037().method_10264();
    }

    /** Host-side: called by a block item after it placed this block (doors add their upper half here). */
    public void onPlaced(class_1937 world, class_2338 pos, class_2680 state, class_1309 placer, class_1799 stack) {
    }

    @Override
    public String toString() {
        class_2960 id = class_7923.field_41175.method_10221(this);
        return "Block{" + (id == null ? getClass().getSimpleName() : id.toString()) + "}";
    }
}
