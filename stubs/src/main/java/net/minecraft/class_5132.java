// Stand-in for Minecraft's DefaultAttributeContainer (class_5132): base values per attribute, built by its Builder.
package net.minecraft;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

public class class_5132 {
    /**
     * Holds only a plain base value per attribute, where Minecraft's container holds full
     * attribute instances.
     */
    private final Map<class_6880<class_1320>, Double> values;

    public class_5132(Map<class_6880<class_1320>, Double> values) {
        this.values = Collections.unmodifiableMap(new LinkedHashMap<>(values));
    }

    public Map<class_6880<class_1320>, Double> getValues() {
        return values;
    }

    public static class class_5133 {
        private final Map<class_6880<class_1320>, Double> values = new LinkedHashMap<>();

        public class_5133 add(class_6880<class_1320> attribute) {
            return method_26868(attribute, attribute.comp_349().getDefaultValue());
        }

        public class_5133 method_26868(class_6880<class_1320> attribute, double baseValue) {
            values.put(attribute, baseValue);
            return this;
        }

        public class_5132 build() {
            return new class_5132(values);
        }
    }
}
