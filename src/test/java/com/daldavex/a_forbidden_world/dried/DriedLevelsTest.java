/*
 * Checks DriedLevelManager on a fresh server with one player: applyDriedTime adds ticks and climbs
 * one tier for each 6000, reduceLevel moves down, and tier reads which of the three is present
 * with its duration. tier is static so DriedWaterTest reuses it, and it fails the test if two
 * tiers are ever present together.
 */
package com.daldavex.a_forbidden_world.dried;

import static org.junit.jupiter.api.Assertions.*;

import java.nio.file.Path;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import com.daldavex.a_forbidden_world.effect.DriedLevelManager;
import com.daldavex.a_forbidden_world.effect.ModEffects;

import net.fabricmc.loader.impl.StandInServer;
import net.minecraft.class_1291;
import net.minecraft.class_1293;
import net.minecraft.class_1309;
import net.minecraft.class_3222;
import net.minecraft.class_6880;
import net.minecraft.server.MinecraftServer;

/** J37: dried time climbs Dried -> Calcification -> Hard as Rock, reduceLevel steps down, Hard as Rock freezes motion. */
class DriedLevelsTest {
    @TempDir
    Path dir;
    MinecraftServer server;
    class_3222 player;

    @BeforeEach
    void start() {
        server = StandInServer.start(dir.resolve("world"), false);
        player = server.addPlayer("Steve", server.method_30002());
    }

    /** The one dried-series effect the entity has, as "tier duration", or "none". */
    static String tier(class_1309 entity) {
        String found = "none";
        // All three are checked rather than stopping at the first, so a second tier trips the
        // assertion; the name is the effect key's path, as in "hard_as_rock 1000".
        for (class_6880<class_1291> e : new class_6880[] {ModEffects.DRIED, ModEffects.CALCIFICATION, ModEffects.HARD_AS_ROCK}) {
            class_1293 instance = entity.method_6112(e);
            if (instance == null) continue;
            assertEquals("none", found, "more than one tier at once");
            found = e.method_40230().get().method_29177().method_12832() + " " + instance.method_5584();
        }
        return found;
    }

    @Test
    void driedTimeClimbsToHardAsRockWhichFreezesAllButFallingUntilReduced() {
        // 13000 is two 6000 steps up to Hard as Rock with 1000 left as duration.
        DriedLevelManager.applyDriedTime(player, 13000);
        assertEquals("hard_as_rock 1000", tier(player));

        double x = player.method_23317(), y = player.method_23318(), z = player.method_23321();
        // Velocity on all three axes, yet the position must be unchanged after the tick.
        player.method_18800(0.4, 0.5, -0.3);
        server.tick();
        assertEquals(x, player.method_23317());
        assertEquals(y, player.method_23318());
        assertEquals(z, player.method_23321());
        assertEquals("hard_as_rock 999", tier(player));

        // Downward velocity alone does move the player, by 0.5.
        player.method_18800(0.0, -0.5, 0.0);
        server.tick();
        assertEquals(y - 0.5, player.method_23318(), 1e-9);

        DriedLevelManager.reduceLevel(player);
        // 999 halved by integer division is 499, now as Calcification.
        assertEquals("calcification 499", tier(player));
        player.method_18800(0.4, 0.0, 0.0);
        server.tick();
        // Calcification no longer freezes: x moves by the full 0.4.
        assertEquals(x + 0.4, player.method_23317(), 1e-9);
    }

    @Test
    void appliedTimeMovesUpOneLevelPerSixThousandAndKeepsTheRest() {
        DriedLevelManager.applyDriedTime(player, 0);
        // Zero and negative amounts add nothing.
        DriedLevelManager.applyDriedTime(player, -5);
        assertEquals("none", tier(player));
        DriedLevelManager.applyDriedTime(player, 100);
        assertEquals("dried 100", tier(player));
        DriedLevelManager.applyDriedTime(player, 4900);
        assertEquals("dried 5000", tier(player));
        DriedLevelManager.applyDriedTime(player, 8000);
        // 5000 + 8000 = 13000, two tiers up with 1000 left.
        assertEquals("hard_as_rock 1000", tier(player));
        // at the top every surplus stays as duration
        DriedLevelManager.applyDriedTime(player, 20000);
        assertEquals("hard_as_rock 21000", tier(player));

        player.method_6016(ModEffects.HARD_AS_ROCK);
        player.method_6092(new class_1293(ModEffects.CALCIFICATION, 100, 0));
        // Calcification 100 plus 6000 climbs one tier and keeps 100, so the climb counts from the
        // current tier.
        DriedLevelManager.applyDriedTime(player, 6000);
        assertEquals("hard_as_rock 100", tier(player));
    }

    @Test
    void reduceLevelHalvesIntoTheTierBelowAndClearsDried() {
        player.method_6092(new class_1293(ModEffects.HARD_AS_ROCK, 1001, 0));
        DriedLevelManager.reduceLevel(player);
        // 1001 halved is 500 and 801 halved is 400; from Dried there is no tier below, so it
        // clears, and a call on none changes nothing.
        assertEquals("calcification 500", tier(player));
        player.method_6092(new class_1293(ModEffects.CALCIFICATION, 801, 0));
        DriedLevelManager.reduceLevel(player);
        assertEquals("dried 400", tier(player));
        DriedLevelManager.reduceLevel(player);
        assertEquals("none", tier(player));
        DriedLevelManager.reduceLevel(player);
        assertEquals("none", tier(player));
    }
}
