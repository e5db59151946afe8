// Stand-in for Fabric API's WorldRenderEvents: END is fired by MinecraftClient.renderFrame() once the world is drawn.
package net.fabricmc.fabric.api.client.rendering.v1;

import net.fabricmc.fabric.api.event.Event;

public final class WorldRenderEvents {
    private WorldRenderEvents() {
    }

    public static final Event<End> END = Event.of(list -> context -> {
        for (End l : list) l.onEnd(context);
    });

    @FunctionalInterface
    public interface End {
        void onEnd(WorldRenderContext context);
    }
}
