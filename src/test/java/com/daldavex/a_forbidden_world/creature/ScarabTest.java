/*
 * Checks the scarab on a fresh server per test. One test ticks a single scarab 4000 times and
 * records each tick its navigation target becomes a new object; the other kills 400 scarabs with
 * player damage and tallies the dropped items sharing each one's x. The bounds are statistical
 * ranges, so a change to drop chances, counts or wander pauses shows as a failed range.
 */
package com.daldavex.a_forbidden_world.creature;

import static org.junit.jupiter.api.Assertions.*;

import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import com.daldavex.a_forbidden_world.entity.ModEntities;
import com.daldavex.a_forbidden_world.entity.ScarabEntity;
import com.daldavex.a_forbidden_world.item.ModItems;

import net.fabricmc.loader.impl.StandInServer;
import net.minecraft.class_1297;
import net.minecraft.class_1542;
import net.minecraft.class_243;
import net.minecraft.class_3218;
import net.minecraft.class_3222;
import net.minecraft.class_5134;
import net.minecraft.server.MinecraftServer;

/** J35: the scarab's attributes, its pauses between wanders and its drops. */
class ScarabTest {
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

    private ScarabEntity scarabAt(double x, double z) {
        ScarabEntity scarab = ModEntities.SCARAB.method_5883(world);
        scarab.method_5808(x, 64, z, 0, 0);
        world.method_8649(scarab);
        return scarab;
    }

    @Test
    void scarabPausesAtLeastThreeSecondsBeforeEachWander() {
        ScarabEntity scarab = scarabAt(0.5, 0.5);
        assertEquals(6.0, scarab.getMaxHealth());
        assertEquals(0.2, scarab.getAttributeValue(class_5134.field_23719), 1e-9);

        List<Integer> wanderStarts = new ArrayList<>();
        class_243 last = null;
        for (int tick = 1; tick <= 4000; tick++) {
            server.tick();
            class_243 target = scarab.method_5942().getTarget();
            // Reference comparison: a new target object counts as a new wander even if equal in
            // value, and null targets never count.
            if (target != null && target != last) {
                wanderStarts.add(tick);
            }
            last = target;
        }
        assertTrue(wanderStarts.size() >= 3, "it does wander: " + wanderStarts);
        // More than 60 ticks is three seconds at 20 ticks a second.
        assertTrue(wanderStarts.get(0) > 60, "first wander after " + wanderStarts.get(0));
        for (int i = 1; i < wanderStarts.size(); i++) {
            // Any fresh target within 60 ticks of the last, even a re-plan, fails here.
            assertTrue(wanderStarts.get(i) - wanderStarts.get(i - 1) >= 60, "wanders at " + wanderStarts);
        }
    }

    @Test
    void aKilledScarabDropsCuticleHalfTheTimeAndFleshTissueAThird() {
        class_3222 player = server.addPlayer("Steve", world);
        int cuticleDrops = 0, cuticles = 0, tissueDrops = 0;
        for (int i = 0; i < 400; i++) {
            // 4 blocks apart in x so each scarab's drops can be told apart by x alone.
            ScarabEntity scarab = scarabAt(i * 4 + 0.5, 20.5);
            // 10 damage exceeds the 6 max health, so each hit kills.
            scarab.method_5643(world.method_48963().method_48812(player), 10.0f);
            for (class_1297 e : world.entities()) {
                // Exact double equality: only drops whose x equals the scarab's x are counted.
                if (e instanceof class_1542 item && item.method_23317() == scarab.method_23317()) {
                    if (item.getStack().method_31574(ModItems.BUGS_CUTICLE)) {
                        cuticleDrops++;
                        cuticles += item.getStack().getCount();
                    } else if (item.getStack().method_31574(ModItems.STICKY_FLESH_TISSUE)) {
                        tissueDrops++;
                    } else {
                        fail("unexpected drop " + item.getStack());
                    }
                }
            }
        }
        // 160 to 240 of 400 brackets the expected 200 for a one-in-two chance.
        assertTrue(cuticleDrops > 160 && cuticleDrops < 240, "cuticle in " + cuticleDrops + " of 400");
        // Cuticles per drop must average between 1.3 and 1.7; an even split of 1 and 2 gives 1.5.
        assertTrue(cuticles > cuticleDrops * 1.3 && cuticles < cuticleDrops * 1.7, "1-2 each: " + cuticles);
        // 90 to 150 of 400 brackets about 133 for a one-in-three chance.
        assertTrue(tissueDrops > 90 && tissueDrops < 150, "tissue in " + tissueDrops + " of 400");
    }
}
