/*
 * Mod entry point that runs once at load. It registers the mod's effects, potions, block set and
 * wood types, items, blocks, block entities, item groups, entities, brewing recipes, sounds and
 * event handlers in a fixed order. It then hooks per-world ticking for quick dust and places the
 * origin structure whenever a server starts. Particle handlers are hooked only when running in a
 * client environment.
 */
package com.daldavex.a_forbidden_world;

import com.daldavex.a_forbidden_world.block.ModBlocks;
import com.daldavex.a_forbidden_world.block.QuickDustBlock;
import com.daldavex.a_forbidden_world.block.entity.ModBlockEntities;
import com.daldavex.a_forbidden_world.command.OriginStructureCommand;
import com.daldavex.a_forbidden_world.effect.ModEffects;
import com.daldavex.a_forbidden_world.entity.ModEntities;
import com.daldavex.a_forbidden_world.event.AshWeedParticleHandler;
import com.daldavex.a_forbidden_world.event.CustomEntityLootHandler;
import com.daldavex.a_forbidden_world.event.ForbiddenRespawnHandler;
import com.daldavex.a_forbidden_world.event.RemoteMiningHandler;
import com.daldavex.a_forbidden_world.event.ServerEventHandler;
import com.daldavex.a_forbidden_world.event.WastelandParticleHandler;
import com.daldavex.a_forbidden_world.item.ModItemGroups;
import com.daldavex.a_forbidden_world.item.ModItems;
import com.daldavex.a_forbidden_world.potion.ModPotionRecipes;
import com.daldavex.a_forbidden_world.potion.ModPotions;
import com.daldavex.a_forbidden_world.sound.ModSounds;
import com.daldavex.a_forbidden_world.util.CompostableItemsRegistry;
import com.daldavex.a_forbidden_world.wood.ModBlockSetTypes;
import com.daldavex.a_forbidden_world.wood.ModWoodTypes;
import com.daldavex.a_forbidden_world.world.OriginStructurePlacer;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.ModInitializer;
import net.fabricmc.fabric.api.event.lifecycle.v1.ServerLifecycleEvents;
import net.fabricmc.fabric.api.event.lifecycle.v1.ServerTickEvents;
import net.fabricmc.loader.api.FabricLoader;
import net.minecraft.class_3218;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class A_forbidden_world implements ModInitializer {

    /**
     * Used both as the mod's namespace id and as the logger name.
     */
    public static final String MOD_ID = "aforbiddenworld";
    public static final Logger LOGGER = LoggerFactory.getLogger(MOD_ID);

    @Override
    public void onInitialize() {
        LOGGER.info("Initializing A Forbidden World mod");

        // The ash door, trapdoor and fence gate constructors read ModBlockSetTypes.ASH and
        // ModWoodTypes.ASH, and those two init calls run here before items and blocks are
        // registered.
        ModEffects.registerEffects();
        ModPotions.registerPotions();
        ModBlockSetTypes.init();
        ModWoodTypes.init();
        ModItems.registerItems();
        ModBlocks.registerBlocks();
        ModBlockEntities.registerBlockEntities();
        ModItemGroups.registerItemGroups();
        ModEntities.registerEntities();
        ModPotionRecipes.registerPotionRecipes();
        CustomEntityLootHandler.register();
        ModSounds.registerSounds();
        ForbiddenRespawnHandler.register();
        // Fabric fires END_WORLD_TICK once per loaded server world after each of its ticks, so
        // quick dust is processed separately for every dimension.
        ServerTickEvents.END_WORLD_TICK.register(A_forbidden_world::onWorldTick);
        // The particle handlers are client-side; in a server environment this branch is skipped
        // and they are never registered.
        if (FabricLoader.getInstance().getEnvironmentType() == EnvType.CLIENT) {
            WastelandParticleHandler.register();
            AshWeedParticleHandler.register();
        }
        CompostableItemsRegistry.register();
        ServerEventHandler.register();
        RemoteMiningHandler.register();
        OriginStructureCommand.register();
        // Placement runs each time a server finishes starting, not just once per install.
        ServerLifecycleEvents.SERVER_STARTED.register(OriginStructurePlacer::placeOriginStructure);

        LOGGER.info("A Forbidden World mod initialized successfully");
    }

    /**
     * Called by Fabric with the world that just finished ticking; all quick dust handling is
     * delegated to QuickDustBlock.
     */
    public static void onWorldTick(class_3218 world) {
        QuickDustBlock.tickQuickDust(world);
    }
}
