/*
 * Checks where a player is put back after dying. Each test starts a server in a temporary folder
 * and places a player at (7.5, 30, -4.5) in a chosen world. It deals 1000 generic damage to the
 * player and then respawns them. In the forbidden dimension, the new player must be in that world
 * and its player list, at (0.5, 120, 0.5) and standing on its ground. In the overworld, the
 * respawn stays at (0.5, 64, 0.5).
 */
package com.daldavex.a_forbidden_world.altar;

import static org.junit.jupiter.api.Assertions.*;

import java.nio.file.Path;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import com.daldavex.a_forbidden_world.event.ForbiddenRespawnHandler;

import net.fabricmc.loader.impl.StandInServer;
import net.minecraft.class_243;
import net.minecraft.class_3218;
import net.minecraft.class_3222;
import net.minecraft.server.MinecraftServer;

/** J21: a player who dies in the forbidden dimension respawns there at (0.5, 120, 0.5), on the ground. */
class ForbiddenRespawnTest {
    @TempDir
    Path dir;
    MinecraftServer server;

    @BeforeEach
    void start() {
        server = StandInServer.start(dir.resolve("world"), false);
    }

    /**
     * Shared by both tests: the 1000 damage must both be accepted and leave the player dead before
     * respawnPlayer is asked for the replacement, whose world and position the tests then read.
     */
    class_3222 dieAndRespawn(class_3218 world) {
        class_3222 player = server.addPlayer("Steve", world);
        player.setPos(7.5, 30, -4.5);
        assertTrue(player.method_5643(world.method_48963().generic(), 1000f));
        assertTrue(player.isDead());
        return server.respawnPlayer(player);
    }

    @Test
    void deathInTheForbiddenDimensionRespawnsThere() {
        class_3218 forbidden = server.method_3847(ForbiddenRespawnHandler.FORBIDDEN_DIMENSION);
        class_3222 respawned = dieAndRespawn(forbidden);

        // assertSame demands the very world instance the player died in; the next line also
        // requires the player to be listed among that world's players, not only pointed at it.
        assertSame(forbidden, respawned.method_37908());
        assertTrue(forbidden.method_18456().contains(respawned));
        assertEquals(new class_243(0.5, 120, 0.5), respawned.method_19538());
        ForbiddenPortalTest.assertStandsOnTheForbiddenGround(respawned);
    }

    @Test
    void deathElsewhereKeepsTheUsualRespawn() {
        class_3218 overworld = server.method_30002();
        class_3222 respawned = dieAndRespawn(overworld);

        assertSame(overworld, respawned.method_37908());
        assertEquals(new class_243(0.5, 64, 0.5), respawned.method_19538());
    }
}
