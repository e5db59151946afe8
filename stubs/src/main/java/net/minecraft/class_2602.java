// Stand-in for Minecraft's ClientPlayPacketListener (class_2602): the listener type of play packets.
package net.minecraft;

public interface class_2602 {
}
