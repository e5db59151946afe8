// Stand-in for Minecraft's StructureTemplateManager (class_3485): templates from data/<ns>/structure/<path>.nbt.
package net.minecraft;

import java.io.IOException;
import java.io.InputStream;
import java.util.HashMap;
import java.util.Map;
import java.util.Optional;

public class class_3485 {
    private final Map<class_2960, Optional<class_3499>> templates = new HashMap<>();

    // getTemplate: cached; read from the classpath in the 1.21 folder name "structure"
    public Optional<class_3499> method_15094(class_2960 id) {
        return templates.computeIfAbsent(id, this::load);
    }

    private Optional<class_3499> load(class_2960 id) {
        String path = "data/" + id.method_12836() + "/structure/" + id.method_12832() + ".nbt";
        // Only the classpath is searched; vanilla looks in generated files and loaded data packs
        // through the resource manager.
        try (InputStream in = class_3485.class.getClassLoader().getResourceAsStream(path)) {
            if (in == null) return Optional.empty();
            class_3499 template = new class_3499();
            template.method_15183(class_5455.INSTANCE.method_46762(class_7924.field_41254), class_2507.method_10629(in, class_2505.method_53898()));
            return Optional.of(template);
        } catch (IOException e) {
            return Optional.empty();
        }
    }
}
