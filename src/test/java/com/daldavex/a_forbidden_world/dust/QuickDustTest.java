package com.daldavex.a_forbidden_world.dust;

import static org.junit.jupiter.api.Assertions.*;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

import com.daldavex.a_forbidden_world.block.ModBlocks;
import com.daldavex.a_forbidden_world.block.QuickDustBlock;

import net.minecraft.class_1937;
import net.minecraft.class_2246;
import net.minecraft.class_2338;
import net.minecraft.class_243;
import net.minecraft.class_638;

/** J09: quick dust slows what is in it and sinks a living entity that keeps still. */
class QuickDustTest extends DustWorld {
    @BeforeEach
    void start() {
        world.method_8501(new class_2338(0, 63, 0), class_2246.field_10340.method_9564());
        world.method_8501(new class_2338(0, 64, 0), ModBlocks.QUICK_DUST.method_9564());
        player.method_5808(0.5, 64.0, 0.5, 0.0f, 0.0f);
    }

    // The multiplier quick dust gave the player this tick (x/z = slow factor, y = sinking speed).
    private class_243 tickAndRead() {
        server.tick();
        return player.getMovementMultiplier();
    }

    @Test
    void aStillPlayerSinksToFullDepthAndIsSlowedOnceTrapped() {
        class_243 m = tickAndRead();
        for (int i = 1; i < 11 + 35; i++) m = tickAndRead();
        assertTrue(m.field_1352 > 0.8);
        // past 35 sinking ticks: depth 0.5, trapped
        m = tickAndRead();
        assertEquals(0.2, m.field_1352, 1e-9);
        for (int i = 0; i < 40; i++) m = tickAndRead();
        // depth capped at 1.0: sinking speed 1/70 + 1/16
        assertEquals(1.0 / 70 + 1.0 / 16, m.field_1351, 1e-9);

        // a push is cut to a fifth and then spent
        player.method_18800(1.0, 0.0, 0.0);
        server.tick();
        assertEquals(0.7, player.method_23317(), 1e-9);
        assertEquals(class_243.ZERO, player.method_18798());
    }

    @Test
    void sinkingStartsAfterTenStillTicksAndMovingResetsIt() {
        class_243 m = null;
        for (int i = 0; i < 11; i++) m = tickAndRead();
        assertEquals(0.0, m.field_1351);
        assertEquals(1.0, m.field_1352);
        m = tickAndRead();
        assertEquals(1.0 / 70 + (1.0 / 70) / 16, m.field_1351, 1e-9);

        // walking (forward input) keeps it from sinking further
        player.field_6250 = 1.0f;
        for (int i = 0; i < 20; i++) m = tickAndRead();
        assertEquals(0.0, m.field_1351);
        player.field_6250 = 0.0f;
        for (int i = 0; i < 10; i++) m = tickAndRead();
        assertEquals(0.0, m.field_1351);
        assertEquals(1.0 - 0.4 / 70, m.field_1352, 1e-9);
    }

    @Test
    void theClientWorldsCallsForTheSameEntityDoNotSinkItTwiceAsFast() {
        // single player: the client world runs the same handler for the same entity each tick
        class_638 client = new class_638(class_1937.field_25179, 0);
        class_243 m = null;
        for (int i = 0; i < 13; i++) {
            m = tickAndRead();
            while (client.method_8510() < world.method_8510()) client.tickTime();
            ((QuickDustBlock) ModBlocks.QUICK_DUST).method_9548(ModBlocks.QUICK_DUST.method_9564(), client, new class_2338(0, 64, 0), player);
        }
        assertEquals(1.0 / 70 + (2.0 / 70) / 16, m.field_1351, 1e-9);
    }

    @Test
    void anEntryIsKeptBrieflyAfterLeavingThenDropped() {
        for (int i = 0; i < 20; i++) tickAndRead();
        // out for 3 ticks and back: the depth reached is still there
        player.setPos(5.5, 64.0, 5.5);
        for (int i = 0; i < 3; i++) server.tick();
        player.setPos(0.5, 64.0, 0.5);
        assertTrue(tickAndRead().field_1351 > 0.0);

        // out for 21 ticks: dropped at a cleanup, back in it starts afresh
        player.setPos(5.5, 64.0, 5.5);
        for (int i = 0; i < 21; i++) server.tick();
        player.setPos(0.5, 64.0, 0.5);
        class_243 m = tickAndRead();
        assertEquals(0.0, m.field_1351);
        assertEquals(1.0, m.field_1352);
    }
}
