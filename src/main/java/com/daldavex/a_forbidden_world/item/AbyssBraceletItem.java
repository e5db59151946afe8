/*
 * Makes a held-use item that fires AbyssBeamHandler's beam on every use tick for up to
 * USE_DURATION ticks and then forces a cooldown. method_7836 checks the per-player cooldown and
 * resets the tick count, and method_7852 fires the beam and counts. Both the full-length path in
 * method_7852 and an early release in method_7840 record the cooldown. State lives in two static
 * maps keyed by player UUID, so it is shared by every instance of the item.
 */
package com.daldavex.a_forbidden_world.item;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

import net.minecraft.class_1268;
import net.minecraft.class_1271;
import net.minecraft.class_1309;
import net.minecraft.class_1657;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1839;
import net.minecraft.class_1937;

public class AbyssBraceletItem extends class_1792 {
    private static final int COOLDOWN_TICKS = 6000;
    private static final int USE_DURATION = 40;
    /**
     * Entries are not removed when a cooldown runs out; the elapsed-time check simply stops
     * matching.
     */
    private static final Map<UUID, Long> cooldowns = new HashMap<>();
    private static final Map<UUID, Integer> useTimes = new HashMap<>();

    public AbyssBraceletItem(class_1792.class_1793 settings) {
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
                // Example: last use at tick 1000 and now 4000 gives 3000 elapsed, so 3000 ticks
                // remain and the cooldown passed to method_7906 matches that.
                long remaining = COOLDOWN_TICKS - (currentTime - lastUse);
                user.method_7357().method_7906(this, (int)remaining);
                return class_1271.method_22431(stack);
            }
        }

        // Resetting the counter here gives each new use the full 40 beams, even if an earlier use
        // left an entry behind.
        useTimes.put(playerId, 0);
        user.method_6019(hand);
        return class_1271.method_22428(stack);
    }

    @Override
    public void method_7852(class_1937 world, class_1309 user, class_1799 stack, int remainingUseTicks) {
        if (!(user instanceof class_1657 player) || world.field_9236) return;

        UUID playerId = player.method_5667();
        int useTime = useTimes.getOrDefault(playerId, 0);

        // useTime counts beams already fired. Calls with 0 through 39 fire, and the 41st call
        // lands here and stops the use.
        if (useTime >= USE_DURATION) {
            player.method_6075();
            cooldowns.put(playerId, world.method_8510());
            player.method_7357().method_7906(this, COOLDOWN_TICKS);
            useTimes.remove(playerId);
            return;
        }

        AbyssBeamHandler.fireBeam(world, player);
        useTimes.put(playerId, useTime + 1);
    }

    @Override
    public void method_7840(class_1799 stack, class_1937 world, class_1309 user, int remainingUseTicks) {
        if (!(user instanceof class_1657 player) || world.field_9236) return;
        cooldowns.put(player.method_5667(), world.method_8510());
        player.method_7357().method_7906(this, COOLDOWN_TICKS);
        useTimes.remove(player.method_5667());
    }

    @Override
    public int method_7881(class_1799 stack, class_1309 user) {
        // One call past the last beam, so usageTick's stop-and-cooldown branch runs before the use ends.
        return USE_DURATION + 1;
    }

    @Override
    public class_1839 method_7853(class_1799 stack) {
        return class_1839.field_8953;
    }
}
