// Stand-in for Fabric API's FabricDataGenerator: collects the providers a datagen entrypoint adds (none for this mod).
package net.fabricmc.fabric.api.datagen.v1;

import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class FabricDataGenerator {
    private final Path outputDir;
    private final String modId;
    private final List<Object> providers = new ArrayList<>();

    public FabricDataGenerator(Path outputDir, String modId) {
        this.outputDir = outputDir;
        this.modId = modId;
    }

    public Path getModOutputDir() {
        return outputDir;
    }

    public String getModId() {
        return modId;
    }

    // Host side: what the entrypoint registered.
    public List<Object> providers() {
        return Collections.unmodifiableList(providers);
    }
}
