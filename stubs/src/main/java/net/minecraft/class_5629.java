// Stand-in for Minecraft's PlayerAssociatedNetworkHandler (class_5629): a handler bound to one player.
package net.minecraft;

public interface class_5629 {
    // sendPacket
    void method_14364(class_2596<?> packet);
}
