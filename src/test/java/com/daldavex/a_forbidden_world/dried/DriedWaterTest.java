/*
 * Checks that water contact, open rain, a drunk water bottle and a water splash each take time off
 * the dried tiers, often moving one tier down, with DriedLevelsTest.tier reading the result. Water
 * and rain act during server ticks and then wait 20 ticks before the next step, while
 * reduceDriedEffect is called directly to probe the 600-tick edge. The drink and splash handlers
 * are invoked by the test itself at the points its comments name, and the last test shows they act
 * even inside the rain's wait.
 */
package com.daldavex.a_forbidden_world.dried;

import static com.daldavex.a_forbidden_world.dried.DriedLevelsTest.tier;
import static org.junit.jupiter.api.Assertions.*;

import java.nio.file.Path;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import com.daldavex.a_forbidden_world.effect.ModEffects;
import com.daldavex.a_forbidden_world.entity.ModEntities;
import com.daldavex.a_forbidden_world.event.DriedWaterReductionHandler;

import net.fabricmc.loader.impl.StandInServer;
import net.minecraft.class_1268;
import net.minecraft.class_1293;
import net.minecraft.class_1309;
import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_1844;
import net.minecraft.class_1847;
import net.minecraft.class_2246;
import net.minecraft.class_2338;
import net.minecraft.class_238;
import net.minecraft.class_3218;
import net.minecraft.class_3222;
import net.minecraft.class_9334;
import net.minecraft.server.MinecraftServer;

/** J38: water, rain, a drunk water bottle and a water splash take 600 ticks off the highest dried tier. */
class DriedWaterTest {
    @TempDir
    Path dir;
    MinecraftServer server;
    class_3218 world;
    class_3222 player;

    @BeforeEach
    void start() {
        server = StandInServer.start(dir.resolve("world"), false);
        world = server.method_30002();
        player = server.addPlayer("Steve", world);
        player.method_5808(0.5, 64.0, 0.5, 0.0f, 0.0f);
    }

    static class_1799 bottle(net.minecraft.class_1792 item) {
        class_1799 stack = new class_1799(item);
        // Sets a data component on the stack; isWaterBottle accepts the result, as asserted below.
        stack.method_57379(class_9334.field_49651, new class_1844(class_1847.field_8991));
        return stack;
    }

    @Test
    void anEntityInWaterOrUnderOpenRainLosesTimeButNotUnderARoof() {
        class_3222 swimmer = player, walker = server.addPlayer("Alex", world), sheltered = server.addPlayer("Sam", world);
        // Only the swimmer's spot gets water; the walker stands 10 blocks east in the open and the
        // sheltered player 20 east under a block 6 above at y 70.
        world.method_8501(new class_2338(0, 64, 0), class_2246.WATER.method_9564());
        walker.method_5808(10.5, 64.0, 0.5, 0.0f, 0.0f);
        sheltered.method_5808(20.5, 64.0, 0.5, 0.0f, 0.0f);
        world.method_8501(new class_2338(20, 70, 0), class_2246.field_10340.method_9564());
        for (class_3222 p : new class_3222[] {swimmer, walker, sheltered}) p.method_6092(new class_1293(ModEffects.DRIED, 1000, 0));

        server.tick();
        // Swimmer: 1000 - 600 - 1 tick = 399, still Dried; the walker only loses the tick.
        assertEquals("dried 399", tier(swimmer));
        assertEquals("dried 999", tier(walker));
        world.raining = true;
        server.tick();
        // With rain the walker goes 999 - 600 - 1 = 398, while the roofed player only loses its
        // tick.
        assertEquals("dried 398", tier(walker));
        assertEquals("dried 998", tier(sheltered));
    }

    @Test
    void eachReductionStepsDownOneTierThenWaitsTwentyTicks() {
        world.method_8501(new class_2338(0, 64, 0), class_2246.WATER.method_9564());
        player.method_6092(new class_1293(ModEffects.HARD_AS_ROCK, 2000, 0));
        server.tick();
        // 2000 - 600 = 1400 as Calcification, less the tick, is 1399.
        assertEquals("calcification 1399", tier(player));
        for (int i = 0; i < 19; i++) server.tick();
        // 19 ticks take off only 19: the wait between steps.
        assertEquals("calcification 1380", tier(player));
        server.tick();
        // The 20th tick steps again: 1380 - 600 - 1 = 779, now as Dried.
        assertEquals("dried 779", tier(player));
    }

    @Test
    void theReductionPerTierAtTheSixHundredEdge() {
        class_1309 e = player;
        e.method_6092(new class_1293(ModEffects.HARD_AS_ROCK, 600, 1));
        assertTrue(DriedWaterReductionHandler.reduceDriedEffect(e));
        assertEquals("dried 600", tier(e));
        // The amplifier 1 carries over to Dried.
        assertEquals(1, e.method_6112(ModEffects.DRIED).method_5578());
        e.method_6016(ModEffects.DRIED);
        e.method_6092(new class_1293(ModEffects.CALCIFICATION, 600, 0));
        assertTrue(DriedWaterReductionHandler.reduceDriedEffect(e));
        assertEquals("none", tier(e));
        e.method_6092(new class_1293(ModEffects.DRIED, 601, 0));
        assertTrue(DriedWaterReductionHandler.reduceDriedEffect(e));
        // 601 - 600 leaves 1.
        assertEquals("dried 1", tier(e));
        assertTrue(DriedWaterReductionHandler.reduceDriedEffect(e));
        // True while a tier was there to reduce, false once none is left.
        assertFalse(DriedWaterReductionHandler.reduceDriedEffect(e));
        assertEquals("none", tier(e));
    }

    @Test
    void drinkingAWaterBottleOrBeingSplashedReducesAtOnceDespiteTheCooldown() {
        player.method_6092(new class_1293(ModEffects.HARD_AS_ROCK, 3000, 0));
        class_1799 water = player.giveToMainHand(bottle(class_1802.field_8574));
        player.useItem(class_1268.field_5808);
        for (int i = 0; i < 31; i++) server.tick();
        // 3000 - 31 = 2969: drinking alone has reduced nothing yet.
        assertEquals("hard_as_rock 2969", tier(player));
        // What the drink mixin does at the head of finishUsing, on the 32nd tick of drinking.
        assertTrue(DriedWaterReductionHandler.isWaterBottle(water));
        DriedWaterReductionHandler.onDrinkWaterBottle(player);
        server.tick();
        assertTrue(water.method_7960());
        // 2969 - 600 = 2369 as Calcification, less the next tick, is 2368.
        assertEquals("calcification 2368", tier(player));

        // A burning scorpion 2 blocks away in the rain; the player throws a water splash at its own feet.
        class_1309 scorpion = ModEntities.RUSTY_SCORPION.method_5883(world);
        scorpion.method_5808(2.5, 64.0, 0.5, 0.0f, 0.0f);
        world.method_8649(scorpion);
        scorpion.method_5639(5.0f);
        scorpion.method_6092(new class_1293(ModEffects.DRIED, 2000, 0));
        world.raining = true;
        world.method_8501(new class_2338(0, 63, 0), class_2246.field_10340.method_9564());
        player.method_5808(0.5, 64.0, 0.5, 0.0f, 90.0f);
        player.giveToMainHand(bottle(class_1802.field_8436));
        player.useItem(class_1268.field_5808);
        for (int i = 0; i < 10; i++) server.tick();
        assertEquals("dried 1390", tier(scorpion));
        assertFalse(scorpion.method_5809(), "the splash reached the scorpion");
        // After 10 rainy ticks: scorpion 2000 - 600 - 10 = 1390; player 2368 - 600 = 1768 as
        // Dried, less 10, is 1758.
        assertEquals("dried 1758", tier(player));
        // The stand-in applies no mixins, so this is the splash mixin's call at the head of method_7500:
        // every living entity in the potion's box grown by 4, 2, 4, burning or not; the rain's cooldown
        // does not hold it back.
        world.method_8390(class_1309.class, new class_238(new class_2338(0, 63, 0)).method_1009(4.0, 2.0, 4.0), living -> true)
                .forEach(DriedWaterReductionHandler::onSplashedWithWater);
        assertEquals("dried 790", tier(scorpion));
        // 1390 - 600 = 790 and 1758 - 600 = 1158: one step each.
        assertEquals("dried 1158", tier(player));
    }
}
