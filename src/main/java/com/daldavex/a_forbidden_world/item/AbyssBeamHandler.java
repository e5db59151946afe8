/*
 * Casts a straight damaging beam from a player's eye position. fireBeam gathers living entities
 * inside a box spanning the beam and keeps those whose mid-height point lies within BEAM_WIDTH of
 * the segment, tested by isPointNearLine. It applies BEAM_DAMAGE and method_5639(5.0f) to each of
 * them, then draws particles along the path and sometimes plays a sound. It keeps no state between
 * calls, so each call is an independent shot; AbyssBraceletItem calls it once per use tick.
 */
package com.daldavex.a_forbidden_world.item;

import net.minecraft.class_1309;
import net.minecraft.class_1657;
import net.minecraft.class_1937;
import net.minecraft.class_238;
import net.minecraft.class_2398;
import net.minecraft.class_243;
import net.minecraft.class_3218;
import net.minecraft.class_3417;
import net.minecraft.class_3419;

public class AbyssBeamHandler {
    private static final double BEAM_RANGE = 48.0;
    private static final float BEAM_DAMAGE = 8.0f;
    private static final double BEAM_WIDTH = 0.8;

    public static void fireBeam(class_1937 world, class_1657 player) {
        if (world instanceof class_3218 serverWorld) {
            class_243 lookVec = player.method_5828(1.0f);
            class_243 start = player.method_5836(1.0f);
            class_243 end = start.method_1019(lookVec.method_1021(BEAM_RANGE));
            // The 2-block inflation only prefilters candidates for the exact test below, so it
            // must stay at least BEAM_WIDTH for the box to hold every entity the test could
            // accept.
            class_238 box = new class_238(start, end).method_1014(2.0);

            for (class_1309 entity : world.method_8390(class_1309.class, box, e -> e != player)) {
                // The test uses the entity's vertical middle (its position raised by half of
                // method_17682) rather than its feet, so a beam at eye height still reaches a
                // standing target.
                class_243 entityPos = entity.method_19538().method_1031(0, entity.method_17682() / 2.0f, 0);
                if (isPointNearLine(start, end, entityPos, BEAM_WIDTH)) {
                    entity.method_5643(world.method_48963().method_48831(), BEAM_DAMAGE);
                    entity.method_5639(5.0f);
                }
            }

            spawnReducedBeamParticles(serverWorld, start, lookVec);

            // The sound plays only when method_8510 is a multiple of 5, so a beam fired on every
            // tick sounds at most once per five ticks.
            if (world.method_8510() % 5 == 0) {
                world.method_8396(
                        null,
                        player.method_24515(),
                        class_3417.field_23116,
                        class_3419.field_15248,
                        0.8f,
                        1.5f
                );
            }
        }
    }

    private static void spawnReducedBeamParticles(class_3218 world, class_243 start, class_243 direction) {
        // Samples start 1 block out and step 0.5, giving 94 positions from 1.0 to 47.5. Because
        // 0.5 is exact in binary, i % 2 == 0 matches 2, 4, ... 46, which is every fourth sample.
        for (double i = 1.0; i < BEAM_RANGE; i += 0.5) {
            class_243 pos = start.method_1019(direction.method_1021(i));

            world.method_14199(
                    class_2398.field_22246,
                    pos.field_1352, pos.field_1351, pos.field_1350,
                    2,
                    0.1, 0.1, 0.1,
                    0.01
            );

            world.method_14199(
                    class_2398.field_11214,
                    pos.field_1352, pos.field_1351, pos.field_1350,
                    1,
                    0.1, 0.1, 0.1,
                    0.3
            );

            if (i % 2 == 0) {
                world.method_14199(
                        class_2398.field_11237,
                        pos.field_1352, pos.field_1351, pos.field_1350,
                        1,
                        0.05, 0.05, 0.05,
                        0.01
                );
            }
        }
    }

    private static boolean isPointNearLine(class_243 lineStart, class_243 lineEnd, class_243 point, double threshold) {
        class_243 lineDir = lineEnd.method_1020(lineStart).method_1029();
        class_243 toPoint = point.method_1020(lineStart);
        double projection = toPoint.method_1026(lineDir);

        // Points whose projection falls before lineStart or past lineEnd are rejected, so only the
        // finite segment counts. Example: start (0,0,0), end (48,0,0) and point (10,0.5,0) give
        // projection 10 and closest point (10,0,0), so the distance is 0.5, inside the 0.8 width.
        if (projection < 0 || projection > lineStart.method_1022(lineEnd)) return false;

        class_243 closestPoint = lineStart.method_1019(lineDir.method_1021(projection));
        return closestPoint.method_1022(point) <= threshold;
    }
}
