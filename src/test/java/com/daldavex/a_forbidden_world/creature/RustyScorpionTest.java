/*
 * Checks the rusty scorpion on a fresh server per test, spawning it and players at y 64 with
 * scorpionAt and playerAt and then advancing ticks to watch its goals act. The stalk and cooldown
 * tests read health, the Dried effect and isInAttackCooldown after each tick, and the flee test
 * reads the navigation target. The spawn tests go through canSpawn, which checks a natural spawn
 * in whatever world the field holds, so the biome test repoints that field to the forbidden
 * dimension first.
 */
package com.daldavex.a_forbidden_world.creature;

import static org.junit.jupiter.api.Assertions.*;

import java.nio.file.Path;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import com.daldavex.a_forbidden_world.block.DustLayerBlock;
import com.daldavex.a_forbidden_world.block.ForbiddenPortalBlock;
import com.daldavex.a_forbidden_world.block.ModBlocks;
import com.daldavex.a_forbidden_world.effect.DriedLevelManager;
import com.daldavex.a_forbidden_world.effect.ModEffects;
import com.daldavex.a_forbidden_world.entity.ModEntities;
import com.daldavex.a_forbidden_world.entity.RustyScorpionEntity;
import com.daldavex.a_forbidden_world.item.ModItems;

import com.google.gson.JsonObject;

import net.fabricmc.loader.impl.StandInServer;
import net.minecraft.class_1268;
import net.minecraft.class_1299;
import net.minecraft.class_1317;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_2246;
import net.minecraft.class_2338;
import net.minecraft.class_2960;
import net.minecraft.class_243;
import net.minecraft.class_3218;
import net.minecraft.class_3222;
import net.minecraft.class_3730;
import net.minecraft.class_5134;
import net.minecraft.class_7923;
import net.minecraft.server.MinecraftServer;

/** J34 (and J35's shared spawn rule): the rusty scorpion's attributes, goals and spawn rule. */
class RustyScorpionTest {
    @TempDir
    Path dir;
    private MinecraftServer server;
    private class_3218 world;

    @BeforeEach
    void start() {
        server = StandInServer.start(dir.resolve("world"), false);
        world = server.method_30002();
    }

    @AfterEach
    void stop() {
        StandInServer.stop(server);
    }

    private RustyScorpionEntity scorpionAt(double x, double z) {
        RustyScorpionEntity scorpion = ModEntities.RUSTY_SCORPION.method_5883(world);
        scorpion.method_5808(x, 64, z, 0, 0);
        world.method_8649(scorpion);
        return scorpion;
    }

    private class_3222 playerAt(String name, double x, double z) {
        class_3222 player = server.addPlayer(name, world);
        player.setPos(x, 64, z);
        return player;
    }

    @Test
    void scorpionStalksAnUndriedPlayerStingsThenBacksOff() {
        RustyScorpionEntity scorpion = scorpionAt(0.5, 0.5);
        assertEquals(16.0, scorpion.getMaxHealth());
        assertEquals(3.0, scorpion.getAttributeValue(class_5134.field_23721));
        // Compared within 1e-9 because 0.28 has no exact binary double.
        assertEquals(0.28, scorpion.getAttributeValue(class_5134.field_23719), 1e-9);
        // 8 blocks away: beyond the 2-block base range, inside the 10 blocks an undried player draws it.
        class_3222 player = playerAt("Steve", 8.5, 0.5);

        int ticks = 0;
        // ticks++ < 200 lets at most 200 ticks run, so a scorpion that never arrives ends the loop
        // and the next assertion fails with its message.
        while (!player.method_6059(ModEffects.DRIED) && ticks++ < 200) {
            server.tick();
        }
        assertTrue(player.method_6059(ModEffects.DRIED), "the scorpion reached and stung the player");
        // 17 is 3 below the 20 an unstung player keeps in the next test.
        assertEquals(17.0f, player.getHealth());
        // 200 ticks of Dried, less the player's own tick after the sting.
        assertEquals(199, player.method_6112(ModEffects.DRIED).method_5584());
        assertTrue(scorpion.isInAttackCooldown());

        double before = scorpion.method_5739(player);
        StandInServer.tick(server, 20);
        // The distance grows by more than 2 in 20 ticks only if the scorpion moves away; standing
        // still or following fails.
        assertTrue(scorpion.method_5739(player) > before + 2, "it backs away after the sting");
    }

    @Test
    void scorpionLeavesADriedPlayerAloneAndWaits80TicksBetweenStings() {
        RustyScorpionEntity scorpion = scorpionAt(0.5, 0.5);
        class_3222 dried = playerAt("Dry", 1.5, 0.5);
        // 1000 ticks is below the 6000 needed to climb a tier, so the player gets plain Dried
        // 1000, read as 999 after one tick.
        DriedLevelManager.applyDriedTime(dried, 1000);
        server.tick();
        // Full health and no cooldown after a tick right beside the scorpion show it did not sting
        // the dried player.
        assertEquals(20.0f, dried.getHealth());
        assertEquals(1000 - 1, dried.method_6112(ModEffects.DRIED).method_5584());
        assertFalse(scorpion.isInAttackCooldown());

        // Removed so the undried player placed on the same spot is the only target.
        dried.method_31472();
        class_3222 player = playerAt("Wet", 1.5, 0.5);
        server.tick();
        assertEquals(17.0f, player.getHealth());
        assertTrue(scorpion.isInAttackCooldown());
        // The sting tick counts as the first of the 80.
        StandInServer.tick(server, 78);
        assertTrue(scorpion.isInAttackCooldown());
        // Sting tick plus 78 is 79; this tick makes 80 and the cooldown must end exactly here.
        server.tick();
        assertFalse(scorpion.isInAttackCooldown());
    }

    @Test
    void scorpionFleesFireAndPlayersHoldingAnOldTorchOrLantern() {
        RustyScorpionEntity nearFire = scorpionAt(0.5, 0.5);
        world.method_8501(new class_2338(3, 63, 0), class_2246.field_10340.method_9564());
        // The upper of these two blocks is the fire the next assertion names, 2.5 blocks east of
        // the scorpion.
        world.method_8501(new class_2338(3, 64, 0), class_2246.field_10036.method_9564());
        server.tick();
        class_243 target = nearFire.method_5942().getTarget();
        // Target x must lie within 0.5 of 0.5 - 12 = -11.5.
        assertEquals(0.5 - 12.0, target.field_1352, 0.5, "runs 12 blocks west, away from the fire");
        server.tick();
        // One more tick must already carry it west of its spawn x.
        assertTrue(nearFire.method_23317() < 0.5);

        class_1792[] items = {ModItems.OLD_TORCH, ModItems.OLD_LANTERN};
        // Each item is paired with a different hand: the old torch is tried in the off hand, the
        // old lantern in the main hand.
        class_1268[] hands = {class_1268.OFF_HAND, class_1268.field_5808};
        for (int i = 0; i < 2; i++) {
            // x 100.5 is about 97 blocks from the fire, so only the holder can explain the flight.
            RustyScorpionEntity scorpion = scorpionAt(100.5, 0.5);
            class_3222 holder = playerAt("Holder", 101.5, 0.5);
            holder.setStackInHand(hands[i], new class_1799(items[i]));
            server.tick();
            assertEquals(20.0f, holder.getHealth(), "a holder right beside it is not stung");
            class_243 away = scorpion.method_5942().getTarget();
            // Below 95 means more than 5.5 blocks west of the spawn at x 100.5.
            assertTrue(away.field_1352 < 95.0, "runs away (west) from the holder");
            holder.method_31472();
            // Both are removed so the next round's scorpion sees neither.
            scorpion.method_31472();
        }
    }

    @Test
    void bothCreaturesSpawnOnlyOnDustSoilWithAirAtTheSpot() {
        class_2338 pos = new class_2338(0, 65, 0);
        for (class_1299<?> type : new class_1299<?>[] {ModEntities.RUSTY_SCORPION, ModEntities.SCARAB}) {
            // Reset first because the last check for the previous type left a block at the spot.
            world.method_8501(pos, class_2246.field_10124.method_9564());
            world.method_8501(pos.method_10074(), ModBlocks.DUST_SAND.method_9564());
            assertTrue(canSpawn(type, pos));
            world.method_8501(pos.method_10074(), ModBlocks.DUST_GRAVEL.method_9564());
            assertTrue(canSpawn(type, pos));
            world.method_8501(pos.method_10074(), ModBlocks.DUST_LAYER.method_9564().method_11657(DustLayerBlock.LAYERS, 4));
            assertTrue(canSpawn(type, pos));
            // 4 layers passes and 3 fails, so the threshold lies between them.
            world.method_8501(pos.method_10074(), ModBlocks.DUST_LAYER.method_9564().method_11657(DustLayerBlock.LAYERS, 3));
            assertFalse(canSpawn(type, pos), "a thin dust layer");
            world.method_8501(pos.method_10074(), class_2246.field_10102.method_9564());
            assertFalse(canSpawn(type, pos), "plain sand");
            // Soil goes back to a passing block so the block at the spot is the only failing
            // condition.
            world.method_8501(pos.method_10074(), ModBlocks.DUST_SAND.method_9564());
            world.method_8501(pos, class_2246.field_10340.method_9564());
            assertFalse(canSpawn(type, pos), "no air at the spot");
        }
    }

    @Test
    void theForbiddenBiomeListsBothInTheirSpawnGroupsAndBothMaySpawnOnItsGround() {
        JsonObject spawners = MinecraftServer.readDataJson("worldgen/biome")
                .get(class_2960.method_60655("aforbiddenworld", "forbidden")).getAsJsonObject("spawners");
        // ModEntities puts the scorpion in the monster group and the scarab in the creature group.
        assertEquals(class_7923.field_41177.method_10221(ModEntities.RUSTY_SCORPION).toString(),
                spawners.getAsJsonArray("monster").get(0).getAsJsonObject().get("type").getAsString());
        // Only the first entry of each group is checked, compared as the registry id string.
        assertEquals(class_7923.field_41177.method_10221(ModEntities.SCARAB).toString(),
                spawners.getAsJsonArray("creature").get(0).getAsJsonObject().get("type").getAsString());
        // canSpawn reads this field, so the next two checks run in the forbidden dimension.
        world = server.method_3847(ForbiddenPortalBlock.FORBIDDEN_DIMENSION);
        assertTrue(canSpawn(ModEntities.RUSTY_SCORPION, new class_2338(0, 120, 0)));
        assertTrue(canSpawn(ModEntities.SCARAB, new class_2338(0, 120, 0)));
    }

    private boolean canSpawn(class_1299<?> type, class_2338 pos) {
        // Uses the NATURAL spawn reason, so rules for other reasons are not what this covers.
        return class_1317.canSpawn(type, world, class_3730.NATURAL, pos, world.method_8409());
    }
}
