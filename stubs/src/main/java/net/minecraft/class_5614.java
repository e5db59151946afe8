// Stand-in for Minecraft's BlockEntityRendererFactory (class_5614): builds a block entity renderer.
package net.minecraft;

import java.util.Map;

@FunctionalInterface
public interface class_5614<T extends class_2586> {
    class_827<T> create(class_5615 context);

    // Stand-in for BlockEntityRendererFactory.Context: the item renderer and the model data to bake parts from.
    final class class_5615 {
        public class_5615(class_918 itemRenderer, Map<class_5601, class_5607> models) {
        }
    }
}
