/*
 * Persists one flag recording whether the origin structure has been placed, stored as the boolean
 * structurePlaced and fetched through get under KEY. OriginStructurePlacer.placeOriginStructure
 * returns early when the flag is set and sets it only after the template placement reports
 * success, so a failed attempt is tried again on a later call. setStructurePlaced calls method_80
 * on every call, even when the value does not change.
 */
package com.daldavex.a_forbidden_world.world;

import net.minecraft.class_18;
import net.minecraft.class_2487;
import net.minecraft.class_26;
import net.minecraft.class_7225;
import net.minecraft.server.MinecraftServer;

public class OriginStructureState extends class_18 {

    private static final String KEY = "a_forbidden_world_origin_structure";

    /**
     * A fresh state, made when no saved one exists, starts false.
     */
    private boolean structurePlaced = false;

    public boolean isStructurePlaced() {
        return structurePlaced;
    }

    public void setStructurePlaced(boolean placed) {
        this.structurePlaced = placed;
        this.method_80();
    }

    @Override
    public class_2487 method_75(class_2487 nbt, class_7225.class_7874 registries) {
        nbt.method_10556("structurePlaced", structurePlaced);
        return nbt;
    }

    public static OriginStructureState fromNbt(class_2487 nbt, class_7225.class_7874 registries) {
        OriginStructureState state = new OriginStructureState();
        state.structurePlaced = nbt.method_10577("structurePlaced");
        return state;
    }

    // Use the 3-parameter Type constructor (constructor, deserializer, data fix type)
    // Pass null for the data fix type since we don't need data migration
    private static final class_18.class_8645<OriginStructureState> TYPE =
            new class_18.class_8645<>(
                    OriginStructureState::new,
                    OriginStructureState::fromNbt,
                    null
            );

    public static OriginStructureState get(MinecraftServer server) {
        class_26 manager =
                server.method_30002().method_17983();

        return manager.method_17924(
                TYPE,
                KEY
        );
    }
}
