/*
 * Client-only setup that runs once when the client initializes. It puts the blocks that need
 * see-through texture areas on non-default render layers and registers the dried overlay, dried
 * input delay and hard-as-rock feature hooks. It also binds model layers and renderers for the
 * rusty scorpion and scarab entities, and attaches renderers to the altar and reflector block
 * entities.
 */
package com.daldavex.a_forbidden_world;

import com.daldavex.a_forbidden_world.block.ModBlocks;
import com.daldavex.a_forbidden_world.block.entity.ModBlockEntities;
import com.daldavex.a_forbidden_world.client.AltarBlockEntityRenderer;
import com.daldavex.a_forbidden_world.client.DriedInputDelayHandler;
import com.daldavex.a_forbidden_world.client.DriedOverlayRenderer;
import com.daldavex.a_forbidden_world.client.render.HardAsRockFeatureRegistry;
import com.daldavex.a_forbidden_world.client.renderer.ReflectorBlockEntityRenderer;
import com.daldavex.a_forbidden_world.entity.ModEntities;
import com.daldavex.a_forbidden_world.entity.model.RustyScorpionModel;
import com.daldavex.a_forbidden_world.entity.model.ScarabModel;
import com.daldavex.a_forbidden_world.entity.renderer.ModEntityModelLayers;
import com.daldavex.a_forbidden_world.entity.renderer.RustyScorpionRenderer;
import com.daldavex.a_forbidden_world.entity.renderer.ScarabRenderer;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.fabric.api.blockrenderlayer.v1.BlockRenderLayerMap;
import net.fabricmc.fabric.api.client.rendering.v1.EntityModelLayerRegistry;
import net.fabricmc.fabric.api.client.rendering.v1.EntityRendererRegistry;
import net.minecraft.class_1921;
import net.minecraft.class_5616;

public class A_forbidden_worldClient implements ClientModInitializer {

    @Override
    public void onInitializeClient() {
        // Dust fire, the torches, the lantern, ash weed and the three jars all share the
        // method_23581 layer; any block left out of this map is drawn on the default solid layer.
        BlockRenderLayerMap.INSTANCE.putBlock(ModBlocks.DUST_FIRE, class_1921.method_23581());
        BlockRenderLayerMap.INSTANCE.putBlock(ModBlocks.OLD_TORCH, class_1921.method_23581());
        BlockRenderLayerMap.INSTANCE.putBlock(ModBlocks.WALL_OLD_TORCH, class_1921.method_23581());
        BlockRenderLayerMap.INSTANCE.putBlock(ModBlocks.OLD_LANTERN, class_1921.method_23581());
        // The old iron door and trapdoor use a different layer, method_23579, from the torches and
        // jars above.
        BlockRenderLayerMap.INSTANCE.putBlock(ModBlocks.OLD_IRON_DOOR, class_1921.method_23579());
        BlockRenderLayerMap.INSTANCE.putBlock(ModBlocks.OLD_IRON_TRAPDOOR, class_1921.method_23579());
        BlockRenderLayerMap.INSTANCE.putBlock(ModBlocks.ASH_WEED, class_1921.method_23581());
        BlockRenderLayerMap.INSTANCE.putBlock(ModBlocks.EMPTY_JAR, class_1921.method_23581());
        BlockRenderLayerMap.INSTANCE.putBlock(ModBlocks.SCORPION_JAR, class_1921.method_23581());
        BlockRenderLayerMap.INSTANCE.putBlock(ModBlocks.SCARAB_JAR, class_1921.method_23581());
        // Ash root and the forbidden portal further down both use method_23583.
        BlockRenderLayerMap.INSTANCE.putBlock(ModBlocks.ASH_ROOT, class_1921.method_23583());
        DriedOverlayRenderer.register();
        DriedInputDelayHandler.register();
        HardAsRockFeatureRegistry.register();

        BlockRenderLayerMap.INSTANCE.putBlock(ModBlocks.FORBIDDEN_PORTAL, class_1921.method_23583());

        // Each entity's model layer is paired with its model's textured-data supplier, and the
        // next call registers a renderer constructor for the matching entity type.
        EntityModelLayerRegistry.registerModelLayer(ModEntityModelLayers.RUSTY_SCORPION, RustyScorpionModel::getTexturedModelData);
        EntityRendererRegistry.register(ModEntities.RUSTY_SCORPION, RustyScorpionRenderer::new);
        EntityModelLayerRegistry.registerModelLayer(ModEntityModelLayers.SCARAB, ScarabModel::getTexturedModelData);
        EntityRendererRegistry.register(ModEntities.SCARAB, ScarabRenderer::new);

        // Only a factory reference is stored here; the game constructs each renderer later for its
        // block entity type.
        class_5616.method_32144(ModBlockEntities.ALTAR, AltarBlockEntityRenderer::new);
        class_5616.method_32144(ModBlockEntities.REFLECTOR, ReflectorBlockEntityRenderer::new);
    }
}
