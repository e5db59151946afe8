/*
 * Moves players and creatures from the forbidden dimension to a generated overworld with the
 * dimensional distorter, and checks the charge rules around it. start gives the overworld a chunk
 * generator that lays one layer of the surface field at y 64, so assigning surface later changes
 * what later chunks are made of. player places a named player at a given x, and distorter puts a
 * distorter with a chosen charge in its main hand.
 */
package com.daldavex.a_forbidden_world.altar;

import static org.junit.jupiter.api.Assertions.*;

import java.nio.file.Path;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import com.daldavex.a_forbidden_world.block.ForbiddenPortalBlock;
import com.daldavex.a_forbidden_world.block.ModBlocks;
import com.daldavex.a_forbidden_world.entity.ModEntities;
import com.daldavex.a_forbidden_world.item.DimensionalDistorterItem;
import com.daldavex.a_forbidden_world.item.ModItems;

import net.fabricmc.loader.impl.StandInServer;
import net.minecraft.class_1268;
import net.minecraft.class_1269;
import net.minecraft.class_1297;
import net.minecraft.class_1799;
import net.minecraft.class_2246;
import net.minecraft.class_2248;
import net.minecraft.class_2338;
import net.minecraft.class_3218;
import net.minecraft.class_3222;
import net.minecraft.server.MinecraftServer;

/** J22: a charged distorter used in the forbidden dimension takes the user and those near to the overworld. */
class DimensionalDistorterTest {
    @TempDir
    Path dir;
    MinecraftServer server;
    class_3218 overworld;
    class_3218 forbidden;
    class_2248 surface = class_2246.field_10219;

    @BeforeEach
    void start() {
        server = StandInServer.start(dir.resolve("world"), false);
        overworld = server.method_30002();
        forbidden = server.method_3847(ForbiddenPortalBlock.FORBIDDEN_DIMENSION);
        // a plain grass overworld at y 64, so there is ground to arrive on and corrupt
        overworld.setChunkGenerator(chunk -> {
            for (int x = 0; x < 16; x++) {
                for (int z = 0; z < 16; z++) {
                    // Chunk coordinates times 16 plus the local offset give world coordinates;
                    // chunk x 1 with local x 3 puts the block at world x 19. The lambda reads
                    // surface each time it runs rather than once.
                    chunk.setBlockState(new class_2338(chunk.method_12004().field_9181 * 16 + x, 64, chunk.method_12004().field_9180 * 16 + z),
                            surface.method_9564());
                }
            }
        });
    }

    class_3222 player(String name, class_3218 world, double x) {
        class_3222 p = server.addPlayer(name, world);
        // Only x differs between players; y 0 and z 0.5 are shared, so the distance along x
        // decides who counts as near.
        p.setPos(x, 0, 0.5);
        return p;
    }

    class_1799 distorter(class_3222 user, int charge) {
        class_1799 stack = user.giveToMainHand(new class_1799(ModItems.DIMENSIONAL_DISTORTER));
        // The charge is written straight onto the stack, so each test picks its starting value.
        DimensionalDistorterItem.setCharge(stack, charge);
        return stack;
    }

    @Test
    void chargedUseMovesUserAndNeighboursToACorruptedOverworldSpot() {
        class_3222 user = player("Steve", forbidden, 0.5);
        class_3222 near = player("Alex", forbidden, 3.5);
        // A player 3 blocks away and a scarab 2 blocks along x and 1 along z travel with the user,
        // while the player 20 blocks away stays behind.
        class_3222 far = player("Bob", forbidden, 20.5);
        class_1297 scarab = ModEntities.SCARAB.method_5883(forbidden);
        scarab.method_5808(-1.5, 0, 1.5, 0, 0);
        forbidden.method_8649(scarab);
        class_1799 stack = distorter(user, 8);
        // At charge 8 the name carries the charged tag and method_7886 returns true; both flip
        // after a successful use.
        assertTrue(stack.getName().getString().contains("[Chargé]"));
        assertTrue(stack.method_7909().method_7886(stack));

        assertEquals(class_1269.field_5812, user.useItem(class_1268.field_5808));

        assertSame(overworld, user.method_37908());
        // The user lands at y 65, one above the surface layer at 64.
        assertEquals(65, user.method_23318());
        class_2338 dest = user.method_24515();
        assertSame(overworld, near.method_37908());
        // Near players arrive at exactly the user's position, while the scarab only needs to be
        // within 2.5 blocks of the destination in x and z.
        assertEquals(user.method_19538(), near.method_19538());
        assertSame(overworld, scarab.method_37908());
        assertTrue(Math.abs(scarab.method_23317() - dest.method_10263()) <= 2.5 && Math.abs(scarab.method_23321() - dest.method_10260()) <= 2.5);
        assertSame(forbidden, far.method_37908());

        // Counts dust sand in the 11 by 11 square one block below the destination; a single block
        // is enough to show the ground changed.
        int dustSand = 0;
        for (int x = -5; x <= 5; x++) {
            for (int z = -5; z <= 5; z++) if (overworld.method_8320(dest.method_10069(x, -1, z)).method_27852(ModBlocks.DUST_SAND)) dustSand++;
        }
        assertTrue(dustSand > 0);

        // A successful use drops the charge to 0.
        assertEquals(0, DimensionalDistorterItem.getCharge(stack));
        assertFalse(stack.getName().getString().contains("[Chargé]"));
        assertFalse(stack.method_7909().method_7886(stack));
    }

    @Test
    void failsWhenUnchargedOrOutsideTheForbiddenDimension() {
        class_3222 inForbidden = player("Steve", forbidden, 0.5);
        // Charge 7 fails and the player stays put, while 8 worked above, so 8 is the least charge
        // this test sees succeed.
        class_1799 weak = distorter(inForbidden, 7);
        assertEquals(class_1269.field_5814, inForbidden.useItem(class_1268.field_5808));
        assertSame(forbidden, inForbidden.method_37908());
        assertEquals(7, DimensionalDistorterItem.getCharge(weak));

        class_3222 inOverworld = player("Alex", overworld, 0.5);
        // Fully charged but used in the overworld: the use fails, the player stays at x 0.5 and
        // the charge stays 8.
        class_1799 charged = distorter(inOverworld, 8);
        assertEquals(class_1269.field_5814, inOverworld.useItem(class_1268.field_5808));
        assertEquals(0.5, inOverworld.method_23317());
        assertEquals(8, DimensionalDistorterItem.getCharge(charged));

        // an overworld of open water has no safe spot: the use fails and keeps the charge
        surface = class_2246.WATER;
        DimensionalDistorterItem.setCharge(weak, 8);
        assertEquals(class_1269.field_5814, inForbidden.useItem(class_1268.field_5808));
        assertSame(forbidden, inForbidden.method_37908());
        assertEquals(8, DimensionalDistorterItem.getCharge(weak));
    }
}
