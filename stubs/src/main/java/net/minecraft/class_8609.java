// Stand-in for Minecraft's ServerCommonNetworkHandler (class_8609): records every packet sent.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;
import net.minecraft.server.MinecraftServer;

public abstract class class_8609 {
    public final List<class_2596<?>> sentPackets = new ArrayList<>();

    protected class_8609(MinecraftServer server) { }

    // sendPacket
    public void method_14364(class_2596<?> packet) { sentPackets.add(packet); }
}
