// Stand-in for Fabric API's ServerTickEvents: fired by MinecraftServer.tick() around each server and world tick.
package net.fabricmc.fabric.api.event.lifecycle.v1;

import net.fabricmc.fabric.api.event.Event;
import net.minecraft.class_3218;
import net.minecraft.server.MinecraftServer;

public final class ServerTickEvents {
    private ServerTickEvents() {
    }

    public static final Event<StartTick> START_SERVER_TICK = Event.of(list -> server -> {
        for (StartTick l : list) l.onStartTick(server);
    });

    public static final Event<EndTick> END_SERVER_TICK = Event.of(list -> server -> {
        for (EndTick l : list) l.onEndTick(server);
    });

    public static final Event<StartWorldTick> START_WORLD_TICK = Event.of(list -> world -> {
        for (StartWorldTick l : list) l.onStartTick(world);
    });

    public static final Event<EndWorldTick> END_WORLD_TICK = Event.of(list -> world -> {
        for (EndWorldTick l : list) l.onEndTick(world);
    });

    @FunctionalInterface
    public interface StartTick {
        void onStartTick(MinecraftServer server);
    }

    @FunctionalInterface
    public interface EndTick {
        void onEndTick(MinecraftServer server);
    }

    @FunctionalInterface
    public interface StartWorldTick {
        void onStartTick(class_3218 world);
    }

    @FunctionalInterface
    public interface EndWorldTick {
        void onEndTick(class_3218 world);
    }
}
