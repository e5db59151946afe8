/*
 * Registers the mod's three block entity types in registry class_7923.field_41181 under the
 * "aforbiddenworld" namespace while the class initializes. registerBlockEntities only logs, but
 * calling it forces that initialization, and the builders in turn read the ModBlocks fields. The
 * fields initialize top to bottom.
 */
package com.daldavex.a_forbidden_world.block.entity;

import com.daldavex.a_forbidden_world.A_forbidden_world;

import net.fabricmc.fabric.api.object.builder.v1.block.entity.FabricBlockEntityTypeBuilder;
import net.minecraft.class_2378;
import net.minecraft.class_2586;
import net.minecraft.class_2591;
import net.minecraft.class_2960;
import net.minecraft.class_7923;

public class ModBlockEntities {

    /**
     * Registered inline rather than through register, with the same namespace and registry. One
     * type is shared by all four altar blocks, so each of them gets an AltarBlockEntity.
     */
    public static final class_2591<AltarBlockEntity> ALTAR = class_2378.method_10230(
        class_7923.field_41181,
        class_2960.method_60655("aforbiddenworld", "altar"),
        FabricBlockEntityTypeBuilder.create(
            AltarBlockEntity::new,
            com.daldavex.a_forbidden_world.block.ModBlocks.NETHER_ALTAR,
            com.daldavex.a_forbidden_world.block.ModBlocks.OCEAN_ALTAR,
            com.daldavex.a_forbidden_world.block.ModBlocks.DEEP_DARK_ALTAR,
            com.daldavex.a_forbidden_world.block.ModBlocks.FORBIDDEN_ALTAR
        ).build()
    );

    /**
     * The type is bound to ModBlocks.BIOME_CHANGER alone.
     */
    public static final class_2591<BiomeChangerBlockEntity> BIOME_CHANGER = register(
            "biome_changer",
            FabricBlockEntityTypeBuilder.create(
                    BiomeChangerBlockEntity::new,
                    com.daldavex.a_forbidden_world.block.ModBlocks.BIOME_CHANGER
            ).build()
    );

    public static final class_2591<ReflectorBlockEntity> REFLECTOR = register(
            "reflector",
            FabricBlockEntityTypeBuilder.create(
                    ReflectorBlockEntity::new,
                    com.daldavex.a_forbidden_world.block.ModBlocks.REFLECTOR
            ).build()
    );

    /**
     * Returns the registered type, so each field holds the same instance that sits in the
     * registry.
     */
    private static <T extends class_2586> class_2591<T> register(String name, class_2591<T> type) {
        return class_2378.method_10230(class_7923.field_41181, class_2960.method_60655("aforbiddenworld", name), type);
    }

    /**
     * Call this during mod setup so the static fields above, and the registrations they perform,
     * have run.
     */
    public static void registerBlockEntities() {
        A_forbidden_world.LOGGER.info("Registering block entities for aforbiddenworld");
    }
}
