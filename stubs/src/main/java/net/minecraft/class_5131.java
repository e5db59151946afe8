// Stand-in for Minecraft's AttributeContainer (class_5131): an entity's current attribute base values.
package net.minecraft;

import java.util.LinkedHashMap;
import java.util.Map;

public class class_5131 {
    private final Map<class_6880<class_1320>, Double> values = new LinkedHashMap<>();

    public class_5131(class_5132 defaults) {
        if (defaults != null) {
            values.putAll(defaults.getValues());
        }
    }

    // The base value, or the attribute's own default when the entity has none set.
    public double getValue(class_6880<class_1320> attribute) {
        Double v = values.get(attribute);
        return v != null ? v : attribute.comp_349().getDefaultValue();
    }
}
