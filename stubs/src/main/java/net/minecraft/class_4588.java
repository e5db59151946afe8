// Stand-in for Minecraft's VertexConsumer (class_4588): receives vertices; Recording keeps them.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;
import org.joml.Matrix4f;
import org.joml.Vector3f;

/**
 * The nested Recording consumer has no counterpart in Minecraft's VertexConsumer. It keeps each
 * vertex and its attributes in a list instead of writing them to a buffer, and setting an
 * attribute before any vertex is started throws IllegalStateException.
 */
public interface class_4588 {
    // Starts a vertex at an already transformed position.
    class_4588 vertex(float x, float y, float z);

    // vertex: transforms the position by the matrix first
    default class_4588 method_22918(Matrix4f matrix, float x, float y, float z) {
        Vector3f v = matrix.transformPosition(x, y, z, new Vector3f());
        return vertex(v.x, v.y, v.z);
    }

    // color
    class_4588 method_22915(float red, float green, float blue, float alpha);

    // texture
    class_4588 method_22913(float u, float v);

    // overlay
    class_4588 method_22922(int overlay);

    // light
    class_4588 method_60803(int light);

    // normal
    class_4588 method_22914(float x, float y, float z);

    // One received vertex.
    final class Vertex {
        public float x, y, z;
        public float red = 1, green = 1, blue = 1, alpha = 1;
        public float u, v;
        public int overlay, light;
        public float normalX, normalY, normalZ;

        @Override
        public String toString() {
            return "Vertex[" + x + ", " + y + ", " + z + " rgba=" + red + "," + green + "," + blue + "," + alpha
                    + " uv=" + u + "," + v + " overlay=" + overlay + " light=" + light
                    + " normal=" + normalX + "," + normalY + "," + normalZ + "]";
        }
    }

    // A consumer that records every vertex it receives, in order.
    class Recording implements class_4588 {
        public final List<Vertex> vertices = new ArrayList<>();

        private Vertex current() {
            if (vertices.isEmpty()) throw new IllegalStateException("no vertex started");
            return vertices.get(vertices.size() - 1);
        }

        @Override
        public class_4588 vertex(float x, float y, float z) {
            Vertex v = new Vertex();
            v.x = x;
            v.y = y;
            v.z = z;
            vertices.add(v);
            return this;
        }

        @Override
        public class_4588 method_22915(float red, float green, float blue, float alpha) {
            Vertex v = current();
            v.red = red;
            v.green = green;
            v.blue = blue;
            v.alpha = alpha;
            return this;
        }

        @Override
        public class_4588 method_22913(float u, float v) {
            current().u = u;
            current().v = v;
            return this;
        }

        @Override
        public class_4588 method_22922(int overlay) {
            current().overlay = overlay;
            return this;
        }

        @Override
        public class_4588 method_60803(int light) {
            current().light = light;
            return this;
        }

        @Override
        public class_4588 method_22914(float x, float y, float z) {
            Vertex v = current();
            v.normalX = x;
            v.normalY = y;
            v.normalZ = z;
            return this;
        }
    }
}
