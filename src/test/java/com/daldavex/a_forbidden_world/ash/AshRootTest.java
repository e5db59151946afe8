package com.daldavex.a_forbidden_world.ash;

import static org.junit.jupiter.api.Assertions.*;

import java.nio.file.Path;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import com.daldavex.a_forbidden_world.block.AshRootBlock;
import com.daldavex.a_forbidden_world.block.ModBlocks;

import net.fabricmc.loader.impl.StandInServer;
import net.minecraft.class_2246;
import net.minecraft.class_2338;
import net.minecraft.class_2680;
import net.minecraft.class_3218;
import net.minecraft.server.MinecraftServer;

/** J17: ash roots grow through water away from a weed, plant weeds on soil beside them, and lose their distance when cut off. */
class AshRootTest {
    @TempDir
    Path dir;

    @Test
    void rootsGrowThroughWaterPlantWeedsOnSoilAndAreCutOffAtTwentySix() {
        MinecraftServer server = StandInServer.start(dir.resolve("world"), false);
        class_3218 world = server.method_30002();
        for (int x = 6; x <= 14; x++) for (int z = 6; z <= 10; z++) world.method_8501(new class_2338(x, 64, z), class_2246.field_10340.method_9564());
        // A weed on dust sand (it neither grows nor spreads there) with a root beside it in a row of water.
        world.method_8501(new class_2338(8, 63, 8), class_2246.field_10340.method_9564());
        world.method_8501(new class_2338(8, 64, 8), ModBlocks.DUST_SAND.method_9564());
        world.method_8501(new class_2338(8, 65, 8), ModBlocks.ASH_WEED.method_9564());
        for (int x = 10; x <= 13; x++) world.method_8501(new class_2338(x, 65, 8), class_2246.WATER.method_9564());
        world.method_8501(new class_2338(9, 65, 8), ModBlocks.ASH_ROOT.method_9564());
        world.method_8501(new class_2338(9, 65, 7), ModBlocks.DUST_SAND.method_9564()); // soil beside the first root
        world.randomTickSpeed = 4096;

        for (int i = 0; i < 400 && !world.method_8320(new class_2338(13, 65, 8)).method_27852(ModBlocks.ASH_ROOT); i++) server.tick();
        for (int x = 9; x <= 13; x++) assertEquals(x - 8, distance(world, x));
        assertTrue(world.method_8320(new class_2338(9, 66, 7)).method_27852(ModBlocks.ASH_WEED));

        // The root touching the weed is broken: the rest raise each other's distance until 26.
        world.method_22352(new class_2338(9, 65, 8), false);
        for (int i = 0; i < 200; i++) server.tick();
        for (int x = 10; x <= 13; x++) assertEquals(AshRootBlock.MAX_DISTANCE + 1, distance(world, x));
    }

    static int distance(class_3218 world, int x) {
        class_2680 state = world.method_8320(new class_2338(x, 65, 8));
        assertTrue(state.method_27852(ModBlocks.ASH_ROOT), "root at x=" + x);
        return state.method_11654(AshRootBlock.DISTANCE);
    }
}
