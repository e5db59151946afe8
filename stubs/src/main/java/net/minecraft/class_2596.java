// Stand-in for Minecraft's Packet (class_2596): something a server sends; here it is only recorded.
package net.minecraft;

public interface class_2596<T> {
}
