/*
 * Tests that a player who moves inside ash weed gains seeds, kept as a per-player count in
 * AshWeedSeedState. One seed is spent to plant weed on grass, or burns while the player is on
 * fire, and the count survives a server restart through a data file. Each test starts a server in
 * a temporary folder, places one weed and stands the player in it. seeds() fetches the state from
 * the server on every call, so it sees what the last tick wrote.
 */
package com.daldavex.a_forbidden_world.ash;

import static org.junit.jupiter.api.Assertions.*;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.UUID;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import com.daldavex.a_forbidden_world.block.ModBlocks;
import com.daldavex.a_forbidden_world.world.AshWeedSeedState;

import net.fabricmc.loader.impl.StandInServer;
import net.minecraft.class_2246;
import net.minecraft.class_2338;
import net.minecraft.class_3218;
import net.minecraft.class_3222;
import net.minecraft.class_3417;
import net.minecraft.server.MinecraftServer;

/** J16: seeds picked up walking through ash weed, planted at the feet or burnt, kept in the overworld's saved data. */
class AshWeedSeedsTest {
    @TempDir
    Path dir;
    MinecraftServer server;
    class_3218 world;
    class_3222 player;

    @BeforeEach
    void start() {
        server = StandInServer.start(dir.resolve("world"), false);
        world = server.method_30002();
        world.method_8501(new class_2338(0, 65, 0), ModBlocks.ASH_WEED.method_9564());
        player = server.addPlayer("Walker", world);
        player.method_5808(0.5, 65, 0.5, 0, 0);
    }

    int seeds() {
        return AshWeedSeedState.get(server).getSeeds(player.method_5667());
    }

    // Steps back and forth inside the weed, one step per tick.
    void walkInWeed(int ticks, int untilSeeds) {
        // The loop stops as soon as the count reaches untilSeeds, so ticks is only a ceiling.
        // Alternating x between 0.6 and 0.4 keeps the player moving without leaving the weed's
        // block.
        for (int i = 0; i < ticks && seeds() < untilSeeds; i++) {
            player.setPos(i % 2 == 0 ? 0.6 : 0.4, 65, 0.5);
            server.tick();
        }
    }

    @Test
    void seedsArePickedUpPlantedOnSoilBurntOnFireAndSaved() {
        // The test waits up to 3000 ticks for the third seed instead of expecting it on a fixed
        // tick.
        walkInWeed(3000, 3);
        assertEquals(3, seeds());
        assertEquals(3, player.messages.size());
        for (int i = 0; i < 3; i++) {
            assertTrue(player.messages.get(i).overlay());
            // Each pickup message shows the running count out of five, so the second one ends with
            // "(2/5)".
            assertTrue(player.messages.get(i).text().getString().endsWith("(" + (i + 1) + "/5)"));
        }

        // Standing still on grass: one seed is planted at the feet.
        world.method_8501(new class_2338(4, 64, 0), class_2246.field_10219.method_9564());
        player.method_5808(4.5, 65, 0.5, 0, 0);
        // The loop ends on the first tick the count leaves 3. The weed must then stand in the
        // block just above the grass.
        for (int i = 0; i < 1000 && seeds() == 3; i++) server.tick();
        assertEquals(2, seeds());
        assertEquals(ModBlocks.ASH_WEED.method_9564(), world.method_8320(new class_2338(4, 65, 0)));

        // On fire over air: one seed burns, with a sound.
        player.method_5808(10.5, 65, 0.5, 0, 0);
        player.method_5639(500.0F);
        for (int i = 0; i < 2000 && seeds() == 2; i++) server.tick();
        assertEquals(1, seeds());
        // The fire has to cost a seed and also play that sound in the world.
        assertTrue(world.sounds.stream().anyMatch(s -> s[0] == class_3417.field_14821));

        // The id is taken before the restart, because player belongs to the server that is about
        // to stop.
        UUID id = player.method_5667();
        StandInServer.stop(server);
        assertTrue(Files.isRegularFile(dir.resolve("world/data/a_forbidden_world_ash_weed_seeds.dat")));
        server = StandInServer.start(dir.resolve("world"), false);
        assertEquals(1, AshWeedSeedState.get(server).getSeeds(id));
    }

    @Test
    void noMoreThanFiveSeedsAreCarried() {
        AshWeedSeedState state = AshWeedSeedState.get(server);
        // The player starts at the cap of five, so walking must add no sixth seed and send no
        // pickup message.
        for (int i = 0; i < 5; i++) state.addSeed(player.method_5667());
        walkInWeed(1000, 6);
        assertEquals(5, seeds());
        assertTrue(player.messages.isEmpty());
    }
}
