// Stand-in for Minecraft's EntityRendererFactory (class_5617): builds an entity renderer from a context.
package net.minecraft;

import java.util.Map;

@FunctionalInterface
public interface class_5617<T extends class_1297> {
    class_897<T> create(class_5618 context);

    // Stand-in for EntityRendererFactory.Context: the item renderer and the model data to bake parts from.
    final class class_5618 {
        private final Map<class_5601, class_5607> models;

        public class_5618(class_918 itemRenderer, Map<class_5601, class_5607> models) {
            this.models = models;
        }

        // getPart: bakes a fresh part tree for the layer
        public class_630 method_32167(class_5601 layer) {
            class_5607 data = models.get(layer);
            if (data == null) throw new IllegalArgumentException("No model for layer " + layer);
            return data.createModel();
        }
    }
}
