// Stand-in for Fabric API's ServerLifecycleEvents: fired by StandInServer as the server starts and stops.
package net.fabricmc.fabric.api.event.lifecycle.v1;

import net.fabricmc.fabric.api.event.Event;
import net.minecraft.server.MinecraftServer;

/**
 * Only the four start and stop events here; Fabric API also has data pack reload events.
 */
public final class ServerLifecycleEvents {
    private ServerLifecycleEvents() {
    }

    public static final Event<ServerStarting> SERVER_STARTING = Event.of(list -> server -> {
        for (ServerStarting l : list) l.onServerStarting(server);
    });

    public static final Event<ServerStarted> SERVER_STARTED = Event.of(list -> server -> {
        for (ServerStarted l : list) l.onServerStarted(server);
    });

    public static final Event<ServerStopping> SERVER_STOPPING = Event.of(list -> server -> {
        for (ServerStopping l : list) l.onServerStopping(server);
    });

    public static final Event<ServerStopped> SERVER_STOPPED = Event.of(list -> server -> {
        for (ServerStopped l : list) l.onServerStopped(server);
    });

    @FunctionalInterface
    public interface ServerStarting {
        void onServerStarting(MinecraftServer server);
    }

    @FunctionalInterface
    public interface ServerStarted {
        void onServerStarted(MinecraftServer server);
    }

    @FunctionalInterface
    public interface ServerStopping {
        void onServerStopping(MinecraftServer server);
    }

    @FunctionalInterface
    public interface ServerStopped {
        void onServerStopped(MinecraftServer server);
    }
}
