// Stand-in for Minecraft's PersistentStateManager (class_26): saved data kept as NBT files in the world folder.
package net.minecraft;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.LinkedHashMap;
import java.util.Map;

public class class_26 {
    private final Path directory;
    private final class_7225.class_7874 registries;
    private final Map<String, class_18> loaded = new LinkedHashMap<>();

    public class_26(Path directory, class_7225.class_7874 registries) {
        this.directory = directory;
        this.registries = registries;
    }

    public Path fileFor(String id) { return directory.resolve(id + ".dat"); }

    // getOrCreate: the loaded state, else the one saved in <id>.dat, else a new one
    @SuppressWarnings("unchecked")
    public synchronized <T extends class_18> T method_17924(class_18.class_8645<T> type, String id) {
        class_18 state = loaded.get(id);
        if (state == null) {
            state = read(type, id);
            if (state == null) state = type.constructor.get();
            loaded.put(id, state);
        }
        return (T) state;
    }

    private <T extends class_18> T read(class_18.class_8645<T> type, String id) {
        Path file = fileFor(id);
        if (!Files.isRegularFile(file)) return null;
        try {
            class_2487 root = class_2507.readCompressed(file, class_2505.method_53898());
            // The data compound is deserialized as stored; the game first upgrades older saved
            // data with its data fixer.
            return type.deserializer.apply(root.getCompound("data"), registries);
        } catch (IOException | RuntimeException e) {
            System.err.println("[stand-in] cannot read saved data " + file + ": " + e);
            return null;
        }
    }

    // writes every dirty state to <id>.dat as {data: ..., DataVersion: 3955}
    public synchronized void save() {
        for (Map.Entry<String, class_18> e : loaded.entrySet()) {
            class_18 state = e.getValue();
            if (!state.isDirty()) continue;
            class_2487 root = new class_2487();
            root.method_10566("data", state.method_75(new class_2487(), registries));
            root.method_10569("DataVersion", 3955);
            try {
                Files.createDirectories(directory);
                class_2507.writeCompressed(root, fileFor(e.getKey()));
                state.setDirty(false);
            } catch (IOException ex) {
                System.err.println("[stand-in] cannot save " + fileFor(e.getKey()) + ": " + ex);
            }
        }
    }
}
