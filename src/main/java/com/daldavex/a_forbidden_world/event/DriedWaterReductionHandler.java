package com.daldavex.a_forbidden_world.event;

import com.daldavex.a_forbidden_world.effect.ModEffects;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

import net.fabricmc.fabric.api.entity.event.v1.ServerEntityCombatEvents;
import net.fabricmc.fabric.api.event.lifecycle.v1.ServerTickEvents;
import net.minecraft.class_1293;
import net.minecraft.class_1309;
import net.minecraft.class_1657;
import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_1844;
import net.minecraft.class_1847;
import net.minecraft.class_3218;
import net.minecraft.class_9334;

/**
 * Handles reducing Dried effect when an entity is in water, drinks water bottles or gets splashed
 * Reduces by 600 ticks (30 seconds) per exposure
 */
public class DriedWaterReductionHandler {
    // Track when each entity last had its effect reduced to prevent spam
    private static final Map<UUID, Long> lastWaterReduction = new HashMap<>();
    /**
     * Measured in world time. An entity reduced at time T is skipped until T + 20.
     */
    private static final int WATER_REDUCTION_COOLDOWN = 20; // 1 second cooldown between reductions
    private static final int REDUCTION_AMOUNT = 600; // 30 seconds (600 ticks)

    public static void register() {
        // Check for entities in water every tick
        ServerTickEvents.END_WORLD_TICK.register(DriedWaterReductionHandler::onWorldTick);

        ServerEntityCombatEvents.AFTER_KILLED_OTHER_ENTITY.register(
                (world, entity, killedEntity) -> {
                    // This is just a listener, splashes arrive through WaterSplashMixin
                }
        );
    }

    private static void onWorldTick(class_3218 world) {
        long currentTime = world.method_8510();

        // Check all living entities in the world
        world.method_27909().forEach(entity -> {
            if (!(entity instanceof class_1309 living)) return;
            if (!living.method_5799() && !living.method_5637()) return; // Only check living entities that are wet

            UUID entityId = living.method_5667();

            // Check if on cooldown
            if (lastWaterReduction.containsKey(entityId)) {
                long lastReduction = lastWaterReduction.get(entityId);
                // Entries are pruned only after 200 ticks, well past this 20-tick window, so
                // pruning never shortens a cooldown.
                if (currentTime - lastReduction < WATER_REDUCTION_COOLDOWN) {
                    return; // Still on cooldown
                }
            }

            // Reduce Dried effect if entity is in water
            if (reduceDriedEffect(living)) {
                lastWaterReduction.put(entityId, currentTime);
            }
        });

        // Clean up old cooldowns
        lastWaterReduction.entrySet().removeIf(entry ->
                currentTime - entry.getValue() > 200 // Remove cooldowns older than 10 seconds
        );
    }

    /**
     * Reduce Dried effect by 30 seconds for an entity
     * Returns true if effect was reduced
     */
    public static boolean reduceDriedEffect(class_1309 entity) {
        // Check for Hard as Rock first (highest tier)
        if (entity.method_6059(ModEffects.HARD_AS_ROCK)) {
            // Only one tier changes per call, highest first. Hard as Rock at 1000 becomes
            // Calcification at 400, while 600 or less becomes a fresh Dried at 600.
            class_1293 hardAsRock = entity.method_6112(ModEffects.HARD_AS_ROCK);
            int remainingDuration = hardAsRock.method_5584();
            int amplifier = hardAsRock.method_5578();

            // Removing and re-adding means only duration and amplifier carry over.
            entity.method_6016(ModEffects.HARD_AS_ROCK);

            int newDuration = Math.max(0, remainingDuration - REDUCTION_AMOUNT);
            if (newDuration > 0) {
                entity.method_6092(new class_1293(ModEffects.CALCIFICATION, newDuration, amplifier));
            } else {
                entity.method_6092(new class_1293(ModEffects.DRIED, 600, amplifier));
            }
            // Returns true even when the effect ended, so the caller still starts the cooldown.
            return true;
        }

        // Check for Calcification (second tier)
        if (entity.method_6059(ModEffects.CALCIFICATION)) {
            class_1293 calcification = entity.method_6112(ModEffects.CALCIFICATION);
            int remainingDuration = calcification.method_5584();
            int amplifier = calcification.method_5578();

            entity.method_6016(ModEffects.CALCIFICATION);

            // Calcification at 1000 becomes Dried at 400. At 600 or less it is removed with no
            // Dried added.
            int newDuration = Math.max(0, remainingDuration - REDUCTION_AMOUNT);
            if (newDuration > 0) {
                entity.method_6092(new class_1293(ModEffects.DRIED, newDuration, amplifier));
            }
            return true;
        }

        // Check for Dried (lowest tier)
        if (entity.method_6059(ModEffects.DRIED)) {
            class_1293 driedEffect = entity.method_6112(ModEffects.DRIED);
            int remainingDuration = driedEffect.method_5584();
            int amplifier = driedEffect.method_5578();

            entity.method_6016(ModEffects.DRIED);

            // Dried at 700 becomes 100. At 600 or less it is removed.
            int newDuration = Math.max(0, remainingDuration - REDUCTION_AMOUNT);
            if (newDuration > 0) {
                entity.method_6092(new class_1293(ModEffects.DRIED, newDuration, amplifier));
            }
            return true;
        }

        return false;
    }

    /**
     * Called when player drinks a water bottle
     */
    public static void onDrinkWaterBottle(class_1657 player) {
        // Calls the reduction directly, with no cooldown check and no map entry.
        reduceDriedEffect(player);
    }

    /**
     * Called when an entity is splashed with water
     */
    public static void onSplashedWithWater(class_1309 entity) {
        // Like the water bottle path, this bypasses the tick cooldown.
        reduceDriedEffect(entity);
    }

    /**
     * Check if item is a water bottle (regular potion of water)
     */
    public static boolean isWaterBottle(class_1799 stack) {
        if (!stack.method_31574(class_1802.field_8574)) {
            return false; // Not a potion
        }

        // Null when the stack has no potion contents component.
        class_1844 contents = stack.method_57824(class_9334.field_49651);
        if (contents == null) return false;

        // Check if it's water potion
        return contents.method_57401(class_1847.field_8991);
    }
}
