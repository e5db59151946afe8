package com.daldavex.a_forbidden_world.event;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.concurrent.atomic.AtomicInteger;

import net.fabricmc.fabric.api.event.lifecycle.v1.ServerTickEvents;
import net.fabricmc.fabric.api.event.player.AttackBlockCallback;
import net.fabricmc.fabric.api.event.player.UseBlockCallback;
import net.minecraft.class_1268;
import net.minecraft.class_1269;
import net.minecraft.class_1657;
import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_1937;
import net.minecraft.class_2248;
import net.minecraft.class_2338;
import net.minecraft.class_2350;
import net.minecraft.class_2680;
import net.minecraft.class_3218;
import net.minecraft.class_3222;
import net.minecraft.class_3965;
import net.minecraft.server.MinecraftServer;

/**
 * Remote mining handler - allows players to mine blocks from a distance
 * with proper crack animations
 */
public class RemoteMiningHandler {

    // Track blocks being remotely mined with their unique breaking ID
    private static final Map<Map.Entry<class_3218, class_2338>, MiningTask> ACTIVE_MINING = new HashMap<>();
    /**
     * Ids count upward from -2,000,000,000, so each task gets a distinct id for about 4.1 billion
     * starts before the counter wraps.
     */
    private static final AtomicInteger NEXT_BREAKING_ID = new AtomicInteger(-2000000000);

    public static void register() {
        // Register block attack callback (left click / left hold)
        AttackBlockCallback.EVENT.register(RemoteMiningHandler::onAttackBlock);
        
        // Register block use callback (right click to cancel)
        UseBlockCallback.EVENT.register(RemoteMiningHandler::onUseBlock);
        
        // Register server tick event for continuous breaking animation
        ServerTickEvents.END_SERVER_TICK.register(RemoteMiningHandler::onServerTick);
    }

    private static class_1269 onAttackBlock(class_1657 player, class_1937 world, class_1268 hand, class_2338 pos, class_2350 direction) {
        // Remote mining runs only on the server, for a server player. Every other case gets the
        // default result.
        if (world.field_9236 || !(player instanceof class_3222 serverPlayer)) {
            return class_1269.field_5811;
        }

        // Skip if creative mode
        if (player.method_7337()) {
            return class_1269.field_5811;
        }

        // Only the required tool starts remote mining
        class_1799 mainHandStack = player.method_5998(hand);
        if (!mainHandStack.method_31574(class_1802.field_8600)) {
            return class_1269.field_5811;
        }

        class_3218 serverWorld = (class_3218) world;
        
        // Use an immutable copy of the position as map key
        pos = pos.method_10062();
        
        class_2680 state = world.method_8320(pos);
        if (state.method_26215()) {
            return class_1269.field_5811;
        }

        // Check if we're already mining this block
        if (ACTIVE_MINING.containsKey(Map.entry(serverWorld, pos))) {
            // Repeated attack events during a hold land here, so progress is not reset and a
            // second player cannot start a parallel task on the same block.
            return class_1269.field_5814;
        }

        // Create new mining task with unique breaking ID
        MiningTask task = new MiningTask(pos, serverWorld, serverPlayer, state.method_26204(), NEXT_BREAKING_ID.getAndIncrement());
        // Keyed by world and position, so a block has at most one task, owned by whichever player
        // attacked first.
        ACTIVE_MINING.put(Map.entry(serverWorld, pos), task);
        
        // Cancel vanilla left-click behavior and handle our own breaking logic
        return class_1269.field_5814;
    }

    private static class_1269 onUseBlock(class_1657 player, class_1937 world, class_1268 hand, class_3965 hitResult) {
        if (world.field_9236) {
            return class_1269.field_5811;
        }

        // Right click cancels mining
        class_2338 pos = hitResult.method_17777().method_10062();
        MiningTask task = ACTIVE_MINING.get(Map.entry(world, pos));
        
        // Any player's right click on the block cancels the task, since the lookup is by world and
        // position only.
        if (task != null) {
            cancelTask(task);
            return class_1269.field_5812;
        }

        return class_1269.field_5811;
    }

    private static void onServerTick(MinecraftServer server) {
        if (ACTIVE_MINING.isEmpty()) {
            return;
        }

        // Process all active mining tasks
        Iterator<Map.Entry<Map.Entry<class_3218, class_2338>, MiningTask>> it = ACTIVE_MINING.entrySet().iterator();
        while (it.hasNext()) {
            MiningTask task = it.next().getValue();
            
            // Check if player is still valid (not removed) and the position is loaded
            if (task.player.method_31481() || !task.world.method_22340(task.pos)) {
                // Every exit path sends stage -1 first, so the crack overlay is cleared before the
                // task and its id are dropped.
                task.world.method_8517(task.breakingId, task.pos, -1);
                it.remove();
                continue;
            }
            
            // Check if block still exists and matches
            class_2680 currentState = task.world.method_8320(task.pos);
            // Progress belongs to the block type captured at the first attack. A different block
            // in the same spot ends the task.
            if (currentState.method_26215() || !currentState.method_27852(task.expectedBlock)) {
                // Block changed/destroyed - remove progress
                task.world.method_8517(task.breakingId, task.pos, -1);
                it.remove();
                continue;
            }

            // Calculate mining progress based on tool effectiveness
            float miningSpeed = currentState.method_26165(task.player, task.world, task.pos);
            // Progress grows by the per-tick break amount, so an amount of 0.05 breaks the block
            // after 20 ticks.
            task.progress += miningSpeed;
            
            // Send crack animation to nearby players
            // Crack stages range from 0 to 9
            int crackStage = Math.min(9, Math.max(0, (int)(task.progress * 10) - 1));
            task.world.method_8517(task.breakingId, task.pos, crackStage);
            
            // Check if block is broken
            if (task.progress >= 1.0F) {
                // Clear breaking animation
                task.world.method_8517(task.breakingId, task.pos, -1);
                
                // Actually break the block using interaction manager
                task.player.field_13974.method_14266(task.pos);
                
                // Removed in the same tick as the break, so the position can be attacked again
                // afterwards.
                it.remove();
            }
        }
    }

    private static void cancelTask(MiningTask task) {
        // Clear breaking animation
        task.world.method_8517(task.breakingId, task.pos, -1);
        
        // Called from the use callback, outside the tick loop, so plain map removal is used here.
        ACTIVE_MINING.remove(Map.entry(task.world, task.pos));
    }

    /**
     * All fields are fixed at the first attack, and only progress changes afterwards.
     */
    private static class MiningTask {
        final class_2338 pos;
        final class_3218 world;
        final class_3222 player;
        final class_2248 expectedBlock;
        final int breakingId;
        float progress = 0.0F;
        
        MiningTask(class_2338 pos, class_3218 world, class_3222 player, class_2248 expectedBlock, int breakingId) {
            this.pos = pos;
            this.world = world;
            this.player = player;
            this.expectedBlock = expectedBlock;
            this.breakingId = breakingId;
        }
    }
}
