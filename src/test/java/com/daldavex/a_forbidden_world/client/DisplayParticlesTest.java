/*
 * Runs the client's display ticks and frames over blocks placed in a client overworld. It checks
 * the particle type each block adds. It also checks that ash appears only when enough mature ash
 * weeds or dust layers are near the player. Both tests read the world's particle list, where p[0]
 * is the type and p[1] and p[3] are the x and z positions.
 */
package com.daldavex.a_forbidden_world.client;

import static org.junit.jupiter.api.Assertions.*;

import java.nio.file.Path;
import java.util.HashSet;
import java.util.Set;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import com.daldavex.a_forbidden_world.block.AshWeedBlock;
import com.daldavex.a_forbidden_world.block.DeepDarkAltarBlock;
import com.daldavex.a_forbidden_world.block.ForbiddenAltarBlock;
import com.daldavex.a_forbidden_world.block.ModBlocks;
import com.daldavex.a_forbidden_world.block.NetherAltarBlock;
import com.daldavex.a_forbidden_world.block.OceanAltarBlock;

import net.fabricmc.loader.impl.StandInServer;
import net.minecraft.class_1937;
import net.minecraft.class_2338;
import net.minecraft.class_2398;
import net.minecraft.class_2680;
import net.minecraft.class_310;
import net.minecraft.class_638;

/** Particles from blocks near the client player: J47 display ticks, J46 ash near ash weed. */
class DisplayParticlesTest {
    @TempDir
    Path dir;
    class_310 client;
    class_638 world;

    @BeforeEach
    void start() {
        StandInServer.start(dir.resolve("world"), true);
        client = class_310.reset();
        world = AmbientParticlesTest.join(client, class_1937.field_25179);
    }

    @Test
    void displayTicksAddEachBlocksParticles() {
        // Each block on its own column, with the particle it always adds.
        Object[][] blocks = {
            {ModBlocks.OLD_TORCH.method_9564(), class_2398.field_22247},
            {ModBlocks.WALL_OLD_TORCH.method_9564(), class_2398.field_22247},
            {ModBlocks.DUST_FIRE.method_9564(), class_2398.field_22247},
            {ModBlocks.FORBIDDEN_PORTAL.method_9564(), class_2398.field_11214},
            {ModBlocks.FORBIDDEN_ALTAR.method_9564().method_11657(ForbiddenAltarBlock.ACTIVATED, true), class_2398.field_11214},
            {ModBlocks.NETHER_ALTAR.method_9564().method_11657(NetherAltarBlock.ACTIVATED, true), class_2398.field_11214},
            {ModBlocks.OCEAN_ALTAR.method_9564().method_11657(OceanAltarBlock.ACTIVATED, true), class_2398.field_11214},
            {ModBlocks.DEEP_DARK_ALTAR.method_9564().method_11657(DeepDarkAltarBlock.ACTIVATED, true), class_2398.field_11214}};
        // Blocks go at x = -8, -6, …, 6 on z = 0. The gap of two lets a particle be matched to its
        // block by the floor of its x and z.
        for (int i = 0; i < blocks.length; i++) {
            world.method_8652(new class_2338(2 * i - 8, 64, 0), (class_2680) blocks[i][0], 3);
        }

        // Over 200 client ticks each block only has to add its particle at least once.
        for (int t = 0; t < 200; t++) client.clientTick();

        for (int i = 0; i < blocks.length; i++) {
            Set<Object> types = new HashSet<>();
            for (Object[] p : world.particles) {
                if (Math.floor((double) p[1]) == 2 * i - 8 && Math.floor((double) p[3]) == 0) types.add(p[0]);
            }
            // The failure message names the block state and the types found in its column.
            assertTrue(types.contains(blocks[i][1]), blocks[i][0] + " added " + types);
        }
    }

    // J46: near 3 or more mature ash weeds or dust layers each frame adds ash; fewer add none.
    @Test
    void ashOnlyAtDensityThreeOrMore() {
        // Two weeds are at age 50 and 100. The third is at age 49 and does not count, so the first
        // count finds only two and adds no ash.
        world.method_8652(new class_2338(2, 64, 0), ModBlocks.ASH_WEED.method_9564().method_11657(AshWeedBlock.AGE, 50), 3);
        world.method_8652(new class_2338(0, 63, 2), ModBlocks.ASH_WEED.method_9564().method_11657(AshWeedBlock.AGE, 100), 3);
        class_2338 third = new class_2338(-2, 66, -2);
        world.method_8652(third, ModBlocks.ASH_WEED.method_9564().method_11657(AshWeedBlock.AGE, 49), 3);

        // Density is counted every 40th frame.
        for (int i = 0; i < 40; i++) client.renderFrame(0.0f);
        assertTrue(world.particles.isEmpty());

        // Replacing the age-49 weed with a dust layer makes the count three, and the next 40
        // frames include a new count.
        world.method_8652(third, ModBlocks.DUST_LAYER.method_9564(), 3);
        for (int i = 0; i < 40; i++) client.renderFrame(0.0f);
        assertEquals(5 + 3, world.particles.size());
    }
}
