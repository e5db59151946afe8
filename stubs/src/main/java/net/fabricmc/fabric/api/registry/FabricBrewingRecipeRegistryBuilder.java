// Stand-in for Fabric API's FabricBrewingRecipeRegistryBuilder: BUILD is fired with the brewing registry builder.
package net.fabricmc.fabric.api.registry;

import net.fabricmc.fabric.api.event.Event;
import net.minecraft.class_1845;

public interface FabricBrewingRecipeRegistryBuilder {
    Event<BuildCallback> BUILD = Event.of(list -> builder -> {
        for (BuildCallback l : list) l.build(builder);
    });

    @FunctionalInterface
    interface BuildCallback {
        void build(class_1845.class_9665 builder);
    }
}
