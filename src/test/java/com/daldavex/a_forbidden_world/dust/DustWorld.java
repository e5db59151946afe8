/*
 * Before each test, starts a server on a fresh temporary world, takes the world from method_30002
 * and adds one player to it. Subclasses use these fields and advance time with ticks.
 */
package com.daldavex.a_forbidden_world.dust;

import java.nio.file.Path;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.io.TempDir;

import net.fabricmc.loader.impl.StandInServer;
import net.minecraft.class_3218;
import net.minecraft.class_3222;
import net.minecraft.server.MinecraftServer;

/** A started server, its overworld and a player in it. */
abstract class DustWorld {
    @TempDir
    Path dir;
    MinecraftServer server;
    class_3218 world;
    class_3222 player;

    @BeforeEach
    void startServer() {
        server = StandInServer.start(dir.resolve("world"), false);
        world = server.method_30002();
        player = server.addPlayer("Steve", world);
    }

    /**
     * Runs n server ticks in a row; n of 0 runs none.
     */
    void ticks(int n) {
        for (int i = 0; i < n; i++) server.tick();
    }
}
