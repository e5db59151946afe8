// Stand-in for Minecraft's ComponentType (class_9331): a typed key for an item stack's data components.
package net.minecraft;

public final class class_9331<T> {
    private final String id;

    public class_9331(String id) {
        this.id = id;
    }

    @Override
    public String toString() {
        return id;
    }
}
