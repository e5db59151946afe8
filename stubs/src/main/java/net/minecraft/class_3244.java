// Stand-in for Minecraft's ServerPlayNetworkHandler (class_3244): a player's connection, recording packets.
package net.minecraft;

import net.minecraft.server.MinecraftServer;

public class class_3244 extends class_8609 implements class_5629 {
    public class_3244(MinecraftServer server, class_3222 player) {
        super(server);
    }

    @Override
    public void method_14364(class_2596<?> packet) { super.method_14364(packet); }
}
