// Stand-in for Minecraft's VoxelShape (class_265): a union of boxes in block-local 0..1 units.
package net.minecraft;

import java.util.List;

public class class_265 {
    private final List<class_238> boxes;

    public class_265(List<class_238> boxes) { this.boxes = List.copyOf(boxes); }

    public List<class_238> getBoundingBoxes() { return boxes; }

    public boolean isEmpty() { return boxes.isEmpty(); }

    /** The boxes moved to a block position, in world units. */
    public List<class_238> offsetBoxes(class_2338 pos) {
        return boxes.stream().map(b -> b.offset(pos.method_10263(), pos.method_10264(), pos.method_10260())).toList();
    }

    @Override
    public String toString() { return "shape" + boxes; }
}
