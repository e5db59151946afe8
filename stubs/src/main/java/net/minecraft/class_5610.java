// Stand-in for Minecraft's ModelPartData (class_5610): a node of the model tree before baking.
package net.minecraft;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class class_5610 {
    private final List<class_5606.CuboidData> cuboids;
    private final class_5603 transform;
    private final Map<String, class_5610> children = new LinkedHashMap<>();

    public class_5610(List<class_5606.CuboidData> cuboids, class_5603 transform) {
        this.cuboids = cuboids;
        this.transform = transform;
    }

    // addChild: replaces any child of the same name
    public class_5610 method_32117(String name, class_5606 builder, class_5603 transform) {
        class_5610 child = new class_5610(builder.build(), transform);
        children.put(name, child);
        return child;
    }

    // Bakes this node and its children into model parts.
    public class_630 createPart(int textureWidth, int textureHeight) {
        Map<String, class_630> parts = new LinkedHashMap<>();
        children.forEach((name, data) -> parts.put(name, data.createPart(textureWidth, textureHeight)));
        List<class_630.Cuboid> baked = cuboids.stream()
                .map(c -> new class_630.Cuboid(c, textureWidth, textureHeight)).toList();
        class_630 part = new class_630(baked, parts);
        part.setDefaultTransform(transform);
        return part;
    }
}
