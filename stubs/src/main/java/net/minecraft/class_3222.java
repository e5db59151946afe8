// Stand-in for Minecraft's ServerPlayerEntity (class_3222): a player on the server with its handlers, spawn point and cross-world teleport.
package net.minecraft;

import java.util.Set;

import net.minecraft.server.MinecraftServer;

public class class_3222 extends class_1657 {
    private final MinecraftServer server;
    public class_3225 field_13974; // interactionManager
    public class_3244 field_13987; // networkHandler
    private class_2338 spawnPointPosition;
    private class_5321<class_1937> spawnPointDimension = class_1937.field_25179;

    public class_3222(MinecraftServer server, class_3218 world, String name) {
        super(world, name);
        this.server = server;
        this.field_13974 = new class_3225(this);
        this.field_13987 = new class_3244(server, this);
    }

    @Override
    public MinecraftServer method_5682() {
        return server;
    }

    // teleport: moves this same player object into the target world at the spot.
    public void method_14251(class_3218 world, double x, double y, double z, float yaw, float pitch) {
        method_48105(world, x, y, z, Set.of(), yaw, pitch);
    }

    // getSpawnPointPosition: the set respawn point, or null when none.
    public class_2338 method_26280() {
        return spawnPointPosition;
    }

    public class_5321<class_1937> method_26281() {
        return spawnPointDimension;
    }

    // Host (respawn): what carries over from the old player object. After a death only identity,
    // game mode and spawn point; when still alive (returning from the End) also inventory,
    // health and effects.
    public void copyFrom(class_3222 old, boolean alive) {
        setUuid(old.method_5667());
        setCreative(old.method_7337());
        setSpawnPoint(old.method_26281(), old.method_26280());
        if (alive) {
            for (int i = 0; i < old.method_31548().method_5439(); i++) {
                method_31548().setStack(i, old.method_31548().method_5438(i));
            }
            method_31548().selectedSlot = old.method_31548().selectedSlot;
            setHealth(old.getHealth());
            for (class_1293 effect : old.getStatusEffects()) {
                method_6092(new class_1293(effect));
            }
        }
    }

    public void setSpawnPoint(class_5321<class_1937> dimension, class_2338 pos) {
        this.spawnPointDimension = dimension == null ? class_1937.field_25179 : dimension;
        this.spawnPointPosition = pos;
    }
}
