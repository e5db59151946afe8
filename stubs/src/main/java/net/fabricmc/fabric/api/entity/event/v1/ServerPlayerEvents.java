// Stand-in for Fabric API's ServerPlayerEvents: fired by MinecraftServer.respawnPlayer after a player respawns.
package net.fabricmc.fabric.api.entity.event.v1;

import net.fabricmc.fabric.api.event.Event;
import net.minecraft.class_3222;

/**
 * Only AFTER_RESPAWN here; Fabric API also has COPY_FROM and other player events.
 */
public final class ServerPlayerEvents {
    private ServerPlayerEvents() {
    }

    public static final Event<AfterRespawn> AFTER_RESPAWN = Event.of(list -> (oldPlayer, newPlayer, alive) -> {
        for (AfterRespawn l : list) l.afterRespawn(oldPlayer, newPlayer, alive);
    });

    @FunctionalInterface
    public interface AfterRespawn {
        void afterRespawn(class_3222 oldPlayer, class_3222 newPlayer, boolean alive);
    }
}
