/*
 * Root block that spreads through still water and tracks in DISTANCE how far it is from an ash
 * weed through connected roots. On random ticks a root below MAX_DISTANCE may turn one adjacent
 * water source into a root one step further out. One time in three it also tries to plant an ash
 * weed beside itself. Any neighbour change schedules a tick one game tick later, which recomputes
 * the distance from all six neighbours.
 */
package com.daldavex.a_forbidden_world.block;

import com.mojang.serialization.MapCodec;

import net.minecraft.class_1936;
import net.minecraft.class_2248;
import net.minecraft.class_2338;
import net.minecraft.class_2350;
import net.minecraft.class_2680;
import net.minecraft.class_2689;
import net.minecraft.class_2758;
import net.minecraft.class_3218;
import net.minecraft.class_3486;
import net.minecraft.class_3610;
import net.minecraft.class_4538;
import net.minecraft.class_4970;
import net.minecraft.class_5819;

public class AshRootBlock extends class_2248 {
    public static final MapCodec<AshRootBlock> CODEC = method_54094(AshRootBlock::new);
    /**
     * Values 1 to 25 mean connected; 26 is the cap for roots no longer reachable from a weed.
     */
    public static final class_2758 DISTANCE = class_2758.method_11867("distance", 1, 26);
    public static final int MAX_DISTANCE = 25;
    private static final class_2350[] ALL_DIRECTIONS = class_2350.values();
    /**
     * Checked in this fixed order when planting, and only the first suitable side gets a weed.
     */
    private static final class_2350[] HORIZONTAL = {class_2350.field_11043, class_2350.field_11035, class_2350.field_11034, class_2350.field_11039};

    @Override
    public MapCodec<? extends class_2248> method_53969() {
        return CODEC;
    }

    public AshRootBlock(class_4970.class_2251 settings) {
        super(settings);
        // New roots start at distance 1 and keep it until a neighbour change triggers a recompute.
        this.method_9590(this.field_10647.method_11664().method_11657(DISTANCE, 1));
    }

    @Override
    protected void method_9515(class_2689.class_2690<class_2248, class_2680> builder) {
        builder.method_11667(DISTANCE);
    }

    @Override
    public boolean method_9542(class_2680 state) {
        return true;
    }

    @Override
    public void method_9514(class_2680 state, class_3218 world, class_2338 pos, class_5819 random) {
        int distance = state.method_11654(DISTANCE);
        // Example: a root at 24 may create one at 25, but a root at 25 or 26 never spreads.
        if (distance < MAX_DISTANCE) {
            tryConvertNearbyWater(world, pos, random, distance);
        }
        if (random.method_43048(3) == 0) {
            tryPlantNearbySoil(world, pos, random);
        }
    }

    // Turns one random adjacent water source into an ash root one step further from the weed.
    private void tryConvertNearbyWater(class_3218 world, class_2338 pos, class_5819 random, int distance) {
        // Only one of the six directions is tried per tick, so nothing happens if that side is not
        // a water source.
        class_2350 direction = ALL_DIRECTIONS[random.method_43048(ALL_DIRECTIONS.length)];
        class_2338 targetPos = pos.method_10093(direction);
        if (isFullWaterSource(world, targetPos)) {
            world.method_8652(targetPos, this.method_9564().method_11657(DISTANCE, distance + 1), 2);
        }
    }

    /**
     * Plants on the first horizontal neighbour that has air above it, is not itself an ash root
     * and passes the weed's method_9695 check.
     */
    private void tryPlantNearbySoil(class_3218 world, class_2338 pos, class_5819 random) {
        AshWeedBlock ashWeed = (AshWeedBlock) ModBlocks.ASH_WEED;
        for (class_2350 direction : HORIZONTAL) {
            class_2338 sidePos = pos.method_10093(direction);
            class_2338 abovePos = sidePos.method_10084();
            class_2680 aboveState = world.method_8320(abovePos);
            if (!aboveState.method_26215()) continue;
            class_2680 sideState = world.method_8320(sidePos);
            if (sideState.method_27852(this)) continue;
            if (ashWeed.method_9695(sideState, world, sidePos)) {
                world.method_8652(abovePos, ModBlocks.ASH_WEED.method_9564(), 2);
                return;
            }
        }
    }

    @Override
    public class_2680 method_9559(class_2680 state, class_2350 direction, class_2680 neighborState, class_1936 world, class_2338 pos, class_2338 neighborPos) {
        // The neighbour's new state is ignored here; the distance is recomputed in the scheduled
        // tick.
        world.method_39279(pos, this, 1);
        return state;
    }

    @Override
    protected void method_9588(class_2680 state, class_3218 world, class_2338 pos, class_5819 random) {
        int newDistance = Math.min(this.computeDistance(world, pos), MAX_DISTANCE + 1);
        // Only a changed value is written, so recomputes stop once neighbouring roots already
        // agree.
        if (newDistance != state.method_11654(DISTANCE)) {
            world.method_8652(pos, state.method_11657(DISTANCE, newDistance), 2);
        }
    }

    // Distance to the nearest ash weed through connected roots, capped at MAX_DISTANCE + 1.
    private int computeDistance(class_1936 world, class_2338 pos) {
        int best = MAX_DISTANCE + 1;
        for (class_2350 direction : ALL_DIRECTIONS) {
            class_2338 neighborPos = pos.method_10093(direction);
            class_2680 neighborState = world.method_8320(neighborPos);
            if (neighborState.method_27852(ModBlocks.ASH_WEED)) {
                return 1;
            }
            if (neighborState.method_27852(this)) {
                int neighborDistance = neighborState.method_11654(DISTANCE);
                if (neighborDistance <= MAX_DISTANCE) {
                    best = Math.min(best, neighborDistance + 1);
                }
            }
        }
        return Math.min(best, MAX_DISTANCE + 1);
    }

    public static boolean isFullWaterSource(class_4538 world, class_2338 pos) {
        // True only for a still fluid that matches the class_3486.field_15517 tag; flowing water
        // does not count.
        class_3610 fluidState = world.method_8316(pos);
        return fluidState.method_15771() && fluidState.method_15767(class_3486.field_15517);
    }
}
