// Stand-in for Minecraft's LivingEntityRenderer (class_922): poses and draws a model, then its features.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;

public abstract class class_922<T extends class_1309, M extends class_583<T>> extends class_897<T>
        implements class_3883<T, M> {
    protected M model;
    protected final List<class_3887<T, M>> features = new ArrayList<>();

    public class_922(class_5617.class_5618 context, M model, float shadowRadius) {
        super(context);
        this.model = model;
        this.shadowRadius = shadowRadius;
    }

    public final boolean addFeature(class_3887<T, M> feature) {
        return features.add(feature);
    }

    public List<class_3887<T, M>> getFeatures() {
        return features;
    }

    @Override
    public M getModel() {
        return model;
    }

    // The entity renderer's render, bridged to the living entity's one as the compiled game does.
    @Override
    public void method_3936(T entity, float yaw, float tickDelta, class_4587 matrices,
                            class_4597 vertexConsumers, int light) {
        method_4054(entity, yaw, tickDelta, matrices, vertexConsumers, light);
    }

    // render: flips the model into entity space (models are built upside down, 24 px above the feet),
    // turns it to the body yaw, poses it, draws it with the entity's texture, then each feature.
    public void method_4054(T entity, float yaw, float tickDelta, class_4587 matrices,
                            class_4597 vertexConsumers, int light) {
        matrices.method_22903();
        matrices.method_22907(new org.joml.Quaternionf().rotationY((float) Math.toRadians(180.0f - yaw)));
        matrices.method_22905(-1.0f, -1.0f, 1.0f);
        matrices.method_22904(0.0, -1.501f, 0.0);
        float animationProgress = entity.field_6012 + tickDelta;
        float headPitch = entity.method_36455();
        model.method_2819(entity, 0.0f, 0.0f, animationProgress, 0.0f, headPitch);
        class_1921 layer = model.getLayer(method_3931(entity));
        model.method_2828(matrices, vertexConsumers.getBuffer(layer), light, class_4608.field_21444, 0xFFFFFFFF);
        for (class_3887<T, M> feature : features) {
            feature.method_4199(matrices, vertexConsumers, light, entity, 0.0f, 0.0f, tickDelta,
                    animationProgress, 0.0f, headPitch);
        }
        matrices.method_22909();
        super.method_3936(entity, yaw, tickDelta, matrices, vertexConsumers, light);
    }

    @Override
    protected float method_55831(class_1297 entity) {
        return method_55832((class_1309) entity);
    }

    @Override
    protected boolean method_3921(class_1297 entity) {
        return method_4055((class_1309) entity);
    }

    // getShadowRadius for living entities
    protected float method_55832(class_1309 entity) {
        return shadowRadius;
    }

    // hasLabel for living entities
    protected boolean method_4055(class_1309 entity) {
        return false;
    }
}
