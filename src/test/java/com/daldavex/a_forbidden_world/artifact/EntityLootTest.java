/*
 * Measures loot table drop rates statistically. Each test starts a server and builds entity-type
 * loot parameters from a player in the overworld. hits rolls a table 4000 times with seeds 0 to
 * 3999 and counts how many of the mod item drop. assertChance accepts a count within four standard
 * deviations of the binomial mean. The second test also fires the loot modify event by hand with a
 * data-pack source.
 */
package com.daldavex.a_forbidden_world.artifact;

import static org.junit.jupiter.api.Assertions.*;

import java.nio.file.Path;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import com.daldavex.a_forbidden_world.item.ModItems;

import net.fabricmc.fabric.api.loot.v3.LootTableEvents;
import net.fabricmc.fabric.api.loot.v3.LootTableSource;
import net.fabricmc.loader.impl.StandInServer;
import net.minecraft.class_1299;
import net.minecraft.class_176;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_181;
import net.minecraft.class_2960;
import net.minecraft.class_3222;
import net.minecraft.class_52;
import net.minecraft.class_5321;
import net.minecraft.class_5455;
import net.minecraft.class_7924;
import net.minecraft.class_8567;
import net.minecraft.server.MinecraftServer;

/** J30: the server loads the vanilla entity loot tables and the mod's extra one-roll pools join four of them. */
class EntityLootTest {
    /**
     * At a 10% chance, 4000 rolls expect 400 hits with a deviation of about 19, so counts from
     * about 324 to 476 pass.
     */
    private static final int ROLLS = 4000;

    @TempDir
    Path dir;
    private MinecraftServer server;
    private class_8567 params;

    @BeforeEach
    void start() {
        server = StandInServer.start(dir.resolve("world"), false);
        class_3222 victim = server.addPlayer("victim", server.method_30002());
        // The player goes in as the entity and its position as the second parameter, and the set
        // is built for the entity context type that entity tables are rolled with.
        params = new class_8567.class_8568(server.method_30002()).method_51874(class_181.field_1226, victim)
                .method_51874(class_181.field_24424, victim.method_19538()).method_51875(class_176.ENTITY);
    }

    // How many of ROLLS seeded rolls of the table give the item (never more than one at a time).
    private int hits(class_5321<class_52> key, class_1792 item) {
        class_52 table = server.method_58576().method_58295(key);
        int hits = 0;
        for (long seed = 0; seed < ROLLS; seed++) {
            int n = 0;
            // Sums the stack sizes of the matching drops, so a roll that yields two of the item
            // fails the check below.
            for (class_1799 drop : table.method_51879(params, seed)) if (drop.method_31574(item)) n += drop.getCount();
            assertTrue(n <= 1);
            hits += n;
        }
        return hits;
    }

    private void assertChance(double chance, int hits) {
        double sd = Math.sqrt(ROLLS * chance * (1 - chance));
        // At 2% the expected 80 hits have a deviation of about 8.9, so anything within about 35 of
        // 80 passes.
        assertEquals(ROLLS * chance, hits, 4 * sd);
    }

    @Test
    void fourVanillaEntityTablesGainAOneRollPool() {
        assertChance(0.10, hits(class_1299.field_6119.method_16351(), ModItems.FALLEN_SOUL_RUNE));
        assertChance(0.10, hits(class_1299.field_38095.method_16351(), ModItems.PAST_LIVES_CRYSTAL));
        assertChance(0.10, hits(class_1299.field_6086.method_16351(), ModItems.DEPTHS_PEARL));
        assertChance(0.02, hits(class_1299.field_6118.method_16351(), ModItems.DEPTHS_PEARL));
    }

    @Test
    void noOtherTableAndNoDataPackTableGetsThePools() {
        class_1792[] modItems = {ModItems.FALLEN_SOUL_RUNE, ModItems.PAST_LIVES_CRYSTAL, ModItems.DEPTHS_PEARL};
        // Two entity tables and one block table must give none of the three items in any of the
        // 4000 rolls.
        for (String path : new String[] {"entities/zombie", "entities/wither_skeleton", "blocks/oak_leaves"}) {
            class_5321<class_52> key = class_5321.method_29179(class_7924.LOOT_TABLE, class_2960.method_60655("minecraft", path));
            for (class_1792 item : modItems) assertEquals(0, hits(key, item), path);
        }
        // The wither's table coming from a data pack instead is left as it is.
        class_52.class_53 builder = new class_52.class_53();
        LootTableEvents.MODIFY.invoker().modifyLootTable(class_1299.field_6119.method_16351(), builder,
                LootTableSource.DATA_PACK, class_5455.INSTANCE);
        assertTrue(builder.build().getPools().isEmpty());
    }
}
