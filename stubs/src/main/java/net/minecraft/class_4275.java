// Stand-in for Minecraft's Stainable (class_4275): a block that colours beacon beams.
package net.minecraft;

public interface class_4275 {
    class_1767 method_10622();
}
