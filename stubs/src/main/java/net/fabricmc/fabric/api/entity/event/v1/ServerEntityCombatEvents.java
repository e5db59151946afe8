// Stand-in for Fabric API's ServerEntityCombatEvents: fired when an entity kills a living entity on the server.
package net.fabricmc.fabric.api.entity.event.v1;

import net.fabricmc.fabric.api.event.Event;
import net.minecraft.class_1297;
import net.minecraft.class_1309;
import net.minecraft.class_3218;

public final class ServerEntityCombatEvents {
    private ServerEntityCombatEvents() {
    }

    public static final Event<AfterKilledOtherEntity> AFTER_KILLED_OTHER_ENTITY = Event.of(list -> (world, entity, killedEntity) -> {
        for (AfterKilledOtherEntity l : list) l.afterKilledOtherEntity(world, entity, killedEntity);
    });

    @FunctionalInterface
    public interface AfterKilledOtherEntity {
        void afterKilledOtherEntity(class_3218 world, class_1297 entity, class_1309 killedEntity);
    }
}
