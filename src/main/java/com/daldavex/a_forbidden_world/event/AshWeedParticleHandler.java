package com.daldavex.a_forbidden_world.event;

import com.daldavex.a_forbidden_world.block.AshWeedBlock;
import com.daldavex.a_forbidden_world.block.ModBlocks;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.fabricmc.fabric.api.client.rendering.v1.WorldRenderContext;
import net.fabricmc.fabric.api.client.rendering.v1.WorldRenderEvents;
import net.minecraft.class_2338;
import net.minecraft.class_2398;
import net.minecraft.class_243;
import net.minecraft.class_2680;
import net.minecraft.class_310;
import net.minecraft.class_638;

@Environment(EnvType.CLIENT)
public class AshWeedParticleHandler {

    // Configuration
    private static final int SCAN_RADIUS = 24;  // Blocks to scan for mature ash weed
    private static final int DENSITY_THRESHOLD = 3;  // Minimum ash weed blocks needed to show effect
    private static final int MAX_COUNT = 20;  // Cap max density
    private static int frameCounter = 0;
    private static int cachedDensity = 0;
    /**
     * frameCounter counts rendered frames, not game ticks, so refresh and spawn rates scale with
     * frame rate. Density stays 0 until the 40th frame with a world loaded, and it keeps its value
     * across world changes.
     */
    private static final int DENSITY_REFRESH_RATE = 40;  // Recalculate density every 40 rendered frames

    public static void register() {
        WorldRenderEvents.END.register(AshWeedParticleHandler::onWorldRender);
    }

    private static void onWorldRender(WorldRenderContext context) {
        class_310 client = class_310.method_1551();
        class_638 world = client.field_1687;
        if (world == null || client.field_1724 == null) return;

        frameCounter++;

        // Only recalculate density periodically (expensive operation)
        if (frameCounter % DENSITY_REFRESH_RATE == 0) {
            cachedDensity = countMatureAshWeedNearby(world, client.field_1724.method_24515());
        }

        // Skip if density below threshold
        if (cachedDensity < DENSITY_THRESHOLD) return;

        // Spawn particles at regular intervals
        if (frameCounter % 2 != 0) return;  // Spawn every other frame

        // Calculate particle count based on density (more mature ash weed = more particles)
        int particleCount = Math.min(5 + cachedDensity, 30);

        class_243 playerPos = client.field_1724.method_19538();

        // Spawn particles around player
        for (int i = 0; i < particleCount; i++) {
            spawnAshParticle(world, playerPos);
        }
    }

    /**
     * Count mature ash weed and dust layer blocks in radius around a position
     * Returns number of blocks found, capped at MAX_COUNT
     */
    private static int countMatureAshWeedNearby(class_638 world, class_2338 center) {
        int count = 0;

        // Scan every second column in the horizontal radius
        for (int dx = -SCAN_RADIUS; dx <= SCAN_RADIUS; dx += 2) {
            for (int dz = -SCAN_RADIUS; dz <= SCAN_RADIUS; dz += 2) {
                // Only four blocks above and below the player's block are checked.
                for (int dy = -4; dy <= 4; dy++) {
                    class_2338 pos = center.method_10069(dx, dy, dz);
                    class_2680 state = world.method_8320(pos);

                    // Count mature ash weed (age 50+)
                    if (state.method_27852(ModBlocks.ASH_WEED)) {
                        int age = state.method_11654(AshWeedBlock.AGE);
                        if (age >= AshWeedBlock.MAX_CORRUPT_AGE) {
                            count++;
                            // Because of the early exit, the result ranges from 0 to MAX_COUNT.
                            if (count >= MAX_COUNT) {
                                return count; // Early exit if we have enough
                            }
                        }
                    }
                    // Also count dust layers (contributes to density)
                    else if (state.method_26204() == ModBlocks.DUST_LAYER) {
                        count++;
                        if (count >= MAX_COUNT) {
                            return count;
                        }
                    }
                }
            }
        }

        return count;
    }

    private static void spawnAshParticle(class_638 world, class_243 playerPos) {
        // Spawn particles in a wide area around the player
        double offsetX = (world.field_9229.method_43058() - 0.5) * 32;
        double offsetY = (world.field_9229.method_43058() - 0.5) * 16 + 4;  // Slightly above player
        double offsetZ = (world.field_9229.method_43058() - 0.5) * 32;

        double x = playerPos.field_1352 + offsetX;
        double y = playerPos.field_1351 + offsetY;
        double z = playerPos.field_1350 + offsetZ;

        // Slow drifting motion
        double velocityX = (world.field_9229.method_43058() - 0.5) * 0.01;
        // Always downward, between -0.01 and -0.03 per tick.
        double velocityY = -0.01 - world.field_9229.method_43058() * 0.02;  // Falling slowly
        double velocityZ = (world.field_9229.method_43058() - 0.5) * 0.01;

        // Choose particle type based on randomness
        int particleType = world.field_9229.method_43048(3);

        // method_43048(3) yields 0, 1 or 2, so exactly one case runs per call.
        switch (particleType) {
            case 0:
                world.method_8406(class_2398.field_11251,
                        x, y, z,
                        velocityX, velocityY, velocityZ);
                break;
            case 1:
                world.method_8406(class_2398.field_23956,
                        x, y, z,
                        velocityX, velocityY, velocityZ);
                break;
            case 2:
                world.method_8406(class_2398.field_11237,
                        x, y, z,
                        velocityX, velocityY, velocityZ);
                break;
        }
    }
}
