/*
 * Defines a portal block that sends players between the overworld and the dimension keyed
 * aforbiddenworld:forbidden. When a player touches it on the server, the block passes itself to
 * the entity as the portal, and the game then calls the teleport-target method. That method picks
 * the other dimension from the current one, chooses an arrival block, and centres the entity in
 * it, keeping its velocity, yaw and pitch. Client display ticks spawn falling particles. A
 * neighbour update breaks the block once the block beneath is no longer solid.
 */
package com.daldavex.a_forbidden_world.block;

import com.daldavex.a_forbidden_world.A_forbidden_world;
import com.mojang.serialization.MapCodec;

import net.minecraft.class_1297;
import net.minecraft.class_1657;
import net.minecraft.class_1922;
import net.minecraft.class_1937;
import net.minecraft.class_2248;
import net.minecraft.class_2338;
import net.minecraft.class_2398;
import net.minecraft.class_243;
import net.minecraft.class_265;
import net.minecraft.class_2680;
import net.minecraft.class_2960;
import net.minecraft.class_3218;
import net.minecraft.class_3726;
import net.minecraft.class_4538;
import net.minecraft.class_4970;
import net.minecraft.class_5321;
import net.minecraft.class_5454;
import net.minecraft.class_5819;
import net.minecraft.class_7924;
import net.minecraft.class_9797;

public class ForbiddenPortalBlock extends class_2248 implements class_9797 {
    public static final MapCodec<ForbiddenPortalBlock> CODEC = method_54094(ForbiddenPortalBlock::new);
    /**
     * The box covers the whole block footprint but rises only 12 of 16 units, so the top sits at
     * three quarters of a block.
     */
    protected static final class_265 SHAPE = class_2248.method_9541(0, 0, 0, 16, 12, 16);
    /**
     * The key is built from the mod namespace and the path forbidden. The server must load a
     * dimension with this key, or the destination lookup below returns null.
     */
    public static final class_5321<class_1937> FORBIDDEN_DIMENSION = class_5321.method_29179(class_7924.field_41223, class_2960.method_60655("aforbiddenworld", "forbidden"));

    @Override
    public MapCodec<? extends class_2248> method_53969() {
        return CODEC;
    }

    public ForbiddenPortalBlock(class_4970.class_2251 settings) {
        super(settings);
    }

    @Override
    protected class_265 method_9530(class_2680 state, class_1922 world, class_2338 pos, class_3726 context) {
        return SHAPE;
    }

    @Override
    public void method_9496(class_2680 state, class_1937 world, class_2338 pos, class_5819 random) {
        // Three particles per tick. Each starts at a random X/Z point inside the block, 0.8 above
        // its base. Horizontal speed lies between -0.25 and 0.25, and vertical speed lies between
        // -1 and 0, so the particles fall.
        for (int i = 0; i < 3; i++) {
            double x = pos.method_10263() + random.method_43058();
            double y = pos.method_10264() + 0.8;
            double z = pos.method_10260() + random.method_43058();
            world.method_8406(class_2398.field_11214, x, y, z, (random.method_43058() - 0.5) * 0.5, -random.method_43058(), (random.method_43058() - 0.5) * 0.5);
        }
    }

    @Override
    public void method_9548(class_2680 state, class_1937 world, class_2338 pos, class_1297 entity) {
        // Acts only on the server, only for players, and only when the entity's portal check with
        // false passes. The entity receives this block and position, which leads to method_60770
        // being asked for a destination.
        if (!world.field_9236 && entity.method_5822(false) && entity instanceof class_1657 player) {
            entity.method_60697(this, pos);
        }
    }

    @Override
    public class_5454 method_60770(class_3218 world, class_1297 entity, class_2338 pos) {
        class_5321<class_1937> destinationKey;
        // Any world other than the overworld, including the forbidden dimension itself, sends the
        // entity back to the overworld.
        if (world.method_27983() == class_1937.field_25179) {
            destinationKey = FORBIDDEN_DIMENSION;
        } else {
            destinationKey = class_1937.field_25179;
        }

        class_3218 destinationWorld = world.method_8503().method_3847(destinationKey);
        // Null means no world with that key exists on this server, so no target is returned.
        if (destinationWorld == null) return null;

        // Overworld arrivals search the spawn column for ground. Forbidden-dimension arrivals
        // always use block 0,120,0, with no check of what is there.
        class_2338 destinationPos;

        if (destinationKey == class_1937.field_25179) {
            // Find a safe position at the world spawn column
            class_2338 spawnPos = destinationWorld.method_43126();
            destinationPos = findSafeSurfacePosition(destinationWorld, spawnPos.method_10263(), spawnPos.method_10260());
            A_forbidden_world.LOGGER.info("Teleporting to Overworld spawn at: " + destinationPos);
        } else {
            // Fixed arrival point in the Forbidden dimension
            destinationPos = new class_2338(0, 120, 0);
            A_forbidden_world.LOGGER.info("Teleporting to Forbidden dimension at: " + destinationPos);
        }

        // Adding 0.5 to X and Z centres the entity in its block column. For example, block (10,
        // 64, -3) becomes (10.5, 64.0, -2.5), while Y stays at the block's base.
        class_243 finalPos = new class_243(destinationPos.method_10263() + 0.5, destinationPos.method_10264(), destinationPos.method_10260() + 0.5);

        return new class_5454(destinationWorld, finalPos, entity.method_18798(), entity.method_36454(), entity.method_36455(), class_5454.field_52245);
    }

    // Helper method to find safe surface position
    private class_2338 findSafeSurfacePosition(class_3218 world, int x, int z) {
        // Start from the top of the world and work down to find a safe spot
        int topY = world.method_31600();

        // Try to find a place with solid ground and empty space above
        for (int y = topY; y > world.method_31607() + 2; y--) {
            // Scans downward from topY to bottom+3. The first Y wins if the block below is solid
            // and both this block and the one above are air. For example, solid ground topping out
            // at Y 63 with open air above returns Y 64.
            class_2338 pos = new class_2338(x, y, z);

            // Need solid ground below and 2 blocks of air at the position
            class_2338 below = pos.method_10074();
            if (world.method_8320(below).method_26212(world, below) &&
                    world.method_8320(pos).method_26215() &&
                    world.method_8320(pos.method_10084()).method_26215()) {
                return pos;
            }
        }

        // No safe spot found: fall back to a position above the top of the world
        return new class_2338(x, topY + 5, z);
    }

    @Override
    protected boolean method_9558(class_2680 state, class_4538 world, class_2338 pos) {
        // Both placement and survival depend only on the block directly below being solid.
        return world.method_8320(pos.method_10074()).method_26212(world, pos.method_10074());
    }

    @Override
    protected void method_9612(class_2680 state, class_1937 world, class_2338 pos, class_2248 sourceBlock, class_2338 sourcePos, boolean notify) {
        // Re-checked on every neighbour change. When the support is lost, the portal is broken
        // with the true flag, which allows drops.
        if (!this.method_9558(state, world, pos)) {
            world.method_22352(pos, true);
        }
    }
}
