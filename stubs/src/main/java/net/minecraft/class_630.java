// Stand-in for Minecraft's ModelPart (class_630): a baked part with cuboids, a pose and named children.
package net.minecraft;

import java.util.List;
import java.util.Map;
import java.util.NoSuchElementException;
import org.joml.Quaternionf;
import org.joml.Vector3f;

public final class class_630 {
    public float pivotX, pivotY, pivotZ;
    public float field_3654; // pitch
    public float field_3675; // yaw
    public float roll;
    public boolean visible = true;
    private final List<Cuboid> cuboids;
    private final Map<String, class_630> children;

    public class_630(List<Cuboid> cuboids, Map<String, class_630> children) {
        this.cuboids = cuboids;
        this.children = children;
    }

    // getChild
    public class_630 method_32086(String name) {
        class_630 part = children.get(name);
        if (part == null) throw new NoSuchElementException("Can't find part " + name);
        return part;
    }

    public void setTransform(class_5603 t) {
        pivotX = t.pivotX;
        pivotY = t.pivotY;
        pivotZ = t.pivotZ;
        field_3654 = t.pitch;
        field_3675 = t.yaw;
        roll = t.roll;
    }

    /**
     * This stub keeps no separate default pose and only applies the transform as the current one,
     * unlike Minecraft, which stores the default so the part can be reset to it later.
     */
    public void setDefaultTransform(class_5603 t) {
        setTransform(t);
    }

    // Moves to the pivot (pixels -> blocks) and turns by roll, yaw, pitch.
    public void rotate(class_4587 matrices) {
        matrices.method_22904(pivotX / 16.0f, pivotY / 16.0f, pivotZ / 16.0f);
        if (field_3654 != 0.0f || field_3675 != 0.0f || roll != 0.0f) {
            matrices.method_22907(new Quaternionf().rotationZYX(roll, field_3675, field_3654));
        }
    }

    // render: this part's cuboids, then its children, under its own pose; color is ARGB
    public void method_22699(class_4587 matrices, class_4588 vertices, int light, int overlay, int color) {
        if (!visible || (cuboids.isEmpty() && children.isEmpty())) return;
        matrices.method_22903();
        rotate(matrices);
        class_4587.class_4665 entry = matrices.method_23760();
        float a = (color >>> 24) / 255.0f, r = (color >> 16 & 0xFF) / 255.0f;
        float g = (color >> 8 & 0xFF) / 255.0f, b = (color & 0xFF) / 255.0f;
        for (Cuboid cuboid : cuboids) {
            for (Quad quad : cuboid.quads) {
                Vector3f n = entry.getNormalMatrix().transform(new Vector3f(quad.normal));
                for (int i = 0; i < 4; i++) {
                    Vector3f p = quad.positions[i];
                    vertices.method_22918(entry.method_23761(), p.x / 16.0f, p.y / 16.0f, p.z / 16.0f)
                            .method_22915(r, g, b, a)
                            .method_22913(quad.u[i], quad.v[i])
                            .method_22922(overlay)
                            .method_60803(light)
                            .method_22914(n.x, n.y, n.z);
                }
            }
        }
        for (class_630 child : children.values()) child.method_22699(matrices, vertices, light, overlay, color);
        matrices.method_22909();
    }

    // One face: four corners (pixels), texture coordinates (0..1) and a normal.
    public record Quad(Vector3f[] positions, float[] u, float[] v, Vector3f normal) {
    }

    // A box baked from builder data, laid out with the usual box UV unwrap.
    public static final class Cuboid {
        public final Quad[] quads;

        public Cuboid(class_5606.CuboidData d, int textureWidth, int textureHeight) {
            float x1 = d.x() - d.dilation().radiusX, y1 = d.y() - d.dilation().radiusY, z1 = d.z() - d.dilation().radiusZ;
            float x2 = d.x() + d.sizeX() + d.dilation().radiusX;
            float y2 = d.y() + d.sizeY() + d.dilation().radiusY;
            float z2 = d.z() + d.sizeZ() + d.dilation().radiusZ;
            if (d.mirror()) {
                float t = x1;
                x1 = x2;
                x2 = t;
            }
            Vector3f c0 = new Vector3f(x1, y1, z1), c1 = new Vector3f(x2, y1, z1);
            Vector3f c2 = new Vector3f(x2, y2, z1), c3 = new Vector3f(x1, y2, z1);
            Vector3f c4 = new Vector3f(x1, y1, z2), c5 = new Vector3f(x2, y1, z2);
            Vector3f c6 = new Vector3f(x2, y2, z2), c7 = new Vector3f(x1, y2, z2);
            float u = d.u(), v = d.v(), sx = d.sizeX(), sy = d.sizeY(), sz = d.sizeZ();
            float k = u + sz, l = u + sz + sx, m = u + sz + sx + sx, n = u + sz + sx + sz, o = n + sx;
            float q = v + sz, r = v + sz + sy;
            float mx = d.mirror() ? -1 : 1;
            float w = textureWidth, h = textureHeight;
            quads = new Quad[] {
                quad(new Vector3f[] {c5, c4, c0, c1}, k, v, l, q, w, h, d.mirror(), new Vector3f(0, -1, 0)),
                quad(new Vector3f[] {c2, c3, c7, c6}, l, q, m, v, w, h, d.mirror(), new Vector3f(0, 1, 0)),
                quad(new Vector3f[] {c0, c4, c7, c3}, u, q, k, r, w, h, d.mirror(), new Vector3f(-mx, 0, 0)),
                quad(new Vector3f[] {c1, c0, c3, c2}, k, q, l, r, w, h, d.mirror(), new Vector3f(0, 0, -1)),
                quad(new Vector3f[] {c5, c1, c2, c6}, l, q, n, r, w, h, d.mirror(), new Vector3f(mx, 0, 0)),
                quad(new Vector3f[] {c4, c5, c6, c7}, n, q, o, r, w, h, d.mirror(), new Vector3f(0, 0, 1)),
            };
        }

        private static Quad quad(Vector3f[] p, float u1, float v1, float u2, float v2, float w, float h,
                                 boolean mirror, Vector3f normal) {
            float[] us = {u2 / w, u1 / w, u1 / w, u2 / w};
            float[] vs = {v1 / h, v1 / h, v2 / h, v2 / h};
            if (mirror) {
                // reverse the winding so the face still points outwards
                p = new Vector3f[] {p[3], p[2], p[1], p[0]};
                us = new float[] {us[3], us[2], us[1], us[0]};
                vs = new float[] {vs[3], vs[2], vs[1], vs[0]};
            }
            return new Quad(p, us, vs, normal);
        }
    }
}
