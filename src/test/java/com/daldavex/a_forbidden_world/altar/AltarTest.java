/*
 * Drives the three sub-altars through a server player's right click and checks the stored item in
 * the block entity, the ACTIVATED property, the update packets sent to the client, saving and
 * reloading, and the cases where the click passes. useOn builds a hit on the block's top face and
 * is reused by ForbiddenAltarTest. A fresh server in its own temporary directory is started before
 * each test, so each sees only its own altars.
 */
package com.daldavex.a_forbidden_world.altar;

import static org.junit.jupiter.api.Assertions.*;

import java.nio.file.Path;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import com.daldavex.a_forbidden_world.block.DeepDarkAltarBlock;
import com.daldavex.a_forbidden_world.block.ModBlocks;
import com.daldavex.a_forbidden_world.block.NetherAltarBlock;
import com.daldavex.a_forbidden_world.block.OceanAltarBlock;
import com.daldavex.a_forbidden_world.block.entity.AltarBlockEntity;
import com.daldavex.a_forbidden_world.block.entity.ModBlockEntities;
import com.daldavex.a_forbidden_world.item.ModItems;

import net.fabricmc.loader.impl.StandInServer;
import net.minecraft.class_1268;
import net.minecraft.class_1269;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_2248;
import net.minecraft.class_2338;
import net.minecraft.class_2350;
import net.minecraft.class_243;
import net.minecraft.class_2487;
import net.minecraft.class_2622;
import net.minecraft.class_2680;
import net.minecraft.class_2746;
import net.minecraft.class_3218;
import net.minecraft.class_3222;
import net.minecraft.class_3965;
import net.minecraft.class_7923;

/** J18: the nether, ocean and deep dark altars take their item and turn ACTIVATED. */
class AltarTest {
    @TempDir
    Path dir;
    class_3218 world;
    class_3222 player;

    @BeforeEach
    void start() {
        world = StandInServer.start(dir.resolve("world"), false).method_30002();
        player = world.method_8503().addPlayer("Steve", world);
    }

    /**
     * Aims at the centre of the top face with the main hand; for pos (3, 64, 0) the hit point is
     * (3.5, 65, 0.5), facing up.
     */
    static class_1269 useOn(class_3222 player, class_2338 pos) {
        return player.useOnBlock(class_1268.field_5808,
                new class_3965(new class_243(pos.method_10263() + 0.5, pos.method_10264() + 1, pos.method_10260() + 0.5), class_2350.field_11036, pos, false));
    }

    @Test
    void eachAltarStoresItsItemTakesOneAndActivates() {
        // Each row holds the altar block, the one item it takes and its ACTIVATED property, read
        // back by index and cast below.
        Object[][] kinds = {
            {ModBlocks.NETHER_ALTAR, ModItems.DEFUNCT_ARTIFACT, NetherAltarBlock.ACTIVATED},
            {ModBlocks.OCEAN_ALTAR, ModItems.ABYSS_BRACELET, OceanAltarBlock.ACTIVATED},
            {ModBlocks.DEEP_DARK_ALTAR, ModItems.DARK_BROOCH, DeepDarkAltarBlock.ACTIVATED}};
        for (int i = 0; i < kinds.length; i++) {
            // Altars sit three blocks apart along x (0, 3, 6), and packets are matched by
            // position, so each round's checks see only its own altar.
            class_2338 pos = new class_2338(i * 3, 64, 0);
            class_1792 item = (class_1792) kinds[i][1];
            world.method_8501(pos, ((class_2248) kinds[i][0]).method_9564());
            // Two are given so that taking exactly one shows as a count of 1.
            class_1799 stack = player.giveToMainHand(new class_1799(item, 2));
            // Earlier packets are cleared so the search below only sees what followed the use.
            player.field_13987.sentPackets.clear();

            assertEquals(class_1269.field_21466, useOn(player, pos));
            assertEquals(1, stack.getCount());
            class_2680 state = world.method_8320(pos);
            assertTrue(state.method_11654((class_2746) kinds[i][2]));
            AltarBlockEntity altar = (AltarBlockEntity) world.method_8321(pos);
            assertSame(item, altar.getStoredItem().method_7909());
            assertEquals(1, altar.getStoredItem().getCount());

            // the client is sent the stored item's id with the block update
            String id = class_7923.field_41178.method_10221(item).toString();
            // The block update for this position must carry the registry id string of the stored
            // item under StoredItemId.
            assertTrue(player.field_13987.sentPackets.stream().anyMatch(p -> p instanceof class_2622 u
                    && u.pos.equals(pos) && id.equals(u.nbt.method_10558("StoredItemId"))));

            // saved by id and read back into a fresh block entity
            class_2487 saved = altar.createNbtWithIdentifyingData(world.method_30349());
            AltarBlockEntity loaded = ModBlockEntities.ALTAR.instantiate(pos, state);
            loaded.read(saved, world.method_30349());
            assertSame(item, loaded.getStoredItem().method_7909());

            // clearing it sends the client an update without the id
            player.field_13987.sentPackets.clear();
            // Clearing alone must push an update for the position whose data no longer has
            // StoredItemId.
            altar.clearStoredItem();
            assertTrue(player.field_13987.sentPackets.stream().anyMatch(p -> p instanceof class_2622 u
                    && u.pos.equals(pos) && !u.nbt.method_10545("StoredItemId")));
        }
    }

    @Test
    void anyOtherItemPassesAndKeepsTheStack() {
        class_2338 pos = new class_2338(0, 64, 0);
        world.method_8501(pos, ModBlocks.NETHER_ALTAR.method_9564());
        class_1799 wrong = player.giveToMainHand(new class_1799(ModItems.DARK_BROOCH, 3));

        // The brooch is not the nether altar's item, so the use passes and the hand, the state and
        // the block entity all stay as they were.
        assertEquals(class_1269.field_5811, useOn(player, pos));
        assertEquals(3, wrong.getCount());
        assertFalse(world.method_8320(pos).method_11654(NetherAltarBlock.ACTIVATED));
        assertFalse(((AltarBlockEntity) world.method_8321(pos)).hasStoredItem());

        // once activated, even the right item passes and stays in hand
        player.giveToMainHand(new class_1799(ModItems.DEFUNCT_ARTIFACT));
        // This use with the right item activates the altar; its result is not checked here.
        useOn(player, pos);
        class_1799 second = player.giveToMainHand(new class_1799(ModItems.DEFUNCT_ARTIFACT, 2));
        // With ACTIVATED set, the right item now passes too and the count of 2 is kept.
        assertEquals(class_1269.field_5811, useOn(player, pos));
        assertEquals(2, second.getCount());
    }

    @Test
    void creativePlayerKeepsTheItem() {
        class_2338 pos = new class_2338(0, 64, 0);
        world.method_8501(pos, ModBlocks.OCEAN_ALTAR.method_9564());
        // In creative mode the use still succeeds and stores the item, yet the single held item is
        // not taken.
        player.setCreative(true);
        class_1799 stack = player.giveToMainHand(new class_1799(ModItems.ABYSS_BRACELET));

        assertEquals(class_1269.field_21466, useOn(player, pos));
        assertEquals(1, stack.getCount());
        assertTrue(((AltarBlockEntity) world.method_8321(pos)).hasStoredItem());
    }
}
