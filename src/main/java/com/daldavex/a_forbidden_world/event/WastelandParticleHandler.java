/*
 * On the client, fills the air around the local player with slowly falling particles while they
 * are in the forbidden dimension. The handler runs at the end of every world render, so spawning
 * follows frame rate rather than server ticks. Every second frame it adds 15 particles, each
 * placed at random in a box around the player, given a slow downward drift and drawn from one of
 * three particle types.
 */
package com.daldavex.a_forbidden_world.event;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.fabricmc.fabric.api.client.rendering.v1.WorldRenderContext;
import net.fabricmc.fabric.api.client.rendering.v1.WorldRenderEvents;
import net.minecraft.class_1937;
import net.minecraft.class_2398;
import net.minecraft.class_243;
import net.minecraft.class_2960;
import net.minecraft.class_310;
import net.minecraft.class_5321;
import net.minecraft.class_638;
import net.minecraft.class_7924;

/**
 * Spawns slowly falling ambient particles around the player in the Forbidden dimension.
 */
@Environment(EnvType.CLIENT)
public class WastelandParticleHandler {

    /**
     * Must name the same dimension as the key in ForbiddenRespawnHandler.
     */
    private static final class_5321<class_1937> FORBIDDEN_DIMENSION =
            class_5321.method_29179(class_7924.field_41223, class_2960.method_60655("aforbiddenworld", "forbidden"));

    /**
     * Full width of the spawn box, so x and z offsets reach 64 blocks either way.
     */
    private static final int SPAWN_RADIUS = 128;
    private static int frameCounter = 0;

    public static void register() {
        WorldRenderEvents.END.register(WastelandParticleHandler::onWorldRender);
    }

    private static void onWorldRender(WorldRenderContext context) {
        class_310 client = class_310.method_1551();
        class_638 world = client.field_1687;
        // Nothing is spawned when no world or player is loaded.
        if (world == null || client.field_1724 == null) return;

        if (!world.method_27983().equals(FORBIDDEN_DIMENSION)) return;

        frameCounter++;
        // At 60 frames per second this gives 30 batches, or 450 particles per second.
        if (frameCounter % 2 != 0) return; // Spawn every other frame

        class_243 playerPos = client.field_1724.method_19538();

        // Spawn particles in a radius around the player
        for (int i = 0; i < 15; i++) {
            spawnAshParticle(world, playerPos);
        }
    }

    private static void spawnAshParticle(class_638 world, class_243 playerPos) {
        double offsetX = (world.field_9229.method_43058() - 0.5) * SPAWN_RADIUS;
        // Ranges from 24 below to 40 above the player; a random value of 0.9 gives 0.4 × 64 + 8 =
        // 33.6.
        double offsetY = (world.field_9229.method_43058() - 0.5) * SPAWN_RADIUS / 2.0 + 8.0; // Mostly above
        double offsetZ = (world.field_9229.method_43058() - 0.5) * SPAWN_RADIUS;

        double x = playerPos.field_1352 + offsetX;
        double y = playerPos.field_1351 + offsetY;
        double z = playerPos.field_1350 + offsetZ;

        double velocityX = (world.field_9229.method_43058() - 0.5) * 0.01;
        // Vertical speed lies between -0.01 and -0.03, while horizontal drift stays within ±0.005.
        double velocityY = -0.01 - world.field_9229.method_43058() * 0.02; // Fall down slowly
        double velocityZ = (world.field_9229.method_43058() - 0.5) * 0.01;

        // Choose particle type based on chance
        int particleType = world.field_9229.method_43048(3);
        // The roll is 0 to 2, so each case has a 1 in 3 chance and every roll spawns a particle.
        switch (particleType) {
            case 0 -> world.method_8406(class_2398.field_11251, x, y, z, velocityX, velocityY, velocityZ);
            case 1 -> world.method_8406(class_2398.field_23956, x, y, z, velocityX, velocityY, velocityZ);
            case 2 -> world.method_8406(class_2398.field_11237, x, y, z, velocityX, velocityY, velocityZ);
        }
    }
}
