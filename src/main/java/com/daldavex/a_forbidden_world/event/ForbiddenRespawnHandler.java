/*
 * Puts players back into the forbidden dimension when they respawn and their previous player
 * instance was in it. register hooks onRespawn to Fabric's after-respawn event. onRespawn compares
 * the old instance's world key with the dimension key, looks that world up on the server, and
 * teleports the new instance into it, keeping its yaw and pitch.
 */
package com.daldavex.a_forbidden_world.event;

import net.fabricmc.fabric.api.entity.event.v1.ServerPlayerEvents;
import net.minecraft.class_1937;
import net.minecraft.class_2338;
import net.minecraft.class_2960;
import net.minecraft.class_3218;
import net.minecraft.class_3222;
import net.minecraft.class_5321;
import net.minecraft.class_7924;

public class ForbiddenRespawnHandler {
    /**
     * The same key is built separately in WastelandParticleHandler; both must name the same
     * dimension for the two handlers to agree.
     */
    public static final class_5321<class_1937> FORBIDDEN_DIMENSION = class_5321.method_29179(
        class_7924.field_41223, 
        class_2960.method_60655("aforbiddenworld", "forbidden")
    );
    
    public static void register() {
        ServerPlayerEvents.AFTER_RESPAWN.register(ForbiddenRespawnHandler::onRespawn);
    }
    
    private static void onRespawn(class_3222 oldPlayer, class_3222 newPlayer, boolean alive) {
        // Check if player died in forbidden world
        if (!oldPlayer.method_37908().method_27983().equals(FORBIDDEN_DIMENSION)) {
            return;
        }
        
        // Get forbidden world
        class_3218 forbiddenWorld = newPlayer.method_5682().method_3847(FORBIDDEN_DIMENSION);
        // With no world under this key the player is left at the normal respawn point.
        if (forbiddenWorld == null) return;
        
        // Spawn at a fixed position in the forbidden world
        class_2338 spawnPos = new class_2338(0, 120, 0);
        
        // Adds 0.5 to x and z to centre the player in block (0, 120, 0); feet go to y 120 whatever
        // the terrain there.
        newPlayer.method_14251(
            forbiddenWorld,
            spawnPos.method_10263() + 0.5,
            spawnPos.method_10264(),
            spawnPos.method_10260() + 0.5,
            newPlayer.method_36454(),
            newPlayer.method_36455()
        );
    }
    
    /**
     * Prefers the player's respawn position when it lies in the forbidden dimension, returning the
     * block above it if that is air. Otherwise it scans up from world spawn for two stacked air
     * blocks: with a solid block at spawn height 64 and air at 65 and 66, it returns 65. After
     * nine failed checks it returns the block above spawn.
     */
    private static class_2338 findSafeSpawn(class_3218 world, class_3222 player) {
        // Try bed spawn first
        class_2338 bedSpawn = player.method_26280();
        class_5321<class_1937> spawnDimension = player.method_26281();
        
        if (bedSpawn != null && spawnDimension.equals(FORBIDDEN_DIMENSION)) {
            // Check if spawn is safe
            class_2338 above = bedSpawn.method_10084();
            if (world.method_8320(above).method_26215()) {
                return above;
            }
            return bedSpawn;
        }
        
        // No bed spawn - spawn at world spawn point
        class_2338 worldSpawn = world.method_43126();
        
        // Find safe ground
        for (int y = 0; y < 10; y++) {
            class_2338 checkPos = worldSpawn.method_10086(y);
            if (world.method_8320(checkPos).method_26215() && 
                world.method_8320(checkPos.method_10084()).method_26215()) {
                return checkPos;
            }
        }
        
        return worldSpawn.method_10084();
    }
}
