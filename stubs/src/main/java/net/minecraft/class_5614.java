// Stand-in for Minecraft's BlockEntityRendererFactory (class_5614): builds a block entity renderer.
package net.minecraft;

import java.util.Map;

@FunctionalInterface
public interface class_5614<T extends class_2586> {
    class_827<T> create(class_5615 context);

    // Stand-in for BlockEntityRendererFactory.Context: the item renderer and the model data to bake parts from.
    final class class_5615 {
        private final class_918 itemRenderer;
        private final Map<class_5601, class_5607> models;

        public class_5615(class_918 itemRenderer, Map<class_5601, class_5607> models) {
            this.itemRenderer = itemRenderer;
            this.models = models;
        }

        public class_918 getItemRenderer() {
            return itemRenderer;
        }

        public class_630 getLayerModelPart(class_5601 layer) {
            class_5607 data = models.get(layer);
            if (data == null) throw new IllegalArgumentException("No model for layer " + layer);
            return data.createModel();
        }
    }
}
