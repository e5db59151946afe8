// Stand-in for Minecraft's RaycastContext (class_3959): a ray walked block by block against block shapes.
package net.minecraft;

/**
 * Unlike Minecraft, where RaycastContext only holds the ray and BlockView.raycast walks it, this
 * stub walks the blocks itself in raycast. It tests each block's shape box by box and returns the
 * first block that yields a hit.
 */
public class class_3959 {
    public final class_243 start;
    public final class_243 end;
    public final class_3960 shapeType;
    public final class_242 fluidHandling;
    public final class_3726 shapeContext;

    public class_3959(class_243 start, class_243 end, class_3960 shapeType, class_242 fluidHandling, class_1297 entity) {
        this.start = start;
        this.end = end;
        this.shapeType = shapeType;
        this.fluidHandling = fluidHandling;
        this.shapeContext = entity == null ? class_3726.absent() : class_3726.of(entity);
    }

    // ShapeType
    public enum class_3960 {
        COLLIDER,
        field_17559 // OUTLINE
    }

    // FluidHandling
    public enum class_242 {
        field_1348, // NONE
        ANY
    }

    private class_265 shapeAt(class_1922 world, class_2680 state, class_2338 pos) {
        if (state.method_26215()) return class_259.method_1073();
        class_2248 block = state.method_26204();
        class_265 shape = shapeType == class_3960.COLLIDER
                ? block.method_9549(state, world, pos, shapeContext)
                : block.method_9530(state, world, pos, shapeContext);
        if (fluidHandling != class_242.field_1348) {
            class_3610 fluid = state.method_26227();
            if (!fluid.method_15769() && (fluidHandling == class_242.ANY || fluid.method_15771())) {
                // A fluid counts here as a full cube merged into the block's shape. Minecraft
                // instead tests the fluid's own level-dependent shape separately and keeps the
                // nearer of the two hits.
                shape = class_259.union(shape, class_259.method_1077());
            }
        }
        return shape;
    }

    // Walks the blocks the segment crosses, nearest first; the first shape hit wins.
    public class_3965 raycast(class_1922 world) {
        double sx = start.field_1352, sy = start.field_1351, sz = start.field_1350;
        double dx = end.field_1352 - sx, dy = end.field_1351 - sy, dz = end.field_1350 - sz;
        int x = (int) Math.floor(sx), y = (int) Math.floor(sy), z = (int) Math.floor(sz);
        int stepX = dx > 0 ? 1 : dx < 0 ? -1 : 0;
        int stepY = dy > 0 ? 1 : dy < 0 ? -1 : 0;
        int stepZ = dz > 0 ? 1 : dz < 0 ? -1 : 0;
        double tDeltaX = stepX == 0 ? Double.MAX_VALUE : Math.abs(1 / dx);
        double tDeltaY = stepY == 0 ? Double.MAX_VALUE : Math.abs(1 / dy);
        double tDeltaZ = stepZ == 0 ? Double.MAX_VALUE : Math.abs(1 / dz);
        double tMaxX = stepX == 0 ? Double.MAX_VALUE : ((stepX > 0 ? x + 1 - sx : sx - x) * tDeltaX);
        double tMaxY = stepY == 0 ? Double.MAX_VALUE : ((stepY > 0 ? y + 1 - sy : sy - y) * tDeltaY);
        double tMaxZ = stepZ == 0 ? Double.MAX_VALUE : ((stepZ > 0 ? z + 1 - sz : sz - z) * tDeltaZ);
        // After 10000 block steps the walk gives up and reports a miss, a limit Minecraft's block
        // traversal does not have.
        for (int guard = 0; guard < 10000; guard++) {
            class_2338 pos = new class_2338(x, y, z);
            class_2680 state = world.method_8320(pos);
            class_3965 hit = hitShape(shapeAt(world, state, pos), pos, sx, sy, sz, dx, dy, dz);
            if (hit != null) return hit;
            double next = Math.min(tMaxX, Math.min(tMaxY, tMaxZ));
            if (next > 1) break;
            if (tMaxX == next) { x += stepX; tMaxX += tDeltaX; }
            else if (tMaxY == next) { y += stepY; tMaxY += tDeltaY; }
            else { z += stepZ; tMaxZ += tDeltaZ; }
        }
        class_2350 side = facing(-dx, -dy, -dz);
        return class_3965.createMissed(end, side, class_2338.ofFloored(end.field_1352, end.field_1351, end.field_1350));
    }

    private static class_2350 facing(double x, double y, double z) {
        double ax = Math.abs(x), ay = Math.abs(y), az = Math.abs(z);
        if (ax >= ay && ax >= az) return x > 0 ? class_2350.field_11034 : class_2350.field_11039;
        if (ay >= az) return y > 0 ? class_2350.field_11036 : class_2350.field_11033;
        return z > 0 ? class_2350.field_11035 : class_2350.field_11043;
    }

    // Slab test of the segment against each box of the shape (moved to pos).
    private static class_3965 hitShape(class_265 shape, class_2338 pos, double sx, double sy, double sz, double dx, double dy, double dz) {
        if (shape == null || shape.isEmpty()) return null;
        double bestT = Double.MAX_VALUE;
        class_2350 bestSide = null;
        boolean inside = false;
        for (class_238 b : shape.offsetBoxes(pos)) {
            double tMin = 0, tMax = 1;
            class_2350 side = null;
            double[] s = {sx, sy, sz}, d = {dx, dy, dz}, mn = {b.minX, b.minY, b.minZ}, mx = {b.maxX, b.maxY, b.maxZ};
            class_2350[][] faces = {{class_2350.field_11039, class_2350.field_11034}, {class_2350.field_11033, class_2350.field_11036}, {class_2350.field_11043, class_2350.field_11035}};
            boolean ok = true;
            for (int a = 0; a < 3 && ok; a++) {
                if (Math.abs(d[a]) < 1e-12) {
                    if (s[a] < mn[a] || s[a] > mx[a]) ok = false;
                    continue;
                }
                double t1 = (mn[a] - s[a]) / d[a], t2 = (mx[a] - s[a]) / d[a];
                class_2350 enter = d[a] > 0 ? faces[a][0] : faces[a][1];
                if (t1 > t2) { double t = t1; t1 = t2; t2 = t; }
                if (t1 > tMin) { tMin = t1; side = enter; }
                tMax = Math.min(tMax, t2);
                if (tMin > tMax) ok = false;
            }
            if (ok && tMin < bestT) {
                bestT = tMin;
                bestSide = side;
                inside = side == null;
            }
        }
        if (bestT == Double.MAX_VALUE) return null;
        if (bestSide == null) bestSide = facing(-dx, -dy, -dz);
        class_243 hitPos = new class_243(sx + dx * bestT, sy + dy * bestT, sz + dz * bestT);
        return new class_3965(hitPos, bestSide, pos, inside);
    }
}
