// Stand-in for Minecraft's Screen (class_437): a titled screen the client can open.
package net.minecraft;

public abstract class class_437 {
}
