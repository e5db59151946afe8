// Stand-in for Minecraft's SimpleOption (class_7172): a named option holding one value.
package net.minecraft;

public class class_7172<T> {
    private T value;

    public class_7172(String key, T defaultValue) {
        this.value = defaultValue;
    }

    // getValue
    public T method_41753() {
        return value;
    }
}
