// Stand-in for Minecraft's EntityRenderer (class_897): draws one kind of entity.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;

public abstract class class_897<T extends class_1297> {
    protected float shadowRadius;
    // Entities whose name label this renderer would have drawn.
    public final List<class_1297> labels = new ArrayList<>();

    protected class_897(class_5617.class_5618 context) {
    }

    // getTexture
    public abstract class_2960 method_3931(T entity);

    // render: the base renderer only draws the name label when hasLabel says so
    public void method_3936(T entity, float yaw, float tickDelta, class_4587 matrices,
                            class_4597 vertexConsumers, int light) {
        if (method_3921(entity)) labels.add(entity);
    }

    // hasLabel: the stand-in keeps no custom names, so no entity carries a label
    protected boolean method_3921(class_1297 entity) {
        return false;
    }

    // getShadowRadius
    protected float method_55831(class_1297 entity) {
        return shadowRadius;
    }
}
