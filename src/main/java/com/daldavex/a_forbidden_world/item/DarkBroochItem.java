/*
 * Triggers an instant area effect on use. After a per-player cooldown check, it plays a sound,
 * gives the user a field_5910 effect, and launches an expanding ring of particles that applies
 * field_38092 to living entities as it passes. createShockwave queues one ring per radius on the
 * executor from world.method_8503(). Each queued task starts a thread that sleeps and then hands
 * scheduleShockwaveRing back to that executor, so particle and entity work runs there. The
 * cooldown map is static and keyed by player UUID, so all instances share it.
 */
package com.daldavex.a_forbidden_world.item;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

import net.minecraft.class_1268;
import net.minecraft.class_1271;
import net.minecraft.class_1293;
import net.minecraft.class_1294;
import net.minecraft.class_1309;
import net.minecraft.class_1657;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1937;
import net.minecraft.class_238;
import net.minecraft.class_2398;
import net.minecraft.class_243;
import net.minecraft.class_3218;
import net.minecraft.class_3417;
import net.minecraft.class_3419;

public class DarkBroochItem extends class_1792 {
    private static final int EFFECT_RADIUS = 16;
    private static final int DARKNESS_DURATION = 300;
    private static final int STRENGTH_DURATION = 200;
    private static final int STRENGTH_AMPLIFIER = 1;
    private static final int COOLDOWN_TICKS = 6000;
    private static final Map<UUID, Long> cooldowns = new HashMap<>();

    public DarkBroochItem(class_1792.class_1793 settings) {
        super(settings);
    }

    @Override
    public class_1271<class_1799> method_7836(class_1937 world, class_1657 user, class_1268 hand) {
        class_1799 stack = user.method_5998(hand);
        if (world.field_9236) return class_1271.method_22430(stack);

        UUID playerId = user.method_5667();
        long currentTime = world.method_8510();

        if (cooldowns.containsKey(playerId)) {
            long lastUse = cooldowns.get(playerId);
            if (currentTime - lastUse < COOLDOWN_TICKS) {
                // Example: a use at tick 2000 and a retry at 5000 give 3000 elapsed, so 3000 ticks
                // of cooldown are shown.
                long remaining = COOLDOWN_TICKS - (currentTime - lastUse);
                user.method_7357().method_7906(this, (int)remaining);
                return class_1271.method_22431(stack);
            }
        }

        world.method_8396(
                null,
                user.method_24515(),
                class_3417.field_38830,
                class_3419.field_15248,
                3.0f,
                0.6f
        );

        user.method_6092(new class_1293(class_1294.field_5910, STRENGTH_DURATION, STRENGTH_AMPLIFIER, false, true));

        if (world instanceof class_3218 serverWorld) {
            createShockwave(serverWorld, user, EFFECT_RADIUS);
        }

        // The time is recorded only after a successful activation, and the early return above
        // leaves it untouched, so failed retries never extend the cooldown.
        cooldowns.put(playerId, currentTime);
        user.method_7357().method_7906(this, COOLDOWN_TICKS);
        return class_1271.method_29237(stack, world.method_8608());
    }

    private void createShockwave(class_3218 world, class_1657 player, int maxRadius) {
        // The center is captured once, so every ring stays on the activation point even if the
        // player moves while the rings spread.
        class_243 center = player.method_19538();
        for (int radius = 1; radius <= maxRadius; radius++) {
            final int currentRadius = radius;
            // The delay is two per radius and is slept as delay * 50 ms in scheduleDelayedRing.
            // Radius 1 waits 100 ms and radius 16 waits 1600 ms, so the ring grows outward over
            // time.
            final int delay = radius * 2;
            world.method_8503().execute(() -> scheduleDelayedRing(world, center, currentRadius, player, delay));
        }
    }

    private void scheduleDelayedRing(class_3218 world, class_243 center, int radius, class_1657 player, int delay) {
        new Thread(() -> {
            try {
                Thread.sleep(delay * 50);
                // The ring is handed back to the executor rather than run on this sleeping thread,
                // so world access stays on that executor.
                world.method_8503().execute(() -> scheduleShockwaveRing(world, center, radius, player));
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
        }).start();
    }

    private void scheduleShockwaveRing(class_3218 world, class_243 center, int radius, class_1657 player) {
        // Particle density scales with the circumference: radius 3 gives 60 points 6 degrees
        // apart, and radius 16 gives 320.
        int particleCount = radius * 20;
        for (int i = 0; i < particleCount; i++) {
            double angle = 2.0 * Math.PI * i / particleCount;
            double x = center.field_1352 + radius * Math.cos(angle);
            double z = center.field_1350 + radius * Math.sin(angle);

            world.method_14199(
                    class_2398.field_38002,
                    x, center.field_1351 + 0.1, z,
                    2,
                    0.1, 0.1, 0.1,
                    0.01
            );
        }

        // Eight extra marker particles are placed on the first ring and on every even radius.
        if (radius == 1 || radius % 2 == 0) {
            for (int i = 0; i < 8; i++) {
                double angle = 2.0 * Math.PI * i / 8;
                double x = center.field_1352 + radius * Math.cos(angle);
                double z = center.field_1350 + radius * Math.sin(angle);
                world.method_14199(
                        class_2398.field_38908,
                        x, center.field_1351 + 0.5, z,
                        1,
                        0, 0, 0,
                        0
                );
            }
        }

        // The box reaches radius blocks horizontally and 2 vertically, and the filter then keeps
        // entities whose distance from the center is within one block of the radius. The bands for
        // neighbouring radii overlap, so one entity can be matched by two or three rings and
        // receive the effect again. The user is not excluded.
        class_238 box = new class_238(center.method_1031(-radius, -2, -radius), center.method_1031(radius, 2, radius));
        world.method_8390(class_1309.class, box, entity -> {
            double distance = entity.method_19538().method_1022(center);
            return distance >= radius - 1 && distance <= radius + 1;
        }).forEach(entity -> {
            entity.method_6092(new class_1293(class_1294.field_38092, DARKNESS_DURATION, 0));
        });
    }
}
