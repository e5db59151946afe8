/*
 * Attaches a HardAsRockOverlayFeature to every living-entity renderer through the Fabric
 * registration callback, logging before and after hooking it.
 */
package com.daldavex.a_forbidden_world.client.render;

import com.daldavex.a_forbidden_world.A_forbidden_world;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.fabricmc.fabric.api.client.rendering.v1.LivingEntityFeatureRendererRegistrationCallback;
import net.minecraft.class_3883;

@Environment(EnvType.CLIENT)
public class HardAsRockFeatureRegistry {
    
    public static void register() {
        A_forbidden_world.LOGGER.info("Registering Hard as Rock feature renderers");
        
        // The renderer is cast to the feature context type without a check, so the generic overlay
        // can be built for any living entity type.
        LivingEntityFeatureRendererRegistrationCallback.EVENT.register(
            (entityType, entityRenderer, registrationHelper, context) -> {
                // Registrar renderizado de overlay de piedra
                registrationHelper.register(new HardAsRockOverlayFeature<>((class_3883) entityRenderer));
            });
        
        A_forbidden_world.LOGGER.info("Hard as Rock feature renderers registered");
    }
}
