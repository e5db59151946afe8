/*
 * Re-renders a living entity's model with its own texture, tinted stone grey and partly
 * transparent, while the entity has the HARD_AS_ROCK effect. It runs as an extra feature layer
 * added to each living-entity renderer, so it draws over the normal model.
 */
package com.daldavex.a_forbidden_world.client.render;

import com.daldavex.a_forbidden_world.effect.ModEffects;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_1309;
import net.minecraft.class_1921;
import net.minecraft.class_3883;
import net.minecraft.class_3887;
import net.minecraft.class_4587;
import net.minecraft.class_4597;
import net.minecraft.class_4608;
import net.minecraft.class_583;

@Environment(EnvType.CLIENT)
public class HardAsRockOverlayFeature<T extends class_1309, M extends class_583<T>> 
        extends class_3887<T, M> {
    
    public HardAsRockOverlayFeature(class_3883<T, M> context) {
        super(context);
    }
    
    @Override
    public void method_4199(class_4587 matrices, class_4597 vertexConsumers, 
                      int light, T entity, float limbAngle, float limbDistance, 
                      float tickDelta, float animationProgress, float headYaw, float headPitch) {
        
        // Solo renderizar si tiene el efecto
        if (!entity.method_6059(ModEffects.HARD_AS_ROCK)) {
            return;
        }
        
        // Obtener textura del mob
        var vertexConsumer = vertexConsumers.getBuffer(class_1921.method_23689(this.method_23194(entity)));
        
        // The tint is packed as ARGB. 0.8*255 truncates to 204 (0xCC) for alpha, and 0.5*255
        // truncates to 127 (0x7F). Multiplying 0x7F by 0x010101 copies it into each colour
        // channel, giving 0xCC7F7F7F.
        float stoneGray = 0.5f;
        float alpha = 0.8f;
        
        // Renderizar el modelo con la textura del mob, teñido de gris piedra y translúcido
        this.method_17165().method_2828(
            matrices,
            vertexConsumer,
            light,
            class_4608.field_21444,
            ((int) (alpha * 255.0f) << 24) | ((int) (stoneGray * 255.0f) * 0x010101)
        );
    }
}
