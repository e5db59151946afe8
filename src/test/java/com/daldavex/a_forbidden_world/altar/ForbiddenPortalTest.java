/*
 * Places forbidden portal blocks on stone in each dimension and checks that a player touching one
 * travels to a fixed spot in the forbidden dimension, or back to the overworld spawn column, while
 * a scarab stays put and the portal vanishes once its stone is removed. portalOnStone and
 * assertStandsOnTheForbiddenGround are shared helpers, and each test starts its own server.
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

import net.fabricmc.loader.impl.StandInServer;
import net.minecraft.class_1297;
import net.minecraft.class_1937;
import net.minecraft.class_2246;
import net.minecraft.class_2338;
import net.minecraft.class_243;
import net.minecraft.class_3218;
import net.minecraft.class_3222;
import net.minecraft.server.MinecraftServer;

/** J20: a player touching the forbidden portal travels between the overworld and the forbidden dimension. */
class ForbiddenPortalTest {
    @TempDir
    Path dir;
    MinecraftServer server;
    class_3218 overworld;
    class_3218 forbidden;

    @BeforeEach
    void start() {
        server = StandInServer.start(dir.resolve("world"), false);
        overworld = server.method_30002();
        forbidden = server.method_3847(ForbiddenPortalBlock.FORBIDDEN_DIMENSION);
    }

    static void portalOnStone(class_3218 world, class_2338 pos) {
        // Stone goes in first, under the portal, since the portal does not stay without support.
        world.method_8501(pos.method_10074(), class_2246.field_10340.method_9564());
        world.method_8501(pos, ModBlocks.FORBIDDEN_PORTAL.method_9564());
    }

    /** Air at the player's feet, solid dust sand under them, in the forbidden biome. */
    static void assertStandsOnTheForbiddenGround(class_3222 player) {
        class_1937 world = player.method_37908();
        class_2338 feet = player.method_24515();
        assertTrue(world.method_8320(feet).method_26215());
        // The block under the feet must be at y 119, one below the arrival height of 120.
        assertEquals(119, feet.method_10074().method_10264());
        assertTrue(world.method_8320(feet.method_10074()).method_27852(ModBlocks.DUST_SAND));
        assertTrue(world.method_8320(feet.method_10074()).method_51366());
        assertEquals("aforbiddenworld:forbidden", world.method_23753(feet).method_40230().orElseThrow().method_29177().toString());
    }

    @Test
    void playerGoesToTheForbiddenDimensionAndBackToTheSpawnSurface() {
        class_3222 player = server.addPlayer("Steve", overworld);
        portalOnStone(overworld, new class_2338(20, 64, 20));
        // The player is placed 0.1 above the portal block's base, inside its space; two ticks then
        // suffice for the trip.
        player.setPos(20.5, 64.1, 20.5);
        StandInServer.tick(server, 2);

        assertSame(forbidden, player.method_37908());
        assertTrue(forbidden.method_18456().contains(player));
        // Arrival is the fixed point (0.5, 120, 0.5), not the portal's own x and z.
        assertEquals(new class_243(0.5, 120, 0.5), player.method_19538());
        assertStandsOnTheForbiddenGround(player);

        // the way back leads to the overworld spawn column, onto its surface
        overworld.method_8501(new class_2338(0, 70, 0), class_2246.field_10340.method_9564());
        portalOnStone(forbidden, new class_2338(3, 100, 3));
        // Waiting PORTAL_COOLDOWN ticks first lets the player use a portal again after the first
        // trip.
        StandInServer.tick(server, class_1297.PORTAL_COOLDOWN);
        player.setPos(3.5, 100.1, 3.5);
        StandInServer.tick(server, 2);

        assertSame(overworld, player.method_37908());
        assertEquals(new class_243(0.5, 71, 0.5), player.method_19538());
    }

    @Test
    void nonPlayersStayAndThePortalBreaksWithoutSupport() {
        class_2338 pos = new class_2338(20, 64, 20);
        portalOnStone(overworld, pos);
        class_1297 scarab = ModEntities.SCARAB.method_5883(overworld);
        scarab.method_5808(20.5, 64.1, 20.5, 0, 0);
        overworld.method_8649(scarab);
        StandInServer.tick(server, 5);
        assertSame(overworld, scarab.method_37908());
        // After five ticks the scarab is still listed in the overworld and the forbidden dimension
        // holds no entities at all.
        assertTrue(overworld.entities().contains(scarab));
        assertTrue(forbidden.entities().isEmpty());

        // Replacing the stone with air turns the portal above it to air at once, with no ticks in
        // between.
        overworld.method_8501(pos.method_10074(), class_2246.field_10124.method_9564());
        assertTrue(overworld.method_8320(pos).method_26215());
    }
}
