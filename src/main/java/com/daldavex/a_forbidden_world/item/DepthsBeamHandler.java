/*
 * Fires a damaging beam whose direction is carried from one call to the next for each player.
 * fireBeam combines the direction stored in lastDirections with the current look vector through
 * method_35590 and TRACKING_DELAY, and stores the result for the next call. It damages living
 * entities whose mid-height point lies within 0.5 of the beam segment, then draws particles and
 * sometimes plays a sound. The stored direction persists until clearDirection removes it.
 */
package com.daldavex.a_forbidden_world.item;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

import net.minecraft.class_1309;
import net.minecraft.class_1657;
import net.minecraft.class_1937;
import net.minecraft.class_238;
import net.minecraft.class_2398;
import net.minecraft.class_243;
import net.minecraft.class_3218;
import net.minecraft.class_3417;
import net.minecraft.class_3419;

public class DepthsBeamHandler {
    private static final double BEAM_RANGE = 32.0;
    private static final float BEAM_DAMAGE = 4.0f;
    private static final double TRACKING_DELAY = 0.15;
    private static final Map<UUID, class_243> lastDirections = new HashMap<>();

    public static void fireBeam(class_1937 world, class_1657 player, int useTime) {
        if (world instanceof class_3218 serverWorld) {
            UUID playerId = player.method_5667();
            class_243 lookVec = player.method_5828(1.0f);
            class_243 beamDirection;

            // The first call for a player, or the first call after clearDirection, uses the look
            // vector as it is.
            if (lastDirections.containsKey(playerId)) {
                class_243 lastDir = lastDirections.get(playerId);
                beamDirection = lastDir.method_35590(lookVec, TRACKING_DELAY);
            } else {
                beamDirection = lookVec;
            }

            // The direction is stored before the hit test, so the saved value is exactly the
            // direction this call fires along, and the next call builds on it.
            lastDirections.put(playerId, beamDirection);

            class_243 start = player.method_5836(1.0f);
            class_243 end = start.method_1019(beamDirection.method_1021(BEAM_RANGE));
            // The inflation of 1.0 only prefilters candidates; it must stay at least the 0.5 hit
            // width used below for the box to hold every candidate.
            class_238 box = new class_238(start, end).method_1014(1.0);

            for (class_1309 entity : world.method_8390(class_1309.class, box, e -> e != player)) {
                class_243 entityPos = entity.method_19538().method_1031(0, entity.method_17682() / 2.0f, 0);
                if (isPointNearLine(start, end, entityPos, 0.5)) {
                    entity.method_5643(world.method_48963().method_48831(), BEAM_DAMAGE);
                    entity.method_5639(2.0f);
                }
            }

            spawnBeamParticles(serverWorld, start, beamDirection);

            // useTime comes from the caller. The sound plays when it is a multiple of 10,
            // including 0, so a count starting at 0 makes the first call audible.
            if (useTime % 10 == 0) {
                world.method_8396(
                        null,
                        player.method_24515(),
                        class_3417.field_14880,
                        class_3419.field_15248,
                        0.8f,
                        1.2f
                );
            }
        }
    }

    private static void spawnBeamParticles(class_3218 world, class_243 start, class_243 direction) {
        // Samples start at the eye position and step 0.3, which gives about 107 positions over the
        // 32-block range.
        for (double i = 0; i < BEAM_RANGE; i += 0.3) {
            class_243 pos = start.method_1019(direction.method_1021(i));

            world.method_14199(
                    class_2398.field_11247,
                    pos.field_1352, pos.field_1351, pos.field_1350,
                    2,
                    0.05, 0.05, 0.05,
                    0.01
            );

            world.method_14199(
                    class_2398.field_29644,
                    pos.field_1352, pos.field_1351, pos.field_1350,
                    1,
                    0.1, 0.1, 0.1,
                    0.0
            );

            // The 0.3 steps drift, so the whole-block samples (0, 3, 6, ...) are matched within a tolerance.
            if (Math.abs(i - Math.rint(i)) < 1e-9) {
                world.method_14199(
                        class_2398.field_28479,
                        pos.field_1352, pos.field_1351, pos.field_1350,
                        1,
                        0.05, 0.05, 0.05,
                        0.0
                );
            }
        }
    }

    private static boolean isPointNearLine(class_243 lineStart, class_243 lineEnd, class_243 point, double threshold) {
        class_243 lineDir = lineEnd.method_1020(lineStart).method_1029();
        class_243 toPoint = point.method_1020(lineStart);
        double projection = toPoint.method_1026(lineDir);
        // Points that project before lineStart or beyond lineEnd are rejected. Example: start
        // (0,0,0), end (32,0,0) and point (5,0.4,0) give projection 5 and distance 0.4, which is a
        // hit at the 0.5 threshold.
        if (projection < 0 || projection > lineStart.method_1022(lineEnd)) return false;
        class_243 closestPoint = lineStart.method_1019(lineDir.method_1021(projection));
        return closestPoint.method_1022(point) <= threshold;
    }

    /**
     * Removing the entry makes the next fireBeam for that player start from the current look
     * vector. An unknown id leaves the map unchanged.
     */
    public static void clearDirection(UUID playerId) {
        lastDirections.remove(playerId);
    }
}
