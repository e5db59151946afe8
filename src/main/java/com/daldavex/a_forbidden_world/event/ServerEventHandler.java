/*
 * Runs a single delayed placement of the origin structure after each server start, and drives the
 * per-player Ash Weed and Dust Sand logic on every server tick. The start event resets the counter
 * and flag. The end-of-tick handler counts 100 ticks and then calls OriginStructurePlacer once,
 * and on every tick it calls the three per-player hooks for each online player whose world is a
 * server world.
 */
package com.daldavex.a_forbidden_world.event;

import com.daldavex.a_forbidden_world.A_forbidden_world;
import com.daldavex.a_forbidden_world.block.AshWeedBlock;
import com.daldavex.a_forbidden_world.world.OriginStructurePlacer;

import net.fabricmc.fabric.api.event.lifecycle.v1.ServerLifecycleEvents;
import net.fabricmc.fabric.api.event.lifecycle.v1.ServerTickEvents;
import net.minecraft.class_1937;
import net.minecraft.class_3218;
import net.minecraft.class_3222;

/**
 * Handles server-side events for the Forbidden world
 */
public class ServerEventHandler {
    
    /**
     * Static state persists across server starts within one process, which is why the start event
     * resets both fields.
     */
    private static boolean attemptedPlacement = false;
    private static int tickCounter = 0;
    
    public static void register() {
        ServerLifecycleEvents.SERVER_STARTED.register(server -> {
            A_forbidden_world.LOGGER.info("Server started, scheduling origin structure placement...");
            tickCounter = 0;
            attemptedPlacement = false;
        });
        
        // Try to place structure a few ticks after server start
        ServerTickEvents.END_SERVER_TICK.register(server -> {
            if (!attemptedPlacement) {
                // Counting stops once placement has been attempted.
                tickCounter++;
                
                // Wait 100 ticks (5 seconds) after server start
                if (tickCounter >= 100) {
                    A_forbidden_world.LOGGER.info("Attempting to place origin structure...");
                    
                    // Errors are only logged, and the flag is still set afterwards, so a failed
                    // placement is not retried on every tick.
                    try {
                        OriginStructurePlacer.placeOriginStructure(server);
                    } catch (Exception e) {
                        A_forbidden_world.LOGGER.error("Error placing origin structure:", e);
                    }
                    
                    attemptedPlacement = true;
                }
            }

            // Handle seed planting, burning and brushing in all worlds
            for (class_3222 player : server.method_3760().method_14571()) {
                class_1937 level = player.method_37908();
                if (level instanceof class_3218 serverWorld) {
                    // DustSandBrushHandler counts its ticks on the assumption that this loop calls
                    // it exactly once per player per tick.
                    AshWeedBlock.tryPlantSeeds(serverWorld, player);
                    AshWeedBlock.tryBurnSeeds(serverWorld, player);
                    DustSandBrushHandler.tick(serverWorld, player);
                }
            }
        });
        
        // Register dried water reduction handler
        DriedWaterReductionHandler.register();
    }
}
