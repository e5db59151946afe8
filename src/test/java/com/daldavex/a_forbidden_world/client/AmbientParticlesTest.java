/*
 * Checks that the client adds falling ash particles around its player only while the world is the
 * forbidden dimension, and only on every second rendered frame. join() is shared with the other
 * client tests as the way to put a fresh world and player into the reset client.
 */
package com.daldavex.a_forbidden_world.client;

import static org.junit.jupiter.api.Assertions.*;

import java.nio.file.Path;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import net.fabricmc.loader.impl.StandInServer;
import net.minecraft.class_1937;
import net.minecraft.class_2960;
import net.minecraft.class_310;
import net.minecraft.class_5321;
import net.minecraft.class_638;
import net.minecraft.class_746;
import net.minecraft.class_7924;

/** J46: ash falls around the player every other frame, only in the forbidden dimension. */
class AmbientParticlesTest {
    @TempDir
    Path dir;

    // A client in a fresh world of that dimension, its player at (0.5, 64, 0.5).
    static class_638 join(class_310 client, class_5321<class_1937> key) {
        // Each call builds a new client world, so its particle list starts empty.
        class_638 world = new class_638(key, 1L);
        class_746 player = new class_746(world, "Steve");
        player.setPos(0.5, 64, 0.5);
        client.joinWorld(world, player);
        return world;
    }

    @Test
    void ashFallsEveryOtherFrameOnlyInTheForbiddenDimension() {
        StandInServer.start(dir.resolve("world"), true);
        class_310 client = class_310.reset();
        class_638 overworld = join(client, class_1937.field_25179);
        // Four overworld frames would include two of the adding frames, and still none may add
        // ash.
        for (int i = 0; i < 4; i++) client.renderFrame(0.0f);
        assertTrue(overworld.particles.isEmpty());

        class_638 forbidden = join(client, class_5321.method_29179(class_7924.field_41223,
                class_2960.method_60655("aforbiddenworld", "forbidden")));
        client.renderFrame(0.0f);
        // The first frame in the new world adds nothing and the second adds 15. Four frames
        // therefore add 30.
        assertTrue(forbidden.particles.isEmpty());
        client.renderFrame(0.0f);
        assertEquals(15, forbidden.particles.size());
        client.renderFrame(0.0f);
        client.renderFrame(0.0f);
        assertEquals(30, forbidden.particles.size());
        for (Object[] p : forbidden.particles) {
            // The deltas allow 64 blocks either way horizontally and y from 40 to 104. p[5] is the
            // vertical speed, and it must point down.
            assertEquals(0.5, (double) p[1], 64);
            assertEquals(64 + 8, (double) p[2], 32);
            assertEquals(0.5, (double) p[3], 64);
            assertTrue((double) p[5] < 0, "ash sinks");
        }
    }
}
