// Stand-in for Minecraft's CommandRegistryAccess (class_7157): the registries handed to command registration.
package net.minecraft;

public class class_7157 {
    private final class_7225.class_7874 registries;

    public class_7157(class_7225.class_7874 registries) {
        this.registries = registries;
    }

    // Host side: the registry lookup commands may read (null when the host has none).
    public class_7225.class_7874 registries() {
        return registries;
    }
}
