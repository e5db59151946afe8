package com.daldavex.a_forbidden_world.ash;

import static org.junit.jupiter.api.Assertions.*;

import java.nio.file.Path;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import com.daldavex.a_forbidden_world.block.AshWeedBlock;
import com.daldavex.a_forbidden_world.block.ModBlocks;

import net.fabricmc.loader.impl.StandInServer;
import net.minecraft.class_2246;
import net.minecraft.class_2248;
import net.minecraft.class_2338;
import net.minecraft.class_2397;
import net.minecraft.class_2680;
import net.minecraft.class_3218;
import net.minecraft.server.MinecraftServer;

/** J15: an old ash weed corrupts soil, trees and water around it, and spreads. */
class AshWeedCorruptionTest {
    @TempDir
    Path dir;
    MinecraftServer server;
    class_3218 world;

    @BeforeEach
    void start() {
        server = StandInServer.start(dir.resolve("world"), false);
        world = server.method_30002();
        world.randomTickSpeed = 4096;
    }

    void set(int x, int y, int z, class_2680 state) {
        world.method_8501(new class_2338(x, y, z), state);
    }

    void set(int x, int y, int z, class_2248 block) {
        set(x, y, z, block.method_9564());
    }

    class_2680 at(int x, int y, int z) {
        return world.method_8320(new class_2338(x, y, z));
    }

    static class_2680 water(int level) {
        return class_2246.WATER.method_9564().method_11657(class_2246.Fluid.LEVEL, level);
    }

    int weedsAt(int y) {
        int n = 0;
        for (int x = 0; x < 16; x++) for (int z = 0; z < 16; z++) if (at(x, y, z).method_27852(ModBlocks.ASH_WEED)) n++;
        return n;
    }

    @Test
    void anOldWeedTurnsSoilToDustSandLogsToAshWaterToRootsAndSpreads() {
        // Grass over dirt from radius 0 to 4 around the weed at (8, 65, 8).
        for (int x = 4; x <= 12; x++) {
            for (int z = 4; z <= 12; z++) {
                set(x, 62, z, class_2246.field_10340);
                set(x, 63, z, class_2246.field_10566);
                set(x, 64, z, class_2246.field_10219);
            }
        }
        set(10, 64, 8, water(0));  // source at radius 2, one below
        set(8, 64, 10, water(3));  // flowing water stays
        for (int y = 65; y <= 68; y++) set(11, y, 11, class_2246.field_10431); // log at radius 3
        set(12, 65, 12, class_2246.field_10431);                              // log at radius 4 (corner)
        set(13, 65, 8, class_2246.field_10431);                               // log at radius 5 stays
        class_2680 leaves = class_2246.OAK_LEAVES.method_9564().method_11657(class_2397.PERSISTENT, true);
        set(11, 69, 11, leaves);
        set(10, 68, 11, leaves);
        set(12, 67, 11, class_2246.field_10597); // vine hanging on the log
        set(12, 66, 11, class_2246.field_10597);
        set(8, 65, 8, ModBlocks.ASH_WEED.method_9564().method_11657(AshWeedBlock.AGE, 50));
        int weeds = weedsAt(65);

        for (int i = 0; i < 400 && !at(11, 65, 11).method_27852(ModBlocks.ASH_LOG); i++) server.tick();

        assertTrue(at(11, 65, 11).method_27852(ModBlocks.ASH_LOG));
        for (int y = 66; y <= 68; y++) assertTrue(at(11, y, 11).method_27852(ModBlocks.ASH_LOG));
        assertTrue(at(12, 65, 12).method_27852(ModBlocks.ASH_LOG));
        assertTrue(at(13, 65, 8).method_27852(class_2246.field_10431));
        assertTrue(at(11, 69, 11).method_26215());
        assertTrue(at(10, 68, 11).method_26215());
        assertTrue(at(12, 67, 11).method_26215());
        assertTrue(at(12, 66, 11).method_26215());
        // Rings of radius 1 to 3 at one and two below; the column under the weed and radius 4 keep their soil.
        for (int r = 1; r <= 3; r++) {
            assertTrue(at(8 - r, 64, 8).method_27852(ModBlocks.DUST_SAND));
            assertTrue(at(8 + r, 63, 8 - r).method_27852(ModBlocks.DUST_SAND));
        }
        assertTrue(at(8, 64, 8).method_27852(class_2246.field_10219));
        assertTrue(at(4, 64, 8).method_27852(class_2246.field_10219));
        assertTrue(at(10, 64, 8).method_27852(ModBlocks.ASH_ROOT));
        assertEquals(water(3), at(8, 64, 10));
        assertTrue(weedsAt(65) > weeds);
    }

    @Test
    void spreadIsRefusedWhereEightWeedsAlreadyStandAroundTheSpot() {
        // A weed that cannot grow (stone above) on grass; its one reachable soil spot is (9, 65, 8).
        set(8, 64, 8, class_2246.field_10219);
        set(9, 64, 8, class_2246.field_10219);
        set(8, 65, 8, ModBlocks.ASH_WEED.method_9564().method_11657(AshWeedBlock.AGE, 1));
        set(8, 66, 8, class_2246.field_10340);
        // Seven more weeds on stone within two blocks of that spot: eight with the spreading one.
        int[][] others = {{7, 6}, {8, 6}, {9, 6}, {10, 6}, {11, 6}, {7, 10}, {8, 10}};
        for (int[] p : others) {
            set(p[0], 64, p[1], class_2246.field_10340);
            set(p[0], 65, p[1], ModBlocks.ASH_WEED.method_9564());
        }
        for (int i = 0; i < 300; i++) server.tick();
        assertTrue(at(9, 65, 8).method_26215());

        set(11, 65, 6, class_2246.field_10124);
        for (int i = 0; i < 300 && at(9, 65, 8).method_26215(); i++) server.tick();
        assertEquals(ModBlocks.ASH_WEED.method_9564(), at(9, 65, 8));
    }
}
