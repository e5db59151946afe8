/*
 * Tests the biome crystal and the biome changer. The crystal's stack data holds a "biomes" list of
 * ids and a "selected_index". Sneak-use on a block saves that block's biome, and sneak-use in the
 * air cycles the selection. The changer at CHANGER is charged with flesh items up to 4 and then
 * given a synced crystal. That spends the charge, stores the id, sets ACTIVATED and repaints every
 * 4-block cell whose centre lies within 32 blocks. The changed chunks are resent to nearby
 * players. Each test gets a fresh server, and the helpers read the changer's block state, its
 * block entity and the biome at a position.
 */
package com.daldavex.a_forbidden_world.biome;

import static org.junit.jupiter.api.Assertions.*;

import java.nio.file.Path;
import java.util.HashSet;
import java.util.Set;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import com.daldavex.a_forbidden_world.block.BiomeChangerBlock;
import com.daldavex.a_forbidden_world.block.ModBlocks;
import com.daldavex.a_forbidden_world.block.entity.BiomeChangerBlockEntity;
import com.daldavex.a_forbidden_world.item.ModItems;

import net.fabricmc.loader.impl.StandInServer;
import net.minecraft.class_1268;
import net.minecraft.class_1799;
import net.minecraft.class_2338;
import net.minecraft.class_2350;
import net.minecraft.class_243;
import net.minecraft.class_2487;
import net.minecraft.class_2499;
import net.minecraft.class_2519;
import net.minecraft.class_2596;
import net.minecraft.class_2672;
import net.minecraft.class_2680;
import net.minecraft.class_2960;
import net.minecraft.class_3218;
import net.minecraft.class_3222;
import net.minecraft.class_3965;
import net.minecraft.class_5321;
import net.minecraft.class_7924;
import net.minecraft.class_9279;
import net.minecraft.class_9334;
import net.minecraft.server.MinecraftServer;

/** J31: the biome crystal saves, selects and cycles biome ids. J32: the biome changer, charged with insect
 * flesh, repaints the biome around it from a synced crystal. */
class BiomeTest {
    /**
     * Every use() aims here, and the sphere distances below are measured from this block.
     */
    static final class_2338 CHANGER = new class_2338(0, 64, 0);

    @TempDir
    Path dir;
    MinecraftServer server;
    class_3218 overworld;
    class_3222 player;

    @BeforeEach
    void start() {
        server = StandInServer.start(dir.resolve("world"), false);
        overworld = server.method_30002();
        overworld.method_8501(CHANGER, ModBlocks.BIOME_CHANGER.method_9564());
        player = server.addPlayer("builder", overworld);
        // Three blocks from the changer, which keeps this player within view distance of every
        // changed chunk.
        player.setPos(0.5, 64, 3.5);
    }

    @AfterEach
    void stop() { StandInServer.stop(server); }

    @Test
    void sneakUseOnABlockSavesItsBiomeAndSneakUseInTheAirCycles() {
        // The traveller stands in the forbidden dimension, so a sneak-use at (0, 119, 0) saves
        // aforbiddenworld:forbidden.
        class_3222 traveller = server.addPlayer("traveller", forbidden());
        class_1799 crystal = traveller.giveToMainHand(new class_1799(ModItems.BIOME_CRYSTAL));
        assertEquals("Biome Crystal", crystal.getName().getString());

        // Without sneaking the crystal does nothing.
        traveller.useOnBlock(class_1268.field_5808, hit(new class_2338(0, 119, 0)));
        assertTrue(traveller.messages.isEmpty());
        // No data component means nothing was written to the stack.
        assertNull(crystal.method_57824(class_9334.field_49628));

        traveller.setSneaking(true);
        traveller.useOnBlock(class_1268.field_5808, hit(new class_2338(0, 119, 0)));
        assertEquals("Biome saved: aforbiddenworld:forbidden", lastMessage(traveller));
        assertEquals("Biome Crystal (aforbiddenworld:forbidden)", crystal.getName().getString());

        player.setSneaking(true);
        player.giveToMainHand(crystal);
        // The list becomes [forbidden, plains] and the new entry, index 1, is selected. Each air
        // use then steps the index by one modulo 2: 1 goes to 0 (forbidden), then 0 goes back to 1
        // (plains).
        player.useOnBlock(class_1268.field_5808, hit(new class_2338(5, 64, 5)));
        assertEquals("Biome saved: minecraft:plains", lastMessage(player));
        player.useItem(class_1268.field_5808);
        assertEquals("Biome selected: aforbiddenworld:forbidden", lastMessage(player));
        player.useItem(class_1268.field_5808);
        assertEquals("Biome selected: minecraft:plains", lastMessage(player));
        assertEquals("Biome Crystal (minecraft:plains)", crystal.getName().getString());

        // Saving a biome already held selects it without adding it again.
        player.useItem(class_1268.field_5808);
        // The air use just before moved the selection to index 0. Saving plains again finds it at
        // index 1 and selects that entry, so the list still has two entries.
        player.useOnBlock(class_1268.field_5808, hit(new class_2338(5, 64, 5)));
        class_2487 data = crystal.method_57824(class_9334.field_49628).method_57461();
        assertEquals(2, data.method_10554("biomes", 8).size());
        assertEquals(1, data.method_10550("selected_index"));
    }

    @Test
    void anEmptyCrystalRefusesToCycleAndABadIndexFallsBackToTheFirstEntry() {
        player.setSneaking(true);
        player.giveToMainHand(new class_1799(ModItems.BIOME_CRYSTAL));
        // With no biomes saved, cycling only sends a message.
        player.useItem(class_1268.field_5808);
        assertEquals("No biome saved in this crystal", lastMessage(player));

        // Index 7 is out of range for three entries, so the name falls back to the first entry,
        // forest.
        class_1799 crystal = player.giveToMainHand(crystalHolding(7, "minecraft:forest", "minecraft:desert", "minecraft:taiga"));
        assertEquals("Biome Crystal (minecraft:forest)", crystal.getName().getString());
        // Cycling goes on from the stored index: (7 + 1) % 3.
        player.useItem(class_1268.field_5808);
        assertEquals("Biome selected: minecraft:taiga", lastMessage(player));
    }

    @Test
    void chargedWithFleshAndGivenACrystalItRepaintsTheBiomeSphereAndResendsChunks() {
        class_3222 far = server.addPlayer("far", overworld);
        far.setPos(16 * 14 + 0.5, 64, 0.5); // chunk 14: 13 chunks from the nearest changed one
        class_1799 crystal = forbiddenCrystal();

        // Five pieces and four uses: each use takes one piece and adds one charge, which leaves 1
        // piece and a charge of 4.
        class_1799 flesh = player.giveToMainHand(new class_1799(ModItems.BUGS_CUTICLE, 5));
        for (int i = 0; i < 4; i++) use();
        assertEquals(1, flesh.getCount());
        assertEquals("Charge: 4/4", lastMessage(player));
        assertEquals(4, state().method_11654(BiomeChangerBlock.CHARGE));

        player.giveToMainHand(crystal);
        // Applying the crystal empties the charge, sets ACTIVATED and keeps the id in the block
        // entity.
        use();
        assertEquals("Biome changed to aforbiddenworld:forbidden", lastMessage(player));
        assertTrue(state().method_11654(BiomeChangerBlock.ACTIVATED));
        assertEquals(0, state().method_11654(BiomeChangerBlock.CHARGE));
        assertEquals("aforbiddenworld:forbidden", changer().getStoredBiomeId());

        // Cells whose centre lies within 32 blocks change; the rest of the cube around it does not.
        assertEquals("aforbiddenworld:forbidden", biomeAt(0, 64, 0));
        // The limit is 32 squared, 1024. Here 900 + 4 + 100 = 1004 lies inside, while the next
        // cell up gives 1036 and lies outside.
        assertEquals("aforbiddenworld:forbidden", biomeAt(29, 64, 9));   // centre (30, 66, 10): 900+4+100
        assertEquals("minecraft:plains", biomeAt(29, 68, 9));   // centre (30, 70, 10): 900+36+100
        assertEquals("aforbiddenworld:forbidden", biomeAt(-21, 85, -1)); // centre (-22, 86, -2): 484+484+4
        // (22, 66, 22) gives 484 + 4 + 484 = 972, inside. (26, 66, 26) gives 676 + 4 + 676 = 1356,
        // outside.
        assertEquals("aforbiddenworld:forbidden", biomeAt(21, 64, 21));  // centre (22, 66, 22)
        assertEquals("minecraft:plains", biomeAt(25, 64, 25));  // centre (26, 66, 26)
        // A chunk with a changed cell is marked as needing a save.
        assertTrue(overworld.method_8497(-2, -2).needsSaving());

        // Of the 25 chunks fetched, the 16 with a changed cell (cell centres x/z >= 34 are too far) are
        // sent, only to the player within view distance.
        Set<String> sent = new HashSet<>();
        // Chunks are collected as "x,z" strings, so a chunk sent twice counts once.
        for (class_2596<?> p : player.field_13987.sentPackets) {
            if (p instanceof class_2672 chunk) sent.add(chunk.chunkPos.field_9181 + "," + chunk.chunkPos.field_9180);
        }
        // Chunks -2 to 2 make the 5 by 5 that are fetched. Chunk 2 starts at x 32, where its
        // nearest cell centre is 34, and 34 squared is 1156, over 1024. That leaves x and z from
        // -2 to 1: 4 times 4 is 16.
        assertEquals(16, sent.size());
        assertTrue(sent.contains("-2,-2") && sent.contains("1,1") && !sent.contains("2,0"));
        // Chunk (2, 0) was fetched but had no cell changed, so it is not marked for saving.
        assertFalse(overworld.method_8497(2, 0).needsSaving());
        // The far player is outside view distance and gets no chunk packets.
        assertTrue(far.field_13987.sentPackets.stream().noneMatch(p -> p instanceof class_2672));

        // Any other use shows the status.
        player.giveToMainHand(class_1799.field_8037);
        use();
        assertEquals("Active biome: aforbiddenworld:forbidden, charge: 0/4", lastMessage(player));
    }

    @Test
    void everyRefusalKeepsTheChargeAndTheStoredId() {
        // Not synced: a crystal with no biome.
        player.giveToMainHand(new class_1799(ModItems.BIOME_CRYSTAL));
        use();
        // An empty stored id must also leave ACTIVATED false; assertUnchanged checks both.
        assertUnchanged("Hold a biome crystal with a selected biome", 0, "");

        // Not enough charge.
        player.giveToMainHand(new class_1799(ModItems.STICKY_FLESH_TISSUE, 10));
        for (int i = 0; i < 3; i++) use();
        player.giveToMainHand(forbiddenCrystal());
        use();
        // Three uses give a charge of 3, and a crystal at 3/4 is refused without spending
        // anything.
        assertUnchanged("Not enough charge: 3/4", 3, "");

        // Full: the fifth piece of flesh is refused and kept.
        class_1799 flesh = player.giveToMainHand(new class_1799(ModItems.STICKY_FLESH_TISSUE, 2));
        // The first use brings the charge from 3 to 4. The second is refused, so one of the two
        // pieces stays in the stack.
        use();
        use();
        assertUnchanged("The biome changer is fully charged", 4, "");
        assertEquals(1, flesh.getCount());

        // Unknown biome id.
        player.giveToMainHand(crystalHolding(0, "minecraft:nowhere"));
        use();
        assertUnchanged("Unknown biome: minecraft:nowhere", 4, "");
        // The unknown id leaves the biome at the changer as it was.
        assertEquals("minecraft:plains", biomeAt(0, 64, 0));

        // Already applied: the same id a second time.
        class_1799 synced = player.giveToMainHand(forbiddenCrystal());
        // This first use applies forbidden and spends the charge. Four more pieces refill it, so
        // the later refusal can only come from the repeated id.
        use();
        player.giveToMainHand(new class_1799(ModItems.STICKY_FLESH_TISSUE, 4));
        for (int i = 0; i < 4; i++) use();
        player.giveToMainHand(synced);
        use();
        assertUnchanged("This biome is already applied", 4, "aforbiddenworld:forbidden");
    }

    /** A crystal synced in the forbidden dimension, at the arrival ground, in aforbiddenworld:forbidden. */
    private class_1799 forbiddenCrystal() {
        class_3222 traveller = server.addPlayer("traveller", forbidden());
        traveller.setSneaking(true);
        class_1799 crystal = traveller.giveToMainHand(new class_1799(ModItems.BIOME_CRYSTAL));
        // A sneak-use at this position in the forbidden dimension saves aforbiddenworld:forbidden
        // and selects it.
        traveller.useOnBlock(class_1268.field_5808, hit(new class_2338(0, 119, 0)));
        traveller.giveToMainHand(class_1799.field_8037);
        return crystal;
    }

    private class_3218 forbidden() {
        // The forbidden dimension is looked up by a registry key built from the
        // aforbiddenworld:forbidden id.
        return server.method_3847(class_5321.method_29179(class_7924.field_41223, class_2960.method_60655("aforbiddenworld", "forbidden")));
    }

    /** A crystal as a saved stack may hold it. */
    private static class_1799 crystalHolding(int index, String... ids) {
        // Writes the raw list and index with no range check, so tests can feed in out-of-range
        // indices and unknown ids.
        class_1799 crystal = new class_1799(ModItems.BIOME_CRYSTAL);
        class_2487 nbt = new class_2487();
        class_2499 list = new class_2499();
        for (String id : ids) list.add(class_2519.method_23256(id));
        nbt.method_10566("biomes", list);
        nbt.method_10569("selected_index", index);
        crystal.method_57379(class_9334.field_49628, class_9279.method_57456(nbt));
        return crystal;
    }

    /**
     * Checks the message, the charge and the stored id together. ACTIVATED is expected to be true
     * exactly when a stored id exists.
     */
    private void assertUnchanged(String message, int charge, String storedId) {
        assertEquals(message, lastMessage(player));
        assertEquals(charge, state().method_11654(BiomeChangerBlock.CHARGE));
        assertEquals(storedId, changer().getStoredBiomeId());
        assertEquals(!storedId.isEmpty(), state().method_11654(BiomeChangerBlock.ACTIVATED));
    }

    private void use() { player.useOnBlock(class_1268.field_5808, hit(CHANGER)); }

    private class_2680 state() { return overworld.method_8320(CHANGER); }

    private BiomeChangerBlockEntity changer() { return (BiomeChangerBlockEntity) overworld.method_8321(CHANGER); }

    /**
     * orElseThrow fails the test if the biome at that position has no registry key.
     */
    private String biomeAt(int x, int y, int z) {
        return overworld.method_23753(new class_2338(x, y, z)).method_40230().orElseThrow().method_29177().toString();
    }

    private static String lastMessage(class_3222 player) { return player.messages.get(player.messages.size() - 1).text().getString(); }

    private static class_3965 hit(class_2338 pos) {
        // The hit point is the centre of the block's top surface, one block above its base.
        return new class_3965(new class_243(pos.method_10263() + 0.5, pos.method_10264() + 1.0, pos.method_10260() + 0.5),
                class_2350.field_11036, pos, false);
    }
}
