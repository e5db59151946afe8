/*
 * Runs the mod's /aforbiddenworld commands and checks the origin camp on a StandInServer started
 * in a fresh temporary world folder before each test. Commands go through run(), which clears the
 * source's collected messages, dispatches the line and returns a copy of the replies. The tests
 * share one piece of saved state, the placed flag that debugstructure reports: it reads YES after
 * startup, resetorigin clears it, and a level 0 source cannot clear it.
 */
package com.daldavex.a_forbidden_world.world;

import static org.junit.jupiter.api.Assertions.*;

import java.nio.file.Path;
import java.util.List;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import com.daldavex.a_forbidden_world.block.ModBlocks;

import net.fabricmc.loader.impl.StandInServer;
import net.minecraft.class_1937;
import net.minecraft.class_2168;
import net.minecraft.class_2246;
import net.minecraft.class_2338;
import net.minecraft.class_2960;
import net.minecraft.class_3218;
import net.minecraft.class_5321;
import net.minecraft.class_7924;
import net.minecraft.server.MinecraftServer;

/** J04-J08: the /aforbiddenworld commands from the operator console and the origin structure. */
class OriginCommandsTest {
    /**
     * Built from namespace "aforbiddenworld" and path "forbidden", the same id that checkdimension
     * prints as "aforbiddenworld:forbidden".
     */
    private static final class_5321<class_1937> FORBIDDEN =
            class_5321.method_29179(class_7924.field_41223, class_2960.method_60655("aforbiddenworld", "forbidden"));
    /** The camp stands from Y 120 on the dust_sand ground (top Y 119); its lantern at (2, 1, 2) of its 5x2x5 footprint. */
    private static final class_2338 LANTERN = new class_2338(-32, 121, -32);

    /**
     * JUnit gives each test a fresh folder, and the restart test starts twice on dir/world, so
     * both servers use the same world folder.
     */
    @TempDir
    Path dir;
    private MinecraftServer server;
    private class_3218 forbidden;
    private class_2168 console;

    @BeforeEach
    void start() {
        server = StandInServer.start(dir.resolve("world"), false);
        forbidden = server.method_3847(FORBIDDEN);
        console = server.getCommandSource();
    }

    /**
     * Clears the collected messages first so the result holds only this line's replies, and copies
     * them so a later run on the same source cannot change the returned list.
     */
    private List<String> run(class_2168 source, String line) {
        source.messages.clear();
        StandInServer.runCommand(server, source, line);
        return List.copyOf(source.messages);
    }

    @Test
    void originCampStandsOnDustRockAtMinus34AndARestartDoesNotPlaceItAgain() {
        // (-34, 120, -34) is the footprint's corner, so the lantern's offset (2, 1, 2) gives
        // LANTERN at (-32, 121, -32).
        assertTrue(forbidden.method_8320(new class_2338(-34, 120, -34)).method_27852(ModBlocks.DUST_ROCK));
        assertTrue(forbidden.method_8320(new class_2338(-34, 119, -34)).method_27852(ModBlocks.DUST_SAND));
        assertTrue(forbidden.method_8320(LANTERN).method_27852(ModBlocks.OLD_LANTERN));
        StandInServer.tick(server, 100);
        StandInServer.stop(server);

        server = StandInServer.start(dir.resolve("world"), false);
        StandInServer.tick(server, 100);
        // Looked up again on the new server, since the forbidden field still holds the first
        // server's world.
        assertTrue(server.method_3847(FORBIDDEN).method_22347(LANTERN));
    }

    @Test
    void placeOriginFillsTheFoundationUnderTheFootprint() {
        // The surface is searched at the corner column: clear the first camp's corner so it is Y 120 again.
        forbidden.method_8652(new class_2338(-34, 120, -34), class_2246.field_10124.method_9564(), 3);
        // A hole under the footprint; the foundation fills it up to 10 deep with dust rock.
        for (int y = 108; y <= 120; y++) forbidden.method_8652(new class_2338(-33, y, -33), class_2246.field_10124.method_9564(), 3);
        // Clears the saved placed flag before asking for a new placement.
        run(console, "aforbiddenworld resetorigin");
        List<String> replies = run(console, "aforbiddenworld placeorigin");

        assertEquals(List.of("§eAttempting to place origin structure...", "§aCheck server logs for details!"), replies);
        // Of the cleared Y 108 to 120, Y 110 to 120 must be dust rock again and Y 109 must stay
        // empty, which bounds the fill from below.
        for (int y = 110; y <= 120; y++) {
            assertTrue(forbidden.method_8320(new class_2338(-33, y, -33)).method_27852(ModBlocks.DUST_ROCK), "y " + y);
        }
        assertTrue(forbidden.method_22347(new class_2338(-33, 109, -33)));
    }

    @Test
    void resetOriginClearsTheSavedFlagThatDebugStructureReports() {
        // The second reply carries the flag, and the camp placed at startup makes it YES.
        assertEquals("§7Structure placed: §aYES", run(console, "aforbiddenworld debugstructure").get(1));
        assertEquals(List.of("§aOrigin structure state reset! Use /aforbiddenworld placeorigin"),
                run(console, "aforbiddenworld resetorigin"));
        assertEquals(List.of("§eStructure Debug Info:", "§7Structure placed: §cNO",
                "§7Expected path: data/aforbiddenworld/structures/origin_camp.nbt"), run(console, "aforbiddenworld debugstructure"));
    }

    @Test
    void checkDimensionFindsTheForbiddenWorld() {
        assertEquals(List.of("§aForbidden dimension exists!", "§7Dimension: aforbiddenworld:forbidden"),
                run(console, "aforbiddenworld checkdimension"));
    }

    @Test
    void aSourceBelowLevelTwoCannotRunThem() {
        class_2168 player = console.withLevel(0);
        List<String> replies = run(player, "aforbiddenworld resetorigin");
        assertEquals(1, replies.size());
        assertTrue(replies.get(0).startsWith("[error] "));
        // The flag still reads YES on the console, so the refused reset changed nothing.
        assertEquals("§7Structure placed: §aYES", run(console, "aforbiddenworld debugstructure").get(1));
    }
}
