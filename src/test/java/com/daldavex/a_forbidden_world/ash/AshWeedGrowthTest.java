/*
 * Checks the ash weed's life cycle with random ticks raised so that growth shows within a few
 * hundred server ticks. Plants are either set straight into the world or placed by a player's item
 * use. tickUntil runs the server until a condition holds or a limit passes. The tests cover
 * placement at age 0, the two-block form from age 2 with equal ages on both halves, soil needs up
 * to age 10, the wait for air above at age 1, bone meal steps that stop at 3, and the two outcomes
 * at age 100.
 */
package com.daldavex.a_forbidden_world.ash;

import static org.junit.jupiter.api.Assertions.*;

import java.nio.file.Path;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import com.daldavex.a_forbidden_world.block.AshWeedBlock;
import com.daldavex.a_forbidden_world.block.DustLayerBlock;
import com.daldavex.a_forbidden_world.block.ModBlocks;
import com.daldavex.a_forbidden_world.item.ModItems;

import net.fabricmc.loader.impl.StandInServer;
import net.minecraft.class_1268;
import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_2246;
import net.minecraft.class_2248;
import net.minecraft.class_2338;
import net.minecraft.class_2350;
import net.minecraft.class_243;
import net.minecraft.class_2680;
import net.minecraft.class_3218;
import net.minecraft.class_3222;
import net.minecraft.class_3965;
import net.minecraft.server.MinecraftServer;

/** J14: ash weed growth on random ticks, the two-block plant, bonemeal, support, and the end at age 100. */
class AshWeedGrowthTest {
    @TempDir
    Path dir;
    MinecraftServer server;
    class_3218 world;

    @BeforeEach
    void start() {
        server = StandInServer.start(dir.resolve("world"), false);
        world = server.method_30002();
        world.randomTickSpeed = 4096; // about one random tick per block per server tick
    }

    /**
     * Builds the lower-half state at an age; TOP keeps its default, which is what the tests expect
     * of a bottom half.
     */
    static class_2680 weed(int age) {
        return ModBlocks.ASH_WEED.method_9564().method_11657(AshWeedBlock.AGE, age);
    }

    void set(int x, int y, int z, class_2248 block) {
        world.method_8501(new class_2338(x, y, z), block.method_9564());
    }

    class_2680 at(int x, int y, int z) {
        return world.method_8320(new class_2338(x, y, z));
    }

    int age(int x, int y, int z) {
        return at(x, y, z).method_11654(AshWeedBlock.AGE);
    }

    /**
     * Checks the condition before each tick, so it returns true at once if already met; the last
     * call reports whether the limit ran out first.
     */
    boolean tickUntil(int max, java.util.function.BooleanSupplier done) {
        for (int i = 0; i < max && !done.getAsBoolean(); i++) server.tick();
        return done.getAsBoolean();
    }

    @Test
    void aWeedPlacedOnDirtGrowsIntoATwoBlockPlantThatOutlivesAChangeOfSoilButBreaksWithoutIt() {
        set(8, 64, 8, class_2246.field_10566);
        class_3222 player = server.addPlayer("Gardener", world);
        player.giveToMainHand(new class_1799(ModItems.ASH_WEED));
        class_2338 soil = new class_2338(8, 64, 8);
        // The click hits the top face of the dirt, so the weed lands in the block above it at age
        // 0.
        player.useOnBlock(class_1268.field_5808, new class_3965(new class_243(8.5, 65, 8.5), class_2350.field_11036, soil, false));
        assertEquals(weed(0), at(8, 65, 8));

        // From age 2 the plant has two blocks: the lower has TOP false, the upper TOP true, both
        // with the same age.
        assertTrue(tickUntil(200, () -> at(8, 65, 8).method_27852(ModBlocks.ASH_WEED) && age(8, 65, 8) >= 2));
        assertFalse(at(8, 65, 8).method_11654(AshWeedBlock.TOP));
        assertTrue(at(8, 66, 8).method_11654(AshWeedBlock.TOP));
        assertEquals(age(8, 65, 8), age(8, 66, 8));

        // Grass spreading onto the dirt keeps both halves.
        set(8, 64, 8, class_2246.field_10219);
        assertTrue(at(8, 65, 8).method_27852(ModBlocks.ASH_WEED));
        assertTrue(at(8, 66, 8).method_11654(AshWeedBlock.TOP));

        // Removing the soil breaks both halves at once, with no tick in between.
        world.method_22352(soil, false);
        assertTrue(at(8, 65, 8).method_26215());
        assertTrue(at(8, 66, 8).method_26215());
    }

    @Test
    void growthNeedsAListedSoilUntilPastAgeTen() {
        // Two weeds on dust sand over stone: the one at age 10 stays at 10 through 60 ticks, while
        // the one at 11 keeps ageing, so soil stops mattering only past age 10.
        for (int x = 4; x <= 6; x += 2) {
            set(x, 63, 8, class_2246.field_10340);
            set(x, 64, 8, ModBlocks.DUST_SAND);
        }
        world.method_8501(new class_2338(4, 65, 8), weed(10));
        world.method_8501(new class_2338(6, 65, 8), weed(11));
        for (int i = 0; i < 60; i++) server.tick();
        assertEquals(10, age(4, 65, 8));
        assertTrue(age(6, 65, 8) > 11);
    }

    @Test
    void ageOneWaitsForAirAboveBeforeBecomingTwoBlocks() {
        set(8, 64, 8, class_2246.field_10219);
        world.method_8501(new class_2338(8, 65, 8), weed(1));
        set(8, 66, 8, class_2246.field_10340);
        // With stone above, the age-1 weed is left unchanged for 60 ticks; once that block is air
        // it reaches age 2 and puts its top half there.
        for (int i = 0; i < 60; i++) server.tick();
        assertEquals(weed(1), at(8, 65, 8));

        set(8, 66, 8, class_2246.field_10124);
        assertTrue(tickUntil(100, () -> age(8, 65, 8) == 2));
        assertEquals(weed(2).method_11657(AshWeedBlock.TOP, true), at(8, 66, 8));
    }

    @Test
    void bonemealGrowsTheWeedOneAgeAtATimeUpToThree() {
        // Random ticks are off, so only bone meal can change the age.
        world.randomTickSpeed = 0;
        set(8, 64, 8, class_2246.field_10219);
        world.method_8501(new class_2338(8, 65, 8), weed(0));
        class_3222 player = server.addPlayer("Gardener", world);
        class_1799 meal = player.giveToMainHand(new class_1799(class_1802.BONE_MEAL, 10));
        class_3965 hit = new class_3965(new class_243(8.5, 65.5, 8.5), class_2350.field_11036, new class_2338(8, 65, 8), false);
        // Four uses: three raise the age from 0 to 3 and the fourth spends nothing, so 3 of the 10
        // bone meal are used and 7 remain.
        for (int i = 0; i < 4; i++) player.useOnBlock(class_1268.field_5808, hit);
        assertEquals(3, age(8, 65, 8));
        assertEquals(weed(3).method_11657(AshWeedBlock.TOP, true), at(8, 66, 8));
        assertEquals(7, meal.getCount());

        // A block set above the top half leaves it as it is.
        set(8, 67, 8, class_2246.field_10340);
        assertEquals(weed(3).method_11657(AshWeedBlock.TOP, true), at(8, 66, 8));
    }

    @Test
    void atAgeHundredTheWeedTurnsIntoADustLayerOrStartsAgain() {
        // Eight weeds at age 100 on dust sand, at even x from 0 to 14, each with its top half.
        for (int x = 0; x < 16; x += 2) {
            set(x, 63, 8, class_2246.field_10340);
            set(x, 64, 8, ModBlocks.DUST_SAND);
            world.method_8501(new class_2338(x, 65, 8), weed(100));
            world.method_8501(new class_2338(x, 66, 8), weed(100).method_11657(AshWeedBlock.TOP, true));
        }
        assertTrue(tickUntil(400, () -> {
            // Waits until no lower half is still an unchanged age-100 weed.
            for (int x = 0; x < 16; x += 2) if (at(x, 65, 8).equals(weed(100))) return false;
            return true;
        }));
        // Each ends either as age 0 (a restart) or as a dust layer with one layer, with the top
        // half gone either way; all eight must be one or the other, and both outcomes must appear.
        int layers = 0, restarts = 0;
        for (int x = 0; x < 16; x += 2) {
            assertTrue(at(x, 66, 8).method_26215());
            if (at(x, 65, 8).equals(weed(0))) restarts++;
            else if (at(x, 65, 8).equals(ModBlocks.DUST_LAYER.method_9564().method_11657(DustLayerBlock.LAYERS, 1))) layers++;
        }
        assertEquals(8, layers + restarts);
        assertTrue(layers > 0 && restarts > 0);
    }
}
