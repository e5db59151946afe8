/*
 * Keeps a persisted per-player seed count, keyed by UUID and capped at MAX_SEEDS, as saved data
 * fetched with get. addSeed and consumeSeed change a count by one and call method_80 only when
 * they succeed. method_75 writes the map as a list of player/count compounds under seedCarriers,
 * and fromNbt rebuilds the map from that list.
 */
package com.daldavex.a_forbidden_world.world;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

import net.minecraft.class_18;
import net.minecraft.class_2487;
import net.minecraft.class_2499;
import net.minecraft.class_7225;
import net.minecraft.server.MinecraftServer;

public class AshWeedSeedState extends class_18 {

    private static final String KEY = "a_forbidden_world_ash_weed_seeds";

    public static final int MAX_SEEDS = 5;

    // Player UUID → number of seeds
    private final Map<UUID, Integer> seedCounts = new HashMap<>();

    public int getSeeds(UUID playerId) {
        return seedCounts.getOrDefault(playerId, 0);
    }

    /**
     * Returns false at the cap without changing anything: a player at 5 stays at 5, and one at 4
     * goes to 5.
     */
    public boolean addSeed(UUID playerId) {
        int current = getSeeds(playerId);
        if (current >= MAX_SEEDS) return false;

        seedCounts.put(playerId, current + 1);
        method_80();
        return true;
    }

    public boolean consumeSeed(UUID playerId) {
        int current = getSeeds(playerId);
        if (current <= 0) return false;

        // Removes the entry at one rather than storing zero, so emptied players drop out of the
        // saved list; getSeeds still reports 0 for them.
        if (current == 1) {
            seedCounts.remove(playerId);
        } else {
            seedCounts.put(playerId, current - 1);
        }

        method_80();
        return true;
    }

    @Override
    public class_2487 method_75(class_2487 nbt, class_7225.class_7874 registries) {
        class_2499 list = new class_2499();

        for (Map.Entry<UUID, Integer> entry : seedCounts.entrySet()) {
            class_2487 entryNbt = new class_2487();
            entryNbt.method_25927("player", entry.getKey());
            entryNbt.method_10569("count", entry.getValue());
            list.add(entryNbt);
        }

        nbt.method_10566("seedCarriers", list);
        return nbt;
    }

    public static AshWeedSeedState fromNbt(class_2487 nbt, class_7225.class_7874 registries) {
        AshWeedSeedState state = new AshWeedSeedState();

        class_2499 list = nbt.method_10554("seedCarriers", 10); // 10 = compound tag
        for (int i = 0; i < list.size(); i++) {
            class_2487 entryNbt = list.method_10602(i);

            UUID playerId = entryNbt.method_25926("player");
            int count = entryNbt.method_10550("count");

            // A UUID listed twice keeps its last count.
            state.seedCounts.put(playerId, count);
        }

        return state;
    }

    private static final class_18.class_8645<AshWeedSeedState> TYPE =
            new class_18.class_8645<>(
                    AshWeedSeedState::new,
                    AshWeedSeedState::fromNbt,
                    null
            );

    /**
     * Looks the state up under KEY through the same manager chain as OriginStructureState.get;
     * TYPE supplies the constructor for a new state and fromNbt for a saved one.
     */
    public static AshWeedSeedState get(MinecraftServer server) {
        return server.method_30002()
                .method_17983()
                .method_17924(TYPE, KEY);
    }
}
