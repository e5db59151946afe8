// Stand-in for Minecraft's ServerChunkManager (class_3215): records blocks marked for resending.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;

public class class_3215 {
    public final List<class_2338> markedForUpdate = new ArrayList<>();

    public class_3215(class_3218 world) { }

    // markForUpdate
    public void method_14128(class_2338 pos) { markedForUpdate.add(pos.method_10062()); }
}
