/*
 * Lets a player charge the item and release it to strike living entities around them. method_7836
 * allows use to start only when the cooldown has passed and hasSoulSand finds the block.
 * method_7840 measures the charge, calls consumeSoulSand, applies both effects to each entity in
 * range, and draws a particle beam to each with createParticleBeam. It then plays a sound and
 * records the cooldown. method_7861 sends a use that runs its full length through the same release
 * path.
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
import net.minecraft.class_1802;
import net.minecraft.class_1839;
import net.minecraft.class_1937;
import net.minecraft.class_238;
import net.minecraft.class_2398;
import net.minecraft.class_243;
import net.minecraft.class_3218;
import net.minecraft.class_3417;
import net.minecraft.class_3419;

/**
 * Charged item: hold for at least half of MAX_USE_TIME, then release (or hold to the end) to
 * spend one class_1802.field_8067 and poison and wither every other entity nearby. The cooldown
 * map is static and keyed by player UUID.
 */
public class DefunctArtifactItem extends class_1792 {
    private static final int COOLDOWN_TICKS = 6000;
    private static final int EFFECT_RADIUS = 16;
    private static final int POISON_DURATION = 300;
    private static final int WITHER_DURATION = 200;
    private static final int WITHER_AMPLIFIER = 1;
    private static final int MAX_USE_TIME = 60;
    private static final Map<UUID, Long> cooldowns = new HashMap<>();

    public DefunctArtifactItem(class_1792.class_1793 settings) {
        super(settings);
    }

    @Override
    public class_1271<class_1799> method_7836(class_1937 world, class_1657 user, class_1268 hand) {
        class_1799 stack = user.method_5998(hand);
        // The checks run only when field_9236 is false; on the other side the use always starts,
        // and the check here decides.
        if (!world.field_9236) {
            UUID playerId = user.method_5667();
            long currentTime = world.method_8510();

            if (cooldowns.containsKey(playerId)) {
                long lastUse = cooldowns.get(playerId);
                if (currentTime - lastUse < COOLDOWN_TICKS) {
                    long remaining = COOLDOWN_TICKS - (currentTime - lastUse);
                    user.method_7357().method_7906(this, (int)remaining);
                    return class_1271.method_22431(stack);
                }
            }

            // This only checks that the block is present. It is spent at release by
            // consumeSoulSand, which searches again because the inventory can change while
            // charging.
            if (!hasSoulSand(user)) {
                return class_1271.method_22431(stack);
            }
        }

        user.method_6019(hand);
        return class_1271.method_22428(stack);
    }

    @Override
    public void method_7840(class_1799 stack, class_1937 world, class_1309 user, int remainingUseTicks) {
        if (!(user instanceof class_1657 player) || world.field_9236) return;

        // The charge is the elapsed use time. With MAX_USE_TIME at 60, releasing at 35 remaining
        // gives 25, which is under the threshold of 30, so nothing happens and no cooldown is set.
        int chargeTime = method_7881(stack, user) - remainingUseTicks;
        if (chargeTime < MAX_USE_TIME / 2) return;

        // If the block is gone by release, the method returns before any effects, sound or
        // cooldown, so the player can charge again at once.
        if (!consumeSoulSand(player)) return;

        UUID playerId = player.method_5667();
        long currentTime = world.method_8510();

        // The box extends EFFECT_RADIUS in every direction around the player's block, so the area
        // is a cube rather than a sphere.
        class_238 box = new class_238(player.method_24515()).method_1014(EFFECT_RADIUS);
        if (world instanceof class_3218 serverWorld) {
            // Beams start and end at mid-height, the position raised by half of method_17682, on
            // both the player and each target.
            class_243 playerPos = player.method_19538().method_1031(0, player.method_17682() / 2.0f, 0);

            world.method_8390(class_1309.class, box, entity -> entity != player)
                    .forEach(entity -> {
                        entity.method_6092(new class_1293(class_1294.field_5899, POISON_DURATION, 0));
                        entity.method_6092(new class_1293(class_1294.field_5920, WITHER_DURATION, WITHER_AMPLIFIER));

                        createParticleBeam(serverWorld, playerPos, entity.method_19538().method_1031(0, entity.method_17682() / 2.0f, 0));
                    });
        }

        // The sound and cooldown follow even when no entity was in range, because a completed
        // charge has already spent the block.
        world.method_8396(
                null,
                player.method_24515(),
                class_3417.field_14792,
                class_3419.field_15248,
                1.5f,
                0.8f
        );

        cooldowns.put(playerId, currentTime);
        player.method_7357().method_7906(this, COOLDOWN_TICKS);
    }

    @Override
    public class_1799 method_7861(class_1799 stack, class_1937 world, class_1309 user) {
        // Held until the use runs out: the same as a release with no ticks left.
        method_7840(stack, world, user, 0);
        return stack;
    }

    @Override
    public int method_7881(class_1799 stack, class_1309 user) {
        return MAX_USE_TIME;
    }

    @Override
    public class_1839 method_7853(class_1799 stack) {
        return class_1839.field_8953;
    }

    private void createParticleBeam(class_3218 world, class_243 start, class_243 end) {
        class_243 direction = end.method_1020(start);
        // The length is taken before normalising. A zero distance skips the loop, so no particles
        // are drawn when the two points coincide.
        double distance = direction.method_1033();
        direction = direction.method_1029();

        for (double d = 0; d < distance; d += 0.25) {
            class_243 pos = start.method_1019(direction.method_1021(d));
            world.method_14199(class_2398.field_11214, pos.field_1352, pos.field_1351, pos.field_1350, 5, 0.15, 0.15, 0.15, 0.03);
            world.method_14199(class_2398.field_11249, pos.field_1352, pos.field_1351, pos.field_1350, 2, 0.1, 0.1, 0.1, 0.0);
            // 0.25 and 0.5 are exact in binary, so this matches every other sample: 0, 0.5, 1.0,
            // and so on.
            if (d % 0.5 == 0) {
                world.method_14199(class_2398.field_22246, pos.field_1352, pos.field_1351, pos.field_1350, 1, 0.05, 0.05, 0.05, 0.0);
            }
        }
    }

    private boolean hasSoulSand(class_1657 player) {
        // Slots are scanned in order from 0 up to method_5439. consumeSoulSand uses the same
        // order, so it takes from the first matching slot.
        for (int i = 0; i < player.method_31548().method_5439(); i++) {
            class_1799 stack = player.method_31548().method_5438(i);
            if (stack.method_31574(class_1802.field_8067)) {
                return true;
            }
        }
        return false;
    }

    private boolean consumeSoulSand(class_1657 player) {
        for (int i = 0; i < player.method_31548().method_5439(); i++) {
            class_1799 stack = player.method_31548().method_5438(i);
            if (stack.method_31574(class_1802.field_8067)) {
                stack.method_7934(1);
                return true;
            }
        }
        return false;
    }
}
