// Stand-in for Minecraft's EntityLike (class_5568): only what this mod calls.
package net.minecraft;

import java.util.UUID;

public interface class_5568 {
    UUID method_5667();

    class_238 method_5829();

    class_2338 method_24515();
}
