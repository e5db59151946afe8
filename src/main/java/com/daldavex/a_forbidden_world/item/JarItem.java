/*
 * Base class for jar items, where the entity type field separates an empty jar (null) from a jar
 * holding a creature. An empty jar used on a rusty scorpion or a scarab removes it and gives the
 * matching filled jar item. A filled jar sneak-used on a block spawns its creature beside the
 * clicked face and hands back an empty jar. Otherwise, using any jar on a block places the jar
 * block matching its contents in the adjacent space, if that space is air. World changes happen
 * only on the server.
 */
package com.daldavex.a_forbidden_world.item;

import com.daldavex.a_forbidden_world.block.ModBlocks;
import com.daldavex.a_forbidden_world.entity.ModEntities;
import com.daldavex.a_forbidden_world.entity.RustyScorpionEntity;
import com.daldavex.a_forbidden_world.entity.ScarabEntity;

import net.minecraft.class_1268;
import net.minecraft.class_1269;
import net.minecraft.class_1299;
import net.minecraft.class_1308;
import net.minecraft.class_1309;
import net.minecraft.class_1657;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1838;
import net.minecraft.class_1937;
import net.minecraft.class_2246;
import net.minecraft.class_2338;
import net.minecraft.class_243;
import net.minecraft.class_2680;
import net.minecraft.class_3218;
import net.minecraft.class_3417;
import net.minecraft.class_3419;
import net.minecraft.class_3730;

public abstract class JarItem extends class_1792 {
    /**
     * Null means the jar is empty; each subclass fixes the value through the constructor.
     */
    private final class_1299<? extends class_1308> entityType;
    
    public JarItem(class_1299<? extends class_1308> entityType, class_1792.class_1793 settings) {
        super(settings);
        this.entityType = entityType;
    }
    
    @Override
    public class_1269 method_7847(class_1799 stack, class_1657 player, class_1309 entity, class_1268 hand) {
        // Filled jars cannot capture, so they pass on both sides.
        if (entityType != null) {
            return class_1269.field_5811;
        }
        
        class_1937 world = player.method_37908();
        if (world.field_9236) {
            return class_1269.field_5812;
        }
        
        class_1799 result = null;
        // Only these two entity classes can be captured; any other entity passes and nothing is
        // consumed.
        if (entity instanceof RustyScorpionEntity) {
            result = new class_1799(ModItems.JAR_WITH_SCORPION);
        } else if (entity instanceof ScarabEntity) {
            result = new class_1799(ModItems.JAR_WITH_SCARAB);
        }
        
        if (result == null) {
            return class_1269.field_5811;
        }
        
        world.method_8396(null, player.method_24515(), class_3417.field_14779, 
            class_3419.field_15248, 1.0F, 1.0F);
        
        // The creature is removed before the filled jar is handed over; the sound above plays at
        // the player.
        entity.method_31472();
        
        if (!player.method_7337()) {
            stack.method_7934(1);
        }
        
        // If the inventory has no room, the filled jar is dropped at the player instead.
        if (!player.method_31548().method_7394(result)) {
            player.method_7328(result, false);
        }
        
        return class_1269.field_5812;
    }
    
    @Override
    public class_1269 method_7884(class_1838 context) {
        class_1937 world = context.method_8045();
        class_1657 player = context.method_8036();
        if (player == null) return class_1269.field_5811;
        
        if (world.field_9236) {
            return class_1269.field_5812;
        }
        
        // Targets the block next to the clicked face; for example, clicking the top of a block at
        // y=64 aims at y=65.
        class_2338 pos = context.method_8037().method_10093(context.method_8038());
        
        // Sneak-use releases the captured creature
        if (player.method_5715() && entityType != null) {
            class_3218 serverWorld = (class_3218) world;
            // Entity creation may return null. In that case nothing is spawned or consumed, but
            // success is still returned.
            class_1308 entity = entityType.method_5883(serverWorld);
            if (entity != null) {
                class_243 spawnPos = new class_243(
                    pos.method_10263() + 0.5, pos.method_10264(), pos.method_10260() + 0.5);
                // Centered in the target block with a random yaw from 0 to 360 degrees and level
                // pitch.
                entity.method_5808(spawnPos.field_1352, spawnPos.field_1351, spawnPos.field_1350, 
                    world.method_8409().method_43057() * 360F, 0F);
                // Initialized with the local difficulty at the target block before being added to
                // the world.
                entity.method_5943(serverWorld, serverWorld.method_8404(pos), 
                    class_3730.field_16465, null);
                serverWorld.method_8649(entity);
                
                world.method_8396(null, pos, class_3417.field_14826, 
                    class_3419.field_15248, 1.0F, 1.2F);
                
                // Creative players keep the filled jar and get no empty jar.
                if (!player.method_7337()) {
                    context.method_8041().method_7934(1);
                    class_1799 emptyJar = new class_1799(ModItems.EMPTY_JAR);
                    if (!player.method_31548().method_7394(emptyJar)) {
                        player.method_7328(emptyJar, false);
                    }
                }
            }
        } 
        // Normal placement of the jar
        else if (world.method_8320(pos).method_26215()) {
            // Placement only checks that the target is air. An empty jar used while sneaking also
            // lands here.
            world.method_8501(pos, getPlacementState());
            world.method_8396(null, pos, class_3417.field_14843, 
                class_3419.field_15245, 0.8F, 1.0F);
            
            if (!player.method_7337()) {
                context.method_8041().method_7934(1);
            }
        }
        
        // Every server path past the null-player check reports success, even when nothing was
        // placed.
        return class_1269.field_5812;
    }
    
    /**
     * Maps the jar's entity type to its block: null gives the empty jar block, scarab and rusty
     * scorpion give their filled blocks, and any other type gives a vanilla fallback block.
     */
    private class_2680 getPlacementState() {
        if (entityType == null) {
            return ModBlocks.EMPTY_JAR.method_9564();
        } else if (entityType.equals(ModEntities.SCARAB)) {
            return ModBlocks.SCARAB_JAR.method_9564();
        } else if (entityType.equals(ModEntities.RUSTY_SCORPION)) {
            return ModBlocks.SCORPION_JAR.method_9564();
        }
        return class_2246.field_10033.method_9564();
    }
}
