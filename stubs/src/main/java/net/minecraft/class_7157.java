// Stand-in for Minecraft's CommandRegistryAccess (class_7157): the registries handed to command registration.
package net.minecraft;

public class class_7157 {
    public class_7157(class_7225.class_7874 registries) {
    }
}
