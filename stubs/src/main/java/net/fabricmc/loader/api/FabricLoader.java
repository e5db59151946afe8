// Stand-in for Fabric Loader's FabricLoader: the environment the stand-in host was started as.
package net.fabricmc.loader.api;

import java.nio.file.Path;
import java.nio.file.Paths;

import net.fabricmc.api.EnvType;

public final class FabricLoader {
    private static final FabricLoader INSTANCE = new FabricLoader();

    private volatile EnvType environmentType = EnvType.SERVER;
    private volatile Path gameDir = Paths.get("run");

    private FabricLoader() {
    }

    public static FabricLoader getInstance() {
        return INSTANCE;
    }

    public EnvType getEnvironmentType() {
        return environmentType;
    }

    // Host side: set by StandInServer before the entrypoints run.
    public void setEnvironmentType(EnvType type) {
        this.environmentType = type;
    }

    public void setGameDir(Path dir) {
        this.gameDir = dir;
    }
}
