/*
 * Defines two entity types as static constants, each registered under the aforbiddenworld
 * namespace with its own constructor, spawn group, hitbox size and a builder value of 8.
 * registerEntities then gives each type default attributes and a spawn predicate. The constants
 * are static fields, so their registration runs during class initialization: the first time
 * registerEntities or either constant is used. The attribute and spawn rules exist only after
 * registerEntities has run.
 */
package com.daldavex.a_forbidden_world.entity;

import com.daldavex.a_forbidden_world.A_forbidden_world;

import net.fabricmc.fabric.api.object.builder.v1.entity.FabricDefaultAttributeRegistry;
import net.minecraft.class_1299;
import net.minecraft.class_1311;
import net.minecraft.class_1317;
import net.minecraft.class_2378;
import net.minecraft.class_2902;
import net.minecraft.class_2960;
import net.minecraft.class_7923;
import net.minecraft.class_9169;

public class ModEntities {
    
    // Rusty Scorpion Entity
    public static final class_1299<RustyScorpionEntity> RUSTY_SCORPION = class_2378.method_10230(
            class_7923.field_41177,
            class_2960.method_60655("aforbiddenworld", "rusty_scorpion"),
            class_1299.class_1300.method_5903(RustyScorpionEntity::new, class_1311.field_6302)
                    .method_17687(0.4f, 0.3f) // Width and height
                    .method_27299(8)
                    .build()
    );
    
    // Scarab Entity
    public static final class_1299<ScarabEntity> SCARAB = class_2378.method_10230(
            class_7923.field_41177,
            class_2960.method_60655("aforbiddenworld", "scarab"),
            class_1299.class_1300.method_5903(ScarabEntity::new, class_1311.field_6294)
                    .method_17687(0.3f, 0.3f)
                    .method_27299(8)
                    .build()
    );
    
    /**
     * Pairs each type with the attribute builder and the static canSpawn check from its own entity
     * class. Both types use the same two placement arguments, so they differ only in the predicate
     * they pass. Calling this first runs the static registrations above if the class is not yet
     * loaded.
     */
    public static void registerEntities() {
        A_forbidden_world.LOGGER.info("Registering entities for aforbiddenworld");
        
        // Register attributes for entities
        FabricDefaultAttributeRegistry.register(RUSTY_SCORPION, RustyScorpionEntity.createRustyScorpionAttributes());
        
        // Register spawn restrictions for Rusty Scorpion (only spawn on dust blocks)
        class_1317.method_20637(
                RUSTY_SCORPION,
                class_9169.field_48745,
                class_2902.class_2903.field_13203,
                RustyScorpionEntity::canSpawn
        );
        
        // Register attributes for Scarab
        FabricDefaultAttributeRegistry.register(SCARAB, ScarabEntity.createScarabAttributes());
        
        // Register spawn restrictions for Scarab
        class_1317.method_20637(
                SCARAB,
                class_9169.field_48745,
                class_2902.class_2903.field_13203,
                ScarabEntity::canSpawn
        );
        
        A_forbidden_world.LOGGER.info("Registered spawn restrictions for all entities");
    }
}
