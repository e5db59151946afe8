/*
 * Defines a mob that fears fire. It scans nearby positions for a fixed set of blocks and also
 * looks for players holding the mod's old torch or lantern, and getNearestFirePos reports
 * whichever of the two is closer. Two tick counters are started from outside through the public
 * start methods and counted down in method_5773. While the attack counter is running, the scorpion
 * steers away from the nearest player unless something feared is within 6 blocks. Other movement
 * comes from prioritized goals, and canSpawn limits natural spawns to dust ground.
 */
package com.daldavex.a_forbidden_world.entity;

import com.daldavex.a_forbidden_world.block.DustLayerBlock;
import com.daldavex.a_forbidden_world.block.ModBlocks;
import com.daldavex.a_forbidden_world.entity.goal.RustyScorpionApproachGoal;
import com.daldavex.a_forbidden_world.entity.goal.RustyScorpionAttackGoal;
import com.daldavex.a_forbidden_world.entity.goal.RustyScorpionFireFleeGoal;
import com.daldavex.a_forbidden_world.entity.goal.RustyScorpionFleeGoal;
import com.daldavex.a_forbidden_world.item.ModItems;

import java.util.List;

import net.minecraft.class_1299;
import net.minecraft.class_1361;
import net.minecraft.class_1376;
import net.minecraft.class_1394;
import net.minecraft.class_1588;
import net.minecraft.class_1657;
import net.minecraft.class_1937;
import net.minecraft.class_2246;
import net.minecraft.class_2248;
import net.minecraft.class_2338;
import net.minecraft.class_238;
import net.minecraft.class_2680;
import net.minecraft.class_3730;
import net.minecraft.class_5132;
import net.minecraft.class_5134;
import net.minecraft.class_5425;
import net.minecraft.class_5819;

public class RustyScorpionEntity extends class_1588 {
    /**
     * Ticks left in the attack cooldown. Any positive value means active, and method_5773 lowers
     * it by one each tick.
     */
    private int attackCooldownTimer = 0;
    /**
     * This counter is only started from outside and only decremented in method_5773, one per tick.
     */
    private int fireAvoidanceCooldownTimer = 0;
    
    public RustyScorpionEntity(class_1299<? extends class_1588> entityType, class_1937 world) {
        super(entityType, world);
    }
    
    public boolean isInAttackCooldown() {
        return this.attackCooldownTimer > 0;
    }
    
    public void startAttackCooldown(int ticks) {
        this.attackCooldownTimer = ticks;
    }
    
    public boolean isInFireAvoidanceCooldown() {
        return this.fireAvoidanceCooldownTimer > 0;
    }
    
    public void startFireAvoidanceCooldown(int ticks) {
        this.fireAvoidanceCooldownTimer = ticks;
    }
    
    /**
     * Each call runs a full block scan plus a player search, because it delegates to
     * getNearestFirePos.
     */
    public boolean isFireNearby(int radius) {
        return getNearestFirePos(radius) != null;
    }
    
    // Returns the nearest position that should be feared (fire block OR torch-holding player)
    public class_2338 getNearestFirePos(int radius) {
        class_2338 nearestBlock = getNearestFireBlockPos(radius);
        class_1657 nearestHolder = getNearestTorchHoldingPlayer(radius);

        if (nearestBlock == null && nearestHolder == null) return null;

        if (nearestHolder == null) return nearestBlock;
        if (nearestBlock == null) return nearestHolder.method_24515();

        // Both are present - choose whichever is closer to the scorpion
        double distBlock = this.method_24515().method_10262(nearestBlock);
        // The block distance is measured between block positions, while the player distance comes
        // from the scorpion's entity method. The two values are compared directly, and a tie goes
        // to the block.
        double distPlayer = this.method_5858(nearestHolder);
        return distPlayer < distBlock ? nearestHolder.method_24515() : nearestBlock;
    }

    /**
     * Scans radius blocks horizontally but only two blocks up and down. For radius 6 that is 13 ×
     * 5 × 13 = 845 positions. The comparison is strict, so the first match found at a given
     * distance wins.
     */
    private class_2338 getNearestFireBlockPos(int radius) {
        class_1937 world = this.method_37908();
        class_2338 center = this.method_24515();
        class_2338 nearest = null;
        double nearestDist = Double.MAX_VALUE;

        for (int dx = -radius; dx <= radius; dx++) {
            for (int dy = -2; dy <= 2; dy++) {
                for (int dz = -radius; dz <= radius; dz++) {
                    class_2338 check = center.method_10069(dx, dy, dz);
                    class_2248 block = world.method_8320(check).method_26204();
                    if (isFireBlock(block)) {
                        double dist = center.method_10262(check);
                        if (dist < nearestDist) {
                            nearestDist = dist;
                            nearest = check;
                        }
                    }
                }
            }
        }
        return nearest;
    }

    private class_1657 getNearestTorchHoldingPlayer(double radius) {
        // The search box is the scorpion's bounding box grown by radius in every direction, so
        // unlike the block scan it has no two-block vertical limit.
        class_238 box = this.method_5829().method_1014(radius);
        List<class_1657> holders = this.method_37908().method_8390(class_1657.class, box, this::isHoldingFireItem);
        class_1657 nearest = null;
        double nearestDist = Double.MAX_VALUE;
        for (class_1657 player : holders) {
            double dist = this.method_5858(player);
            if (dist < nearestDist) {
                nearestDist = dist;
                nearest = player;
            }
        }
        return nearest;
    }

    /**
     * Either item in either hand counts.
     */
    private boolean isHoldingFireItem(class_1657 player) {
        return player.method_6047().method_31574(ModItems.OLD_TORCH) ||
               player.method_6047().method_31574(ModItems.OLD_LANTERN) ||
               player.method_6079().method_31574(ModItems.OLD_TORCH) ||
               player.method_6079().method_31574(ModItems.OLD_LANTERN);
    }
    
    /**
     * Compares by identity against ten vanilla blocks and four mod blocks, so every state of those
     * blocks matches.
     */
    private boolean isFireBlock(class_2248 block) {
        return block == class_2246.field_10036 ||
               block == class_2246.field_22089 ||
               block == class_2246.field_10336 ||
               block == class_2246.field_10099 ||
               block == class_2246.field_22092 ||
               block == class_2246.field_22093 ||
               block == class_2246.field_16541 ||
               block == class_2246.field_22110 ||
               block == class_2246.field_17350 ||
               block == class_2246.field_23860 ||
               block == ModBlocks.DUST_FIRE ||
               block == ModBlocks.OLD_TORCH ||
               block == ModBlocks.WALL_OLD_TORCH ||
               block == ModBlocks.OLD_LANTERN;
    }
    
    @Override
    public void method_5773() {
        super.method_5773();
        
        // Handle cooldowns
        if (this.attackCooldownTimer > 0) {
            this.attackCooldownTimer--;
            
            // While in attack cooldown, try to flee from nearest player  
            if (!this.method_37908().field_9236 && !isFireNearby(6)) {
                // This point is reached only when field_9236 is false and nothing feared lies
                // within 6 blocks. That check costs one full scan per tick for as long as the
                // cooldown lasts.
                class_1657 nearestPlayer = this.method_37908().method_18460(this, 20.0);
                if (nearestPlayer != null) {
                    // Try to move away from the player
                    double dx = this.method_23317() - nearestPlayer.method_23317();
                    double dz = this.method_23321() - nearestPlayer.method_23321();
                    // Builds a horizontal unit vector pointing away from the player and scales it
                    // to 10 blocks. Example: scorpion at x 5, z 0 and player at x 2, z 4 give dx
                    // 3, dz −4 and len 5, so the target is x 11, z −8. The len check avoids
                    // dividing by almost zero when both stand on the same spot.
                    double len = Math.sqrt(dx * dx + dz * dz);
                    if (len > 0.1) {
                        double fleeX = this.method_23317() + (dx / len) * 10;
                        double fleeZ = this.method_23321() + (dz / len) * 10;
                        // Keeps the current height and is issued again every tick while the
                        // conditions hold.
                        this.method_5942().method_6337(fleeX, this.method_23318(), fleeZ, 1.4);
                    }
                }
            }
        }
        
        if (this.fireAvoidanceCooldownTimer > 0) {
            this.fireAvoidanceCooldownTimer--;
        }
    }
    
    @Override
    protected void method_5959() {
        // Custom goals with higher priority
        this.field_6201.method_6277(1, new RustyScorpionFireFleeGoal(this, 1.5)); // Highest priority: flee from fire
        this.field_6201.method_6277(2, new RustyScorpionAttackGoal(this, 1.2)); // Second: attack players
        this.field_6201.method_6277(3, new RustyScorpionApproachGoal(this, 1.3, 2.0, 1.2));
        this.field_6201.method_6277(4, new RustyScorpionFleeGoal(this, 1.4, 8.0, 2.0));
        
        // Standard goals
        this.field_6201.method_6277(5, new class_1394(this, 0.8)); // Lower priority for wandering
        this.field_6201.method_6277(6, new class_1361(this, class_1657.class, 8.0F));
        this.field_6201.method_6277(7, new class_1376(this));
    }
    
    /**
     * Adds four attribute values to the base builder from class_1588.method_26918.
     */
    public static class_5132.class_5133 createRustyScorpionAttributes() {
        return class_1588.method_26918()
                .method_26868(class_5134.field_23716, 16.0)
                .method_26868(class_5134.field_23719, 0.28)
                .method_26868(class_5134.field_23721, 3.0)
                .method_26868(class_5134.field_23717, 16.0);
    }
    
    /**
     * Only the block directly below pos and pos itself are read. A dust layer of 3 is rejected
     * while 4 or more passes, and a non-air pos rejects even valid ground.
     */
    public static boolean canSpawn(class_1299<RustyScorpionEntity> type, class_5425 world, 
                                   class_3730 spawnReason, class_2338 pos, class_5819 random) {
        class_2338 below = pos.method_10074();
        class_2680 blockBelow = world.method_8320(below);
        
        // Check spawn conditions: on sand/gravel or dust layers with 4+ layers (ONLY natural dust types)
        boolean canSpawnOnBlock = blockBelow.method_27852(ModBlocks.DUST_SAND) ||
                                  blockBelow.method_27852(ModBlocks.DUST_GRAVEL) ||
                                  (blockBelow.method_27852(ModBlocks.DUST_LAYER) &&
                                   blockBelow.method_11654(DustLayerBlock.LAYERS) >= 4);
        
        // Also check that spawn position is air
        return canSpawnOnBlock && world.method_8320(pos).method_26215();
    }
}
