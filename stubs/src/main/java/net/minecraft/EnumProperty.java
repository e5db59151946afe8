// Stand-in for Minecraft's EnumProperty: a property over an enum's constants (host-side, the mod does not name it).
package net.minecraft;

import java.util.List;
import java.util.Locale;

public class EnumProperty<E extends Enum<E>> extends class_2769<E> {
    private final List<E> values;

    protected EnumProperty(String name, Class<E> type, List<E> values) {
        super(name, type);
        this.values = List.copyOf(values);
    }

    public static <E extends Enum<E>> EnumProperty<E> of(String name, Class<E> type) {
        return new EnumProperty<>(name, type, List.of(type.getEnumConstants()));
    }

    @Override
    public List<E> getValues() { return values; }

    @Override
    public String name(E value) { return value.name().toLowerCase(Locale.ROOT); }
}
