/*
 * Starts the mod through StandInServer on the client path and checks what client start-up leaves
 * behind: render layers for the mod's blocks, a HUD listener and an end-of-tick listener, model
 * layer providers for the two creatures, and the entity and block entity renderers built once
 * renderers are reloaded. Every check reads state written during start, so start must come first.
 */
package com.daldavex.a_forbidden_world;

import static org.junit.jupiter.api.Assertions.*;

import java.nio.file.Path;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import com.daldavex.a_forbidden_world.block.ModBlocks;
import com.daldavex.a_forbidden_world.block.entity.ModBlockEntities;
import com.daldavex.a_forbidden_world.client.AltarBlockEntityRenderer;
import com.daldavex.a_forbidden_world.client.render.HardAsRockOverlayFeature;
import com.daldavex.a_forbidden_world.client.renderer.ReflectorBlockEntityRenderer;
import com.daldavex.a_forbidden_world.entity.ModEntities;
import com.daldavex.a_forbidden_world.entity.renderer.ModEntityModelLayers;
import com.daldavex.a_forbidden_world.entity.renderer.RustyScorpionRenderer;
import com.daldavex.a_forbidden_world.entity.renderer.ScarabRenderer;

import net.fabricmc.fabric.api.blockrenderlayer.v1.BlockRenderLayerMap;
import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientTickEvents;
import net.fabricmc.fabric.api.client.rendering.v1.EntityModelLayerRegistry;
import net.fabricmc.fabric.api.client.rendering.v1.HudRenderCallback;
import net.fabricmc.loader.impl.StandInServer;
import net.minecraft.class_1921;
import net.minecraft.class_2248;
import net.minecraft.class_310;
import net.minecraft.class_922;

/** J02: the host calls onInitializeClient from fabric.mod.json, then the client builds its renderers. */
class ClientStartTest {
    @TempDir
    Path dir;

    @Test
    void onInitializeClientRegistersLayersCallbacksAndRenderers() {
        // The true flag is what separates this from ModStartTest, which starts with false for a
        // dedicated server and expects no client handlers.
        StandInServer.start(dir.resolve("world"), true);

        BlockRenderLayerMap layers = BlockRenderLayerMap.INSTANCE;
        // These eight blocks must map to one shared layer, the two doors to a second and the root
        // and portal to a third; a block left out of the map fails its assertSame.
        for (class_2248 block : new class_2248[] {ModBlocks.DUST_FIRE, ModBlocks.OLD_TORCH, ModBlocks.WALL_OLD_TORCH,
                ModBlocks.OLD_LANTERN, ModBlocks.ASH_WEED, ModBlocks.EMPTY_JAR, ModBlocks.SCORPION_JAR, ModBlocks.SCARAB_JAR}) {
            assertSame(class_1921.method_23581(), layers.getLayer(block));
        }
        assertSame(class_1921.method_23579(), layers.getLayer(ModBlocks.OLD_IRON_DOOR));
        assertSame(class_1921.method_23579(), layers.getLayer(ModBlocks.OLD_IRON_TRAPDOOR));
        assertSame(class_1921.method_23583(), layers.getLayer(ModBlocks.ASH_ROOT));
        assertSame(class_1921.method_23583(), layers.getLayer(ModBlocks.FORBIDDEN_PORTAL));

        assertFalse(HudRenderCallback.EVENT.listeners().isEmpty());
        assertFalse(ClientTickEvents.END_CLIENT_TICK.listeners().isEmpty());
        assertTrue(EntityModelLayerRegistry.providers().containsKey(ModEntityModelLayers.RUSTY_SCORPION));
        assertTrue(EntityModelLayerRegistry.providers().containsKey(ModEntityModelLayers.SCARAB));

        // Reload is called before the renderer maps are read, so they hold what the client builds
        // from the registered providers.
        class_310 client = class_310.method_1551();
        client.reloadRenderers();
        assertInstanceOf(RustyScorpionRenderer.class, client.getEntityRenderers().get(ModEntities.RUSTY_SCORPION));
        assertInstanceOf(ScarabRenderer.class, client.getEntityRenderers().get(ModEntities.SCARAB));
        // Every entity renderer in the map, not only the mod's two, must carry a
        // HardAsRockOverlayFeature; the cast means a renderer that is not a class_922 fails with
        // an exception rather than an assertion.
        for (Object renderer : client.getEntityRenderers().values()) {
            assertTrue(((class_922<?, ?>) renderer).getFeatures().stream().anyMatch(f -> f instanceof HardAsRockOverlayFeature));
        }
        // The two block entity types must each map to their own renderer class.
        assertInstanceOf(AltarBlockEntityRenderer.class, client.getBlockEntityRenderers().get(ModBlockEntities.ALTAR));
        assertInstanceOf(ReflectorBlockEntityRenderer.class, client.getBlockEntityRenderers().get(ModBlockEntities.REFLECTOR));
    }
}
