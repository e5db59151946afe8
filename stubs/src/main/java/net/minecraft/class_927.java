// Stand-in for Minecraft's MobEntityRenderer (class_927): a living entity renderer for mobs.
package net.minecraft;

public abstract class class_927<T extends class_1308, M extends class_583<T>> extends class_922<T, M> {
    public class_927(class_5617.class_5618 context, M model, float shadowRadius) {
        super(context, model, shadowRadius);
    }

    @Override
    protected float method_55832(class_1309 entity) {
        return method_55833((class_1308) entity);
    }

    @Override
    protected boolean method_4055(class_1309 entity) {
        return method_4071((class_1308) entity);
    }

    // getShadowRadius for mobs
    protected float method_55833(class_1308 entity) {
        return shadowRadius;
    }

    // hasLabel for mobs: no custom names are kept, so none
    protected boolean method_4071(class_1308 entity) {
        return false;
    }
}
