/*
 * Implements a charged area attack. Use begins charging when the server finds soul sand in the
 * inventory and the player's cooldown has run out. Releasing after at least 20 ticks spends one
 * soul sand to poison every living entity near the player and draws a particle beam to each.
 * Holding for the full MAX_USE_TIME goes through the same release logic with no ticks left. A
 * static map keyed by player UUID, shared by every instance, stores the world time of the last
 * cast and is written only when a cast actually goes off.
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

public class FallenSoulRuneItem extends class_1792 {
    /**
     * 6000 ticks between casts, measured in world time.
     */
    private static final int COOLDOWN_TICKS = 6000;
    private static final int EFFECT_RADIUS = 4;
    private static final int POISON_DURATION = 300;
    /**
     * Length of a full charge; releasing early yields a shorter charge time.
     */
    private static final int MAX_USE_TIME = 40;
    private static final Map<UUID, Long> cooldowns = new HashMap<>();
    
    public FallenSoulRuneItem(class_1792.class_1793 settings) {
        super(settings);
    }
    
    @Override
    public class_1271<class_1799> method_7836(class_1937 world, class_1657 player, class_1268 hand) {
        class_1799 stack = player.method_5998(hand);
        
        if (!world.field_9236) {
            UUID playerId = player.method_5667();
            long currentTime = world.method_8510();
            
            if (cooldowns.containsKey(playerId)) {
                long lastUse = cooldowns.get(playerId);
                // Example: a cast at tick 500 and another use at tick 2500 gives 2000 elapsed and
                // 4000 remaining, which is shown as the item cooldown before failing.
                if (currentTime - lastUse < COOLDOWN_TICKS) {
                    long remaining = COOLDOWN_TICKS - (currentTime - lastUse);
                    player.method_7357().method_7906(this, (int) remaining);
                    return class_1271.method_22431(stack);
                }
            }
            
            // Check for soul sand
            if (!hasSoulSand(player)) {
                // Fails before charging if no soul sand is present. Soul sand is checked again and
                // spent only on release.
                return class_1271.method_22431(stack);
            }
        }
        
        // Also reached on the client, which checks neither the cooldown nor the soul sand.
        player.method_6019(hand);
        return class_1271.method_22428(stack);
    }
    
    @Override
    public void method_7840(class_1799 stack, class_1937 world, class_1309 user, int remainingUseTicks) {
        if (!(user instanceof class_1657 player)) return;
        
        // Ticks held so far. Releasing with 25 of 40 ticks left gives 15, below the 20-tick
        // minimum, so nothing happens and no cooldown starts.
        int chargeTime = method_7881(stack, user) - remainingUseTicks;
        if (chargeTime < 20) return; // Minimum 1 second
        
        if (!world.field_9236) {
            // With no soul sand to spend, the release does nothing and sets no cooldown.
            if (!consumeSoulSand(player)) return;
            
            UUID playerId = player.method_5667();
            long currentTime = world.method_8510();
            
            // A unit box at the player's block grown by 4 on every side, making it 9 blocks
            // across.
            class_238 box = new class_238(player.method_24515()).method_1014(EFFECT_RADIUS);
            
            if (world instanceof class_3218 serverWorld) {
                // Beams start at the player's mid-height and end at each target's mid-height.
                class_243 playerPos = player.method_19538().method_1031(0.0, player.method_17682() / 2.0F, 0.0);
                world.method_8390(class_1309.class, box, entity -> entity != player)
                    .forEach(entity -> {
                        // Poison at amplifier 0 for 300 ticks, applied to every living entity in
                        // the box except the caster, other players included.
                        entity.method_6092(new class_1293(
                            class_1294.field_5899, POISON_DURATION, 0));
                        
                        class_243 targetPos = entity.method_19538().method_1031(0.0, entity.method_17682() / 2.0F, 0.0);
                        createParticleBeam(serverWorld, playerPos, targetPos);
                    });
            }
            
            world.method_8396(null, player.method_24515(),
                class_3417.field_15163,
                class_3419.field_15248, 1.0f, 1.0f);
            
            // The cooldown is recorded even if no entity was in range.
            cooldowns.put(playerId, currentTime);
            player.method_7357().method_7906(this, COOLDOWN_TICKS);
        }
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
    
    /**
     * Spawns particles at points every 0.3 blocks along the segment from start to end; a 3-block
     * gap gives 10 points, at d = 0 through 2.7.
     */
    private void createParticleBeam(class_3218 world, class_243 start, class_243 end) {
        class_243 direction = end.method_1020(start);
        // The length is taken before normalizing, because the normalized vector has length 1.
        double distance = direction.method_1033();
        direction = direction.method_1029();
        
        for (double d = 0; d < distance; d += 0.3) {
            class_243 pos = start.method_1019(direction.method_1021(d));
            // Each point gets 3 particles with 0.1 spread and a small speed, then 1 tighter
            // particle with speed 0.
            world.method_14199(class_2398.field_11214, 
                pos.field_1352, pos.field_1351, pos.field_1350, 
                3, 0.1, 0.1, 0.1, 0.02);
            
            world.method_14199(class_2398.field_11249, 
                pos.field_1352, pos.field_1351, pos.field_1350, 
                1, 0.05, 0.05, 0.05, 0);
        }
    }
    
    private boolean hasSoulSand(class_1657 player) {
        // Scans every slot the inventory reports, in slot order.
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
                // Takes one item from the first matching stack only, in the same order that
                // hasSoulSand searches.
                stack.method_7934(1);
                return true;
            }
        }
        return false;
    }
}
