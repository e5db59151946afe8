/*
 * Tracks, per player, how many consecutive server ticks they have spent using one specific item
 * while aiming at the same Dust Sand block, and replaces that block once the count reaches 20.
 * Each call to tick casts a ray up to 5 blocks from the eye, resets progress when the player stops
 * using the item, changes target or looks away, and plays a sound with particles every 5 ticks. On
 * completion it drops 2 to 6 dust powder and, half the time, one bonus item from a 16-way table
 * whose last slot picks one of three artifacts. Progress lives in one static map keyed by player
 * UUID and shared by every world.
 */
package com.daldavex.a_forbidden_world.event;

import com.daldavex.a_forbidden_world.block.DustSandBlock;
import com.daldavex.a_forbidden_world.item.ModItems;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

import net.minecraft.class_1264;
import net.minecraft.class_1657;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_2246;
import net.minecraft.class_2338;
import net.minecraft.class_239;
import net.minecraft.class_2398;
import net.minecraft.class_243;
import net.minecraft.class_2680;
import net.minecraft.class_3218;
import net.minecraft.class_3222;
import net.minecraft.class_3417;
import net.minecraft.class_3419;
import net.minecraft.class_3959;
import net.minecraft.class_3965;

/**
 * Handles the 1-second (20-tick) hold-to-brush interaction with Dust Sand.
 */
public class DustSandBrushHandler {

    /**
     * Counted in calls to tick, so this equals one second only when tick runs once per player per
     * server tick.
     */
    private static final int BRUSH_TICKS_REQUIRED = 20; // ~1 second
    private static final double REACH_DISTANCE = 5.0;

    /**
     * Holds at most one record per player; an entry is removed when a tick finds the player not
     * brushing or when brushing completes.
     */
    private static final Map<UUID, BrushProgress> PROGRESS = new HashMap<>();

    /**
     * Call this every server tick from the main listener.
     */
    public static void tick(class_3218 world, class_3222 player) {
        class_1799 activeStack = player.method_6030();
        // Brushing must be continuous: releasing the item at tick 19 discards the progress, and
        // the next attempt starts again from zero.
        if (!player.method_6115() || !activeStack.method_31574(class_1802.field_42716)) {
            PROGRESS.remove(player.method_5667());
            return;
        }

        class_2338 targetPos = raycastDustSand(world, player);
        if (targetPos == null) {
            PROGRESS.remove(player.method_5667());
            return;
        }

        UUID uuid = player.method_5667();
        BrushProgress progress = PROGRESS.get(uuid);
        // Aiming at a different Dust Sand block restarts the count on that block instead of
        // carrying progress over; blocks are compared by position.
        if (progress == null || !progress.pos.equals(targetPos)) {
            progress = new BrushProgress(targetPos);
            PROGRESS.put(uuid, progress);
        }

        progress.ticks++;

        // Play brushing sounds / particles every 5 ticks
        if (progress.ticks % 5 == 0) {
            // With 20 required ticks this fires at ticks 5, 10, 15 and 20, so the completing tick
            // also plays a burst.
            world.method_8396(null, targetPos, class_3417.field_43156,
                    class_3419.field_15245, 1.0F, 1.0F);
            // Three particles centred 0.9 above the block base, spread 0.2 horizontally and 0.1
            // vertically.
            world.method_14199(class_2398.field_11205,
                    targetPos.method_10263() + 0.5, targetPos.method_10264() + 0.9, targetPos.method_10260() + 0.5,
                    3, 0.2, 0.1, 0.2, 0.0);
        }

        // Ticks rise by one per call, so completion happens exactly at 20; removing the entry
        // makes any further brushing start a fresh count.
        if (progress.ticks >= BRUSH_TICKS_REQUIRED) {
            completeBrushing(world, targetPos);
            PROGRESS.remove(uuid);
        }
    }

    /**
     * Returns the hit position only when the ray reaches a block within 5 units and that block is
     * a DustSandBlock; a miss or any other block returns null.
     */
    private static class_2338 raycastDustSand(class_3218 world, class_1657 player) {
        class_243 eyePos = player.method_5836(1.0F);
        class_243 lookVec = player.method_5828(1.0F);
        class_243 endPos = eyePos.method_1019(lookVec.method_1021(REACH_DISTANCE));

        class_3965 hit = world.method_17742(new class_3959(
                eyePos, endPos,
                class_3959.class_3960.field_17559,
                class_3959.class_242.field_1348,
                player
        ));

        if (hit.method_17783() != class_239.class_240.field_1332) return null;

        class_2338 pos = hit.method_17777();
        class_2680 state = world.method_8320(pos);
        if (!(state.method_26204() instanceof DustSandBlock)) return null;
        return pos;
    }

    /**
     * Re-checks the block type first, so nothing drops and nothing is replaced if the position no
     * longer holds Dust Sand.
     */
    private static void completeBrushing(class_3218 world, class_2338 pos) {
        class_2680 state = world.method_8320(pos);
        if (!(state.method_26204() instanceof DustSandBlock)) return;

        // The random call returns 0 to 4, so a roll of 3 gives 5 powder.
        int powderCount = 2 + world.method_8409().method_43048(5); // 2-6
        class_1799 powderStack = new class_1799(ModItems.DUST_POWDER, powderCount);
        // Drops appear at the block's horizontal centre, level with its top face.
        class_1264.method_5449(world,
                pos.method_10263() + 0.5,
                pos.method_10264() + 1.0,
                pos.method_10260() + 0.5,
                powderStack);

        // 50% chance for a bonus item
        if (world.method_8409().method_43057() < 0.5f) {
            class_1799 bonus = rollBonusItem(world);
            class_1264.method_5449(world,
                    pos.method_10263() + 0.5,
                    pos.method_10264() + 1.0,
                    pos.method_10260() + 0.5,
                    bonus);
        }

        // The replacement happens after the drops are spawned, and the completion sound follows
        // it.
        world.method_8501(pos, class_2246.field_10102.method_9564());
        world.method_8396(null, pos, class_3417.field_43158, class_3419.field_15245, 1.0F, 1.0F);
    }

    /**
     * The roll is 0 to 15; rolls 0 to 14 each pick one fixed item, so each has a 1 in 32 chance
     * per completed brush (0.5 × 1/16), and 15 falls to the artifact roll.
     */
    private static class_1799 rollBonusItem(class_3218 world) {
        int roll = world.method_8409().method_43048(16);
        return switch (roll) {
            case 0 -> new class_1799(class_1802.field_27063);
            case 1 -> new class_1799(class_1802.field_27064);
            case 2 -> new class_1799(class_1802.field_27066);
            case 3 -> new class_1799(class_1802.field_27067);
            case 4 -> new class_1799(class_1802.field_27068);
            case 5 -> new class_1799(class_1802.field_8276);
            case 6 -> new class_1799(class_1802.field_8428);
            case 7 -> new class_1799(class_1802.field_8745);
            case 8 -> new class_1799(ModItems.ASH_WEED);
            case 9 -> new class_1799(class_1802.field_8600);
            case 10 -> new class_1799(ModItems.OLD_IRON_NUGGET);
            case 11 -> new class_1799(ModItems.ASH_BARK);
            case 12 -> new class_1799(class_1802.field_8696);
            case 13 -> new class_1799(class_1802.field_8145);
            case 14 -> new class_1799(class_1802.field_8606);
            default -> rollStage1Artifact(world);
        };
    }

    /**
     * Each of the three artifacts has a 1 in 3 chance here, which is 1 in 96 per completed brush.
     */
    private static class_1799 rollStage1Artifact(class_3218 world) {
        class_1792 artifact = switch (world.method_8409().method_43048(3)) {
            case 0 -> ModItems.FALLEN_SOUL_RUNE;
            case 1 -> ModItems.PAST_LIVES_CRYSTAL;
            default -> ModItems.DEPTHS_PEARL;
        };
        return new class_1799(artifact);
    }

    /**
     * The position is final, so a new target always needs a new record.
     */
    private static class BrushProgress {
        final class_2338 pos;
        int ticks = 0;

        BrushProgress(class_2338 pos) {
            this.pos = pos;
        }
    }
}
