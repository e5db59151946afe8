/*
 * Tests two block-breaking paths for a survival player in the overworld, with one block set at (3,
 * 70, 3) before each test. For the leaf stripper, the test reads the break speed on a leaves state
 * and breaks the block directly, which must drop a sapling. For the stick, attackBlock starts the
 * mining and server ticks then advance a breaking stage for that position. The world records that
 * stage in breakingStages and appends entries to breakingInfos, and the last entry is -1 once
 * breaking has ended.
 */
package com.daldavex.a_forbidden_world.artifact;

import static org.junit.jupiter.api.Assertions.*;

import java.nio.file.Path;
import java.util.List;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import com.daldavex.a_forbidden_world.item.ModItems;

import net.fabricmc.loader.impl.StandInServer;
import net.minecraft.class_1268;
import net.minecraft.class_1269;
import net.minecraft.class_1542;
import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_2246;
import net.minecraft.class_2338;
import net.minecraft.class_2350;
import net.minecraft.class_238;
import net.minecraft.class_3218;
import net.minecraft.class_3222;
import net.minecraft.class_3965;
import net.minecraft.server.MinecraftServer;

/** J28 leaf stripper and J29 remote mining: a survival player breaking blocks as the server drives it. */
class LeafAndRemoteMiningTest {
    @TempDir
    Path dir;
    private MinecraftServer server;
    private class_3218 world;
    private class_3222 player;
    private final class_2338 pos = new class_2338(3, 70, 3);

    @BeforeEach
    void start() {
        server = StandInServer.start(dir.resolve("world"), false);
        world = server.method_30002();
        player = server.addPlayer("miner", world);
        // Every test starts from this block at pos; the later tests compare the block still there
        // after mining is stopped.
        world.method_8501(pos, class_2246.field_10566.method_9564());
    }

    private void ticks(int n) {
        for (int i = 0; i < n; i++) server.tick();
    }

    private int lastStage() {
        // Takes the stage from the third element of the most recent entry in breakingInfos.
        return (int) world.breakingInfos.get(world.breakingInfos.size() - 1)[2];
    }

    @Test
    void leafStripperDropsEachLeafLootItemUpToASaplingAndMinesLeavesFiveTimesFaster() {
        world.method_8501(pos, class_2246.OAK_LEAVES.method_9564());
        // The bare-hand speed is taken before the item is given, so the comparison is of the same
        // state with and without the stripper: 5 times as fast.
        float bareHand = world.method_8320(pos).method_26165(player, world, pos);
        player.giveToMainHand(new class_1799(ModItems.LEAF_STRIPPER));
        assertEquals(5.0f * bareHand, world.method_8320(pos).method_26165(player, world, pos), 1e-5);

        // A direct break must succeed and leave air; dropped items within 2 blocks of pos are then
        // searched for a stack of exactly one sapling.
        assertTrue(player.field_13974.method_14266(pos));
        assertTrue(world.method_8320(pos).method_26215());
        List<class_1542> drops = world.method_8390(class_1542.class, new class_238(pos).method_1014(2), e -> true);
        assertTrue(drops.stream().anyMatch(e -> e.getStack().method_31574(class_1802.OAK_SAPLING)
                && e.getStack().getCount() == 1), drops.toString());
    }

    @Test
    void attackingWithAStickMinesTheBlockOverTicksWithCrackStages() {
        player.giveToMainHand(new class_1799(class_1802.field_8600));
        // attackBlock returns field_5814, yet the mining goes on over the following ticks.
        assertEquals(class_1269.field_5814, player.field_13974.attackBlock(pos, class_2350.field_11036));
        ticks(5);
        assertEquals(2, world.breakingStages.get(pos)); // 5 x 1/15 of the block
        assertFalse(world.method_8320(pos).method_26215());
        // 20 ticks in all cover the 15 the block needs; by then it is gone, the final stage
        // recorded is -1, and pos has left breakingStages.
        ticks(15);
        assertTrue(world.method_8320(pos).method_26215());
        assertEquals(-1, lastStage());
        assertFalse(world.breakingStages.containsKey(pos));
    }

    @Test
    void usingTheBlockCancelsAndAChangedBlockStopsTheTask() {
        player.giveToMainHand(new class_1799(class_1802.field_8600));
        player.field_13974.attackBlock(pos, class_2350.field_11036);
        ticks(3);
        class_3965 hit = new class_3965(pos.method_46558(), class_2350.field_11036, pos, false);
        // Using the block after 3 ticks returns field_5812 and cancels the mining: stage -1 is
        // recorded and 30 more ticks leave the original block in place.
        assertEquals(class_1269.field_5812, player.useOnBlock(class_1268.field_5808, hit));
        assertEquals(-1, lastStage());
        ticks(30);
        assertEquals(class_2246.field_10566, world.method_8320(pos).method_26204());

        player.field_13974.attackBlock(pos, class_2350.field_11036);
        ticks(3);
        // Swapping the block during mining stops the task within one tick; after that the size of
        // breakingInfos stays fixed, and 200 ticks later the new block still stands.
        world.method_8501(pos, class_2246.field_10340.method_9564());
        ticks(1);
        assertEquals(-1, lastStage());
        int recorded = world.breakingInfos.size();
        ticks(200);
        assertEquals(class_2246.field_10340, world.method_8320(pos).method_26204());
        assertEquals(recorded, world.breakingInfos.size());
    }
}
