// Stand-in for Minecraft's DirectionProperty (class_2753): a property over some directions.
package net.minecraft;

import java.util.List;

public class class_2753 extends class_2769<class_2350> {
    private final List<class_2350> values;

    protected class_2753(String name, List<class_2350> values) {
        super(name, class_2350.class);
        this.values = List.copyOf(values);
    }

    public static class_2753 of(String name, class_2350... dirs) { return new class_2753(name, List.of(dirs)); }

    @Override
    public List<class_2350> getValues() { return values; }

    @Override
    public String name(class_2350 value) { return value.method_10151(); }
}
