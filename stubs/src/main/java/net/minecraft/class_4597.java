// Stand-in for Minecraft's VertexConsumerProvider (class_4597): hands out a vertex consumer per render layer.
package net.minecraft;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public interface class_4597 {
    class_4588 getBuffer(class_1921 layer);

    // Keeps one recording consumer per layer, in the order layers were first asked for.
    class Recording implements class_4597 {
        public final Map<class_1921, class_4588.Recording> buffers = new LinkedHashMap<>();

        @Override
        public class_4588 getBuffer(class_1921 layer) {
            return buffers.computeIfAbsent(layer, l -> new class_4588.Recording());
        }

        public List<class_4588.Vertex> vertices(class_1921 layer) {
            class_4588.Recording r = buffers.get(layer);
            return r == null ? List.of() : r.vertices;
        }
    }
}
