package com.daldavex.a_forbidden_world.effect;

import net.minecraft.class_1291;
import net.minecraft.class_1293;
import net.minecraft.class_1309;
import net.minecraft.class_6880;

/**
 * Central authority for the Dried → Calcification → Hard as Rock cycle.
 * <p>
 * Writes of these three effects (accumulation, level-up, level reduction) go through this class
 * instead of calling entity.method_6092 directly.
 * <p>
 * Pure reads may still use entity.method_6059.
 * <p>
 * The applying flag is a plain static field, so this class is not thread-safe and is meant for the server thread.
 */
public class DriedLevelManager {

    /** Accumulated ticks needed to move up one level. */
    public static final int LEVEL_UP_THRESHOLD = 6000; // 5 minutes
    public static final int LEVEL_NONE = 0;
    public static final int LEVEL_DRIED = 1;
    public static final int LEVEL_CALCIFICATION = 2;
    public static final int LEVEL_HARD_AS_ROCK = 3;

    /**
     * True while the manager itself is adding an effect, so listeners reacting to effect additions can skip it.
     */
    private static boolean applying = false;

    private DriedLevelManager() {
    }

    // ─── Public API ──────────────────────────────────────────────────────────────

    /**
     * Accumulates {@code duration} ticks of "dried-time" onto the entity.
     * <p>
     * The new duration is added to the remaining duration of the current level; every full
     * {@code LEVEL_UP_THRESHOLD} moves up one level, up to Hard as Rock, and the rest stays as duration.
     * For example, if Dried has only 100 ticks left, applying 6000 transitions to Calcification
     * with the 100 leftover ticks.
     */
    public static void applyDriedTime(class_1309 entity, int duration) {
        // Zero or negative durations leave the entity untouched.
        if (duration <= 0) return;

        int currentLevel = getCurrentLevel(entity);
        int currentRemaining = currentLevel == LEVEL_NONE ? 0 : getRemainingDuration(entity, currentLevel);

        // Time added to an entity with no effect starts at Dried, not at level 0.
        int level = Math.max(currentLevel, LEVEL_DRIED);
        int totalDuration = currentRemaining + duration;
        // Clear all tiers before reapplying so the entity ends with exactly one tier and the old
        // time is not counted twice.
        clearAllLevels(entity);
        // Example: Dried with 5000 left plus 8000 gives 13000. That moves up to Calcification with
        // 7000, then Hard as Rock with 1000. The loop stops at Hard as Rock, so any surplus stays
        // as duration.
        while (level < LEVEL_HARD_AS_ROCK && totalDuration >= LEVEL_UP_THRESHOLD) {
            totalDuration -= LEVEL_UP_THRESHOLD;
            level++;
        }

        applyRaw(entity, getEffectForLevel(level), totalDuration);
    }

    /**
     * Reduces the current level by one tier.
     *
     * <ul>
     *   <li>Hard as Rock (3) → Calcification (2), halved duration</li>
     *   <li>Calcification (2) → Dried (1), halved duration</li>
     *   <li>Dried (1) → No effect, completely cleared</li>
     *   <li>No Dried (0) → No-op, does not apply Dried</li>
     * </ul>
     */
    public static void reduceLevel(class_1309 entity) {
        int currentLevel = getCurrentLevel(entity);
        if (currentLevel == LEVEL_NONE) return;

        int remaining = getRemainingDuration(entity, currentLevel);
        // The remaining time must be read before clearing, because clearing removes the instance
        // it comes from.
        clearAllLevels(entity);

        if (currentLevel > LEVEL_DRIED) {
            // Halving rounds down, so 301 ticks become 150 on the lower tier.
            applyRaw(entity, getEffectForLevel(currentLevel - 1), remaining / 2);
        }
        // LEVEL_DRIED (1) → entity fully clean, nothing to apply
    }

    /**
     * Returns the current dried/stone level of this entity.
     * Pure read.
     */
    public static int getCurrentLevel(class_1309 entity) {
        // The check order makes the highest tier win if several tiers are present at once.
        if (entity.method_6059(ModEffects.HARD_AS_ROCK))  return LEVEL_HARD_AS_ROCK;
        if (entity.method_6059(ModEffects.CALCIFICATION)) return LEVEL_CALCIFICATION;
        if (entity.method_6059(ModEffects.DRIED))         return LEVEL_DRIED;
        return LEVEL_NONE;
    }

    /** Returns true if {@code effectType} is part of the Dried/Calcification/Hard as Rock system. */
    public static boolean isLeveledEffect(class_6880<class_1291> effectType) {
        return effectType.equals(ModEffects.DRIED)
                || effectType.equals(ModEffects.CALCIFICATION)
                || effectType.equals(ModEffects.HARD_AS_ROCK);
    }

    /**
     * Returns true while the manager is adding one of its effects.
     */
    public static boolean isApplying() {
        return applying;
    }

    // ─── Internal helpers ─────────────────────────────────────────────────────────

    /** Applies {@code effect} for {@code duration} ticks, setting the re-entrancy guard. */
    private static void applyRaw(class_1309 entity, class_6880<class_1291> effect, int duration) {
        // The flag is reset in finally, so an exception while adding cannot leave listeners
        // skipping every later addition.
        applying = true;
        try {
            entity.method_6092(new class_1293(effect, duration, 0));
        } finally {
            applying = false;
        }
    }

    /** Returns the remaining ticks of the effect for {@code level}, or 0 if it is absent. */
    private static int getRemainingDuration(class_1309 entity, int level) {
        class_1293 instance = entity.method_6112(getEffectForLevel(level));
        return instance != null ? instance.method_5584() : 0;
    }

    /** Removes every dried-series effect. */
    private static void clearAllLevels(class_1309 entity) {
        entity.method_6016(ModEffects.DRIED);
        entity.method_6016(ModEffects.CALCIFICATION);
        entity.method_6016(ModEffects.HARD_AS_ROCK);
    }

    /**
     * Any other level, including LEVEL_NONE, maps to Dried.
     */
    private static class_6880<class_1291> getEffectForLevel(int level) {
        return switch (level) {
            case LEVEL_CALCIFICATION -> ModEffects.CALCIFICATION;
            case LEVEL_HARD_AS_ROCK -> ModEffects.HARD_AS_ROCK;
            default -> ModEffects.DRIED;
        };
    }
}
