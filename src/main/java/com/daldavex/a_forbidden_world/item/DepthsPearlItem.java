/*
 * Drives a hold-to-channel item. Use starts channeling on the server unless the player's personal
 * cooldown is still running. Each channel tick fires a beam through DepthsBeamHandler with a
 * growing tick index and pins the player's horizontal motion. The channel ends either after
 * USE_DURATION beams or on release. Two static maps keyed by player UUID are shared by every
 * instance: cooldowns holds the world time at which the last channel ended, and useTimes counts
 * the beams fired in the current channel.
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

public class DepthsPearlItem extends class_1792 {
    /**
     * Measured in world ticks, as differences between method_8510 readings, not in wall time.
     */
    private static final int COOLDOWN_TICKS = 3600;
    private static final int USE_DURATION = 100;
    private static final Map<UUID, Long> cooldowns = new HashMap<>();
    private static final Map<UUID, Integer> useTimes = new HashMap<>();
    
    public DepthsPearlItem(class_1792.class_1793 settings) {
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
                // Example: last use at tick 1000 and now tick 2000 gives 1000 elapsed, so 2600
                // ticks remain; the item cooldown is set to that before failing.
                if (currentTime - lastUse < COOLDOWN_TICKS) {
                    long remaining = COOLDOWN_TICKS - (currentTime - lastUse);
                    player.method_7357().method_7906(this, (int) remaining);
                    return class_1271.method_22431(stack);
                }
            }
            
            // Resets the beam counter so a new channel starts at beam 0, even if an earlier
            // channel left an entry behind.
            useTimes.put(playerId, 0);
            player.method_6019(hand);
            return class_1271.method_22428(stack);
        }
        
        // The client passes here; the server's result decides whether the use begins.
        return class_1271.method_22430(stack);
    }
    
    @Override
    public void method_7852(class_1937 world, class_1309 user, class_1799 stack, int remainingUseTicks) {
        if (!(user instanceof class_1657 player)) return;
        
        if (!world.field_9236) {
            UUID playerId = player.method_5667();
            // A missing entry counts as 0.
            int useTime = useTimes.getOrDefault(playerId, 0);
            
            // Reached once beams 0 through 99 have fired; the extra use tick granted by
            // method_7881 lands here.
            if (useTime >= USE_DURATION) {
                player.method_6075();
                cooldowns.put(playerId, world.method_8510());
                player.method_7357().method_7906(this, COOLDOWN_TICKS);
                useTimes.remove(playerId);
                return;
            }
            

            // Keeps only vertical velocity, so the player can fall but not drift sideways. Setting
            // field_6037 flags the changed velocity so it is sent to the client.
            player.method_18800(0, player.method_18798().field_1351, 0); 
            player.field_6037 = true; 
            
            // useTime is this beam's index within the channel, from 0 to 99.
            DepthsBeamHandler.fireBeam(world, player, useTime);
            useTimes.put(playerId, useTime + 1);
        }
    }
    
    @Override
    public void method_7840(class_1799 stack, class_1937 world, class_1309 user, int remainingUseTicks) {
        if (!(user instanceof class_1657 player)) return;
        
        if (!world.field_9236) {
            // Releasing early still starts the full COOLDOWN_TICKS, not a share scaled by the
            // number of beams fired.
            cooldowns.put(player.method_5667(), world.method_8510());
            player.method_7357().method_7906(this, COOLDOWN_TICKS);
            useTimes.remove(player.method_5667());
            DepthsBeamHandler.clearDirection(player.method_5667());
        }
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
