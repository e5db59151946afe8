/*
 * Defines a creature that alternates between standing still and wandering. method_5773 counts the
 * ticks it spends nearly motionless, and a custom wander goal starts only once that count reaches
 * a randomly drawn idle length; starting the goal resets both. The look-at-player goal is likewise
 * limited to near-still moments. Using an empty jar on it swaps the creature for a jar item. It
 * never produces offspring, has its own loot rolls and uses the same dust-ground spawn rule as the
 * scorpion.
 */
package com.daldavex.a_forbidden_world.entity;

import com.daldavex.a_forbidden_world.block.DustLayerBlock;
import com.daldavex.a_forbidden_world.block.ModBlocks;
import com.daldavex.a_forbidden_world.item.ModItems;

import net.minecraft.class_1268;
import net.minecraft.class_1269;
import net.minecraft.class_1282;
import net.minecraft.class_1296;
import net.minecraft.class_1299;
import net.minecraft.class_1338;
import net.minecraft.class_1347;
import net.minecraft.class_1361;
import net.minecraft.class_1374;
import net.minecraft.class_1376;
import net.minecraft.class_1379;
import net.minecraft.class_1657;
import net.minecraft.class_1799;
import net.minecraft.class_1937;
import net.minecraft.class_2338;
import net.minecraft.class_2680;
import net.minecraft.class_3218;
import net.minecraft.class_3417;
import net.minecraft.class_3730;
import net.minecraft.class_5132;
import net.minecraft.class_5134;
import net.minecraft.class_5425;
import net.minecraft.class_5819;

import org.jetbrains.annotations.Nullable;

public class ScarabEntity extends class_1296 {
    /**
     * Grows while velocity is low and is reset only when the wander goal starts, so it measures
     * idle time since the last wander.
     */
    private int idleTicks = 0;
    private static final int MIN_IDLE_TIME = 60; // Minimum 3 seconds
    private static final int MAX_IDLE_TIME = 200; // Maximum 10 seconds
    private int nextIdleDuration = MIN_IDLE_TIME;
    
    public ScarabEntity(class_1299<? extends class_1296> entityType, class_1937 world) {
        super(entityType, world);
        // Draws the first idle length as 60 plus a random value bounded by 140. Each scarab
        // therefore starts with its own wait instead of all waiting 60 ticks.
        this.nextIdleDuration = MIN_IDLE_TIME + world.field_9229.method_43048(MAX_IDLE_TIME - MIN_IDLE_TIME);
    }
    
    @Override
    protected void method_5959() {
        this.field_6201.method_6277(0, new class_1347(this));
        this.field_6201.method_6277(1, new class_1374(this, 1.2));
        this.field_6201.method_6277(2, new class_1338(this, class_1657.class, 6.0f, 1.2, 1.5));
        // Wander only after standing still for the current idle duration
        this.field_6201.method_6277(3, new class_1379(this, 0.3) {
            @Override
            public boolean method_6264() {
                return idleTicks >= nextIdleDuration && super.method_6264();
            }
            
            @Override
            public void method_6269() {
                super.method_6269();
                idleTicks = 0;
                nextIdleDuration = MIN_IDLE_TIME + field_5974.method_43048(MAX_IDLE_TIME - MIN_IDLE_TIME);
            }
        });
        this.field_6201.method_6277(4, new class_1361(this, class_1657.class, 8.0F) {
            @Override
            public boolean method_6264() {
                // Uses the same velocity measure and threshold as the idle counter, so the scarab
                // looks at players only while it counts as idle.
                return method_18798().method_1027() < 0.01 && super.method_6264();
            }
        });
        this.field_6201.method_6277(5, new class_1376(this));
    }
    
    @Override
    public void method_5773() {
        super.method_5773();
        
        // Increment idle time when not moving
        if (this.method_18798().method_1027() < 0.01) {
            idleTicks++;
        }
    }
    
    @Override
    protected class_1269 method_5992(class_1657 player, class_1268 hand) {
        class_1799 itemStack = player.method_5998(hand);
        
        // Any stack of the empty jar triggers capture. On the client the branch does no work but
        // still returns here, so super never runs for a jar.
        if (itemStack.method_31574(ModItems.EMPTY_JAR)) {
            if (!this.method_37908().field_9236) {
                // Consume the jar
                if (!player.method_7337()) {
                    // When method_7337 is true, the jar stack is left untouched.
                    itemStack.method_7934(1);
                }
                
                // Give player a jar with scarab
                class_1799 jarWithScarab = new class_1799(ModItems.JAR_WITH_SCARAB);
                // If the inventory refuses the jar, it is handed to method_7328 instead, so the
                // item is not lost.
                if (!player.method_31548().method_7394(jarWithScarab)) {
                    player.method_7328(jarWithScarab, false);
                }
                
                // Play capture sound
                this.method_5783(class_3417.field_14779, 1.0F, 1.2F);
                
                // Remove the scarab entity
                this.method_31472();
            }
            
            // The result is built from the same side flag that guarded the capture.
            return class_1269.method_29236(this.method_37908().field_9236);
        }
        
        return super.method_5992(player, hand);
    }
    
    @Override
    protected void method_16077(class_1282 damageSource, boolean causedByPlayer) {
        super.method_16077(damageSource, causedByPlayer);
        
        // 50% chance to drop 1-2 bug's cuticles
        if (field_5974.method_43057() < 0.5f) {
            // The two rolls are independent. The cuticle count is 1 plus a draw bounded by 2,
            // which gives 1 or 2, so a kill can drop both items, either one or none.
            this.method_5775(new class_1799(ModItems.BUGS_CUTICLE, 1 + field_5974.method_43048(2)));
        }
        
        // 30% chance to drop 1 sticky flesh tissue
        if (field_5974.method_43057() < 0.3f) {
            this.method_5870(ModItems.STICKY_FLESH_TISSUE, 1);
        }
    }
    
    /**
     * Adds two attribute values to the base builder from class_1296.method_26828.
     */
    public static class_5132.class_5133 createScarabAttributes() {
        return class_1296.method_26828()
                .method_26868(class_5134.field_23716, 6.0)
                .method_26868(class_5134.field_23719, 0.2);
    }
    
    @Nullable
    @Override
    public class_1296 method_5613(class_3218 world, class_1296 entity) {
        return null; // Scarabs don't breed
    }
    
    /**
     * Repeats the scorpion's ground and air test separately, so changing one spawn rule does not
     * change the other.
     */
    public static boolean canSpawn(class_1299<ScarabEntity> type, class_5425 world, 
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
