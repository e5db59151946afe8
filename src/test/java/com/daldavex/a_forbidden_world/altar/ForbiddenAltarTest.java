/*
 * Builds the forbidden altar at CENTER on a 5x5 stone floor, rings it with sub-altars and checks
 * that a use with an empty hand activates it when one activated altar of each kind stands in the
 * ring, after which portal blocks fill the whole 5x5 over later ticks. It also checks that the use
 * passes when one kind is present but not activated. ringAltar reuses AltarTest.useOn, and
 * portalBlocks counts portal blocks on the altar's layer.
 */
package com.daldavex.a_forbidden_world.altar;

import static org.junit.jupiter.api.Assertions.*;

import java.nio.file.Path;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import com.daldavex.a_forbidden_world.block.ForbiddenAltarBlock;
import com.daldavex.a_forbidden_world.block.ModBlocks;
import com.daldavex.a_forbidden_world.item.ModItems;

import net.fabricmc.loader.impl.StandInServer;
import net.minecraft.class_1269;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_2246;
import net.minecraft.class_2248;
import net.minecraft.class_2338;
import net.minecraft.class_3218;
import net.minecraft.class_3222;
import net.minecraft.server.MinecraftServer;

/** J19: the forbidden altar, with an activated altar of each kind in its 5x5 ring, builds the portal. */
class ForbiddenAltarTest {
    /**
     * Centre of the 5x5; every offset from -2 to 2 around it covers x 8 to 12 and z 8 to 12.
     */
    static final class_2338 CENTER = new class_2338(10, 64, 10);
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
        // stone floor under the 5x5, as the portal needs support
        for (int x = -2; x <= 2; x++) {
            for (int z = -2; z <= 2; z++) world.method_8501(CENTER.method_10069(x, -1, z), class_2246.field_10340.method_9564());
        }
        world.method_8501(CENTER, ModBlocks.FORBIDDEN_ALTAR.method_9564());
    }

    // places a sub-altar in the ring and, when an item is given, activates it as a player would
    void ringAltar(int dx, int dz, class_2248 altar, class_1792 item) {
        class_2338 pos = CENTER.method_10069(dx, 0, dz);
        world.method_8501(pos, altar.method_9564());
        if (item != null) {
            player.giveToMainHand(new class_1799(item));
            // Fails here if the sub-altar did not take its item, so later checks never start from
            // a ring that failed to activate.
            assertTrue(AltarTest.useOn(player, pos).isAccepted());
        }
    }

    int portalBlocks() {
        int n = 0;
        for (int x = -2; x <= 2; x++) {
            // Counts all 25 offsets at the altar's own height, the centre included, so 25 means
            // the forbidden altar's own spot has become portal too.
            for (int z = -2; z <= 2; z++) if (world.method_8320(CENTER.method_10069(x, 0, z)).method_27852(ModBlocks.FORBIDDEN_PORTAL)) n++;
        }
        return n;
    }

    @Test
    void withAllThreeAltarsUseActivatesAndThePortalFollows() {
        ringAltar(-2, 0, ModBlocks.NETHER_ALTAR, ModItems.DEFUNCT_ARTIFACT);
        ringAltar(2, 1, ModBlocks.OCEAN_ALTAR, ModItems.ABYSS_BRACELET);
        ringAltar(0, -2, ModBlocks.DEEP_DARK_ALTAR, ModItems.DARK_BROOCH);
        // The hand is emptied so the outcome rests on the ring alone.
        player.giveToMainHand(class_1799.field_8037);

        assertEquals(class_1269.field_21466, AltarTest.useOn(player, CENTER));
        assertTrue(world.method_8320(CENTER).method_11654(ForbiddenAltarBlock.ACTIVATED));
        // No portal appears on the tick of the use; after 40 ticks all 25 blocks are portal.
        assertEquals(0, portalBlocks());

        StandInServer.tick(server, 40);
        assertEquals(25, portalBlocks());
    }

    @Test
    void withoutAllThreeKindsActivatedUsePasses() {
        ringAltar(-2, 0, ModBlocks.NETHER_ALTAR, ModItems.DEFUNCT_ARTIFACT);
        ringAltar(2, 1, ModBlocks.OCEAN_ALTAR, ModItems.ABYSS_BRACELET);
        ringAltar(0, -2, ModBlocks.DEEP_DARK_ALTAR, null); // present, not activated
        ringAltar(1, 2, ModBlocks.NETHER_ALTAR, ModItems.DEFUNCT_ARTIFACT); // a second of one kind does not stand in
        player.giveToMainHand(class_1799.field_8037);

        // The use passes, and 60 ticks, more than the 40 the other test needs, still leave the
        // altar inactive and no portal.
        assertEquals(class_1269.field_5811, AltarTest.useOn(player, CENTER));
        StandInServer.tick(server, 60);
        assertFalse(world.method_8320(CENTER).method_11654(ForbiddenAltarBlock.ACTIVATED));
        assertEquals(0, portalBlocks());
    }
}
