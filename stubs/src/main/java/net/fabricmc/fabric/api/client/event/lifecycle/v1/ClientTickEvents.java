// Stand-in for Fabric API's ClientTickEvents: fired by MinecraftClient.clientTick().
package net.fabricmc.fabric.api.client.event.lifecycle.v1;

import net.fabricmc.fabric.api.event.Event;
import net.minecraft.class_310;

/**
 * Only the two client-tick events here; Fabric API also has world-tick events.
 */
public final class ClientTickEvents {
    private ClientTickEvents() {
    }

    public static final Event<StartTick> START_CLIENT_TICK = Event.of(list -> client -> {
        for (StartTick l : list) l.onStartTick(client);
    });

    public static final Event<EndTick> END_CLIENT_TICK = Event.of(list -> client -> {
        for (EndTick l : list) l.onEndTick(client);
    });

    @FunctionalInterface
    public interface StartTick {
        void onStartTick(class_310 client);
    }

    @FunctionalInterface
    public interface EndTick {
        void onEndTick(class_310 client);
    }
}
