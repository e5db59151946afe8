/*
 * Drives each artifact item through server-side item use, on a fresh server for every test. A
 * player is added near the overworld spawn and given the item in the main hand, plus soul sand in
 * inventory slot 9 when asked. Then useItem, a number of server ticks and a release stand for
 * holding right click. The assertions read back soul sand counts, the effects on nearby players
 * with their durations and amplifiers, health and fire on beam targets, recorded sounds and
 * particles, and the cooldown left on the user. Charged items need soul sand and a long enough
 * hold; beams hit on every held tick.
 */
package com.daldavex.a_forbidden_world.artifact;

import static org.junit.jupiter.api.Assertions.*;

import java.nio.file.Path;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import com.daldavex.a_forbidden_world.item.ModItems;

import net.fabricmc.loader.impl.StandInServer;
import net.minecraft.class_1268;
import net.minecraft.class_1269;
import net.minecraft.class_1291;
import net.minecraft.class_1294;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_3218;
import net.minecraft.class_3222;
import net.minecraft.class_3417;
import net.minecraft.class_6880;
import net.minecraft.server.MinecraftServer;

/** J23-J27: the artifacts used by a player as the server drives an item use, and the rules they rest on. */
class ArtifactItemsTest {
    private static final class_1268 MAIN = class_1268.field_5808;
    private static final class_6880<class_1291> POISON = class_1294.field_5899;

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

    // A player at (x, y, z) relative to the world spawn, looking along +z.
    private class_3222 player(String name, double x, double y, double z) {
        // Offsets are added to where addPlayer put the player, so (3, 0, 0) means three blocks
        // along x from that spot.
        class_3222 p = server.addPlayer(name, world);
        p.setPos(p.method_23317() + x, p.method_23318() + y, p.method_23321() + z);
        return p;
    }

    private class_3222 holding(String name, class_1792 item, int soulSand) {
        class_3222 p = player(name, 0, 0, 0);
        p.giveToMainHand(new class_1799(item));
        // A count of 0 leaves the inventory without soul sand, which the refusal tests rely on.
        if (soulSand > 0) p.method_31548().setStack(9, new class_1799(class_1802.field_8067, soulSand));
        return p;
    }

    private void ticks(int n) {
        for (int i = 0; i < n; i++) server.tick();
    }

    // Right click, hold for the given ticks, let go.
    private void useFor(class_3222 p, int heldTicks) {
        // The start must be accepted with field_21466 before the held ticks are counted;
        // method_6075 then lets go, and the release is where the charged items check whether the
        // charge was long enough.
        assertEquals(class_1269.field_21466, p.useItem(MAIN));
        ticks(heldTicks);
        p.method_6075();
    }

    private boolean played(net.minecraft.class_3414 sound) {
        // Matches on the first element of each recorded sound entry, by identity.
        return world.sounds.stream().anyMatch(s -> s[0] == sound);
    }

    @Test
    void fallenSoulRuneReleasedAfterChargingPoisonsNeighboursAndTakesSoulSand() {
        class_3222 user = holding("user", ModItems.FALLEN_SOUL_RUNE, 3);
        class_3222 near = player("near", 3, 0, 0), far = player("far", 8, 0, 0);
        // 25 held ticks clears the rune's charge threshold, which 19 ticks do not reach in the
        // release test.
        useFor(user, 25);
        assertEquals(2, user.method_31548().count(class_1802.field_8067));
        // near, 3 blocks away, gets 300 ticks of poison, while far at 8 blocks and the user get
        // none, so the reach lies between 3 and 8 blocks; one of the three soul sand was spent.
        assertEquals(300, near.method_6112(POISON).method_5584());
        assertFalse(far.method_6059(POISON));
        assertFalse(user.method_6059(POISON));
        assertFalse(world.particles.isEmpty());
        assertTrue(played(class_3417.field_15163));
        assertEquals(6000, user.method_7357().getRemaining(ModItems.FALLEN_SOUL_RUNE));
    }

    @Test
    void defunctArtifactReleasedAfterChargingPoisonsAndWithersTheCube() {
        class_3222 user = holding("user", ModItems.DEFUNCT_ARTIFACT, 1);
        // corner at (16, 0, 16) is about 22.6 blocks away in a straight line yet is still hit,
        // while out at 18 on x is not, so the area is a box of 16 blocks per horizontal axis
        // rather than a sphere.
        class_3222 corner = player("corner", 16, 0, 16), out = player("out", 18, 0, 0);
        useFor(user, 35);
        assertEquals(0, user.method_31548().count(class_1802.field_8067));
        assertEquals(300, corner.method_6112(POISON).method_5584());
        assertEquals(200, corner.method_6112(class_1294.field_5920).method_5584());
        // Amplifier 1 for the wither effect, 200 ticks long, next to 300 ticks of poison.
        assertEquals(1, corner.method_6112(class_1294.field_5920).method_5578());
        assertFalse(out.method_6059(POISON));
        assertTrue(played(class_3417.field_14792));
        assertEquals(6000, user.method_7357().getRemaining(ModItems.DEFUNCT_ARTIFACT));
    }

    @Test
    void depthsPearlBeamHurtsAndBurnsWhileHeldThenCoolsDown() {
        class_3222 user = holding("user", ModItems.DEPTHS_PEARL, 0);
        class_3222 target = player("target", 0, 0.72, 20); // mid-height on the eye line
        useFor(user, 3);
        // Three held beam ticks take the target from 20 to 8 health, 4 per tick, with a damage
        // source named magic.
        assertEquals(8.0f, target.getHealth(), 1e-4);
        assertEquals("magic", target.getLastDamageSource().getName());
        assertTrue(target.getFireTicks() > 0);
        assertEquals(3600, user.method_7357().getRemaining(ModItems.DEPTHS_PEARL));

        // After the cooldown, a use aimed elsewhere hits on its first beam tick: the beam starts along the new look.
        ticks(3600);
        class_3222 side = player("side", -20, 0.72, 0);
        user.method_5808(user.method_23317(), user.method_23318(), user.method_23321(), 90.0f, 0.0f);
        useFor(user, 1);
        assertEquals(16.0f, side.getHealth(), 1e-4);

        // Held on: after 100 beam ticks the use stops by itself and the cooldown starts.
        class_3222 holder = holding("holder", ModItems.DEPTHS_PEARL, 0);
        holder.useItem(MAIN);
        // Still in use after 99 ticks but stopped after 3 more; the cooldown left is above 3590
        // because it began only a few ticks earlier.
        ticks(99);
        assertTrue(holder.method_6115());
        ticks(3);
        assertFalse(holder.method_6115());
        assertTrue(holder.method_7357().getRemaining(ModItems.DEPTHS_PEARL) > 3590);
    }

    @Test
    void darkBroochStrengthensTheUserAndSpreadsDarknessRingByRing() throws InterruptedException {
        class_3222 user = holding("user", ModItems.DARK_BROOCH, 0);
        class_3222 edge = player("edge", 0, 0, 16), far = player("far", 0, 0, 20);
        // The user's part is immediate: strength with amplifier 1 for 200 ticks and a 6000-tick
        // cooldown, while the darkness on others comes later.
        assertTrue(user.useItem(MAIN).isAccepted());
        assertEquals(1, user.method_6112(class_1294.field_5910).method_5578());
        assertEquals(200, user.method_6112(class_1294.field_5910).method_5584());
        assertEquals(6000, user.method_7357().getRemaining(ModItems.DARK_BROOCH));
        assertFalse(edge.method_6059(class_1294.field_38092)); // rings come later
        // The rings sleep on their own threads and come back through server.execute.
        long deadline = System.currentTimeMillis() + 10_000;
        while (!edge.method_6059(class_1294.field_38092) && System.currentTimeMillis() < deadline) {
            server.tick();
            Thread.sleep(10);
        }
        assertTrue(edge.method_6059(class_1294.field_38092));
        assertFalse(far.method_6059(class_1294.field_38092));
        assertTrue(played(class_3417.field_38830));
    }

    @Test
    void abyssBraceletFiresUpToFortyBeamTicksAndCoolsDownOnStopOrRelease() {
        class_3222 user = holding("user", ModItems.ABYSS_BRACELET, 0);
        class_3222 target = player("target", 0, 0.72, 40);
        user.useItem(MAIN);
        ticks(1);
        // The bracelet reaches 40 blocks out and one tick takes 8 health, from 20 to 12.
        assertEquals(12.0f, target.getHealth(), 1e-4);
        assertTrue(target.getFireTicks() > 0);
        // 45 more ticks go past the 40-beam-tick limit, so the use has ended and most of the
        // 6000-tick cooldown remains.
        ticks(45);
        assertFalse(user.method_6115());
        assertTrue(user.method_7357().getRemaining(ModItems.ABYSS_BRACELET) > 5990);

        class_3222 quick = holding("quick", ModItems.ABYSS_BRACELET, 0);
        useFor(quick, 2);
        // After an early release the full 6000 is read back on the same tick, so the cooldown
        // starts at the release.
        assertEquals(6000, quick.method_7357().getRemaining(ModItems.ABYSS_BRACELET));
    }

    @Test
    void releaseBeforeTheChargeThresholdDoesNothingAndCostsNothing() {
        class_3222 rune = holding("rune", ModItems.FALLEN_SOUL_RUNE, 1);
        class_3222 artifact = holding("artifact", ModItems.DEFUNCT_ARTIFACT, 1);
        class_3222 near = player("near", 2, 0, 0);
        // 19 and 29 held ticks fall short of the charges that 25 and 35 ticks clear above: no soul
        // sand is spent, no cooldown is set, and the player 2 blocks away stays free of poison.
        useFor(rune, 19);
        useFor(artifact, 29);
        for (class_3222 p : new class_3222[] {rune, artifact}) {
            assertEquals(1, p.method_31548().count(class_1802.field_8067));
            assertEquals(0, p.method_7357().getRemaining(p.method_6047().method_7909()));
        }
        assertFalse(near.method_6059(POISON));
    }

    @Test
    void heldToTheEndOfTheirUseTheChargedArtifactsFireToo() {
        for (class_1792 item : new class_1792[] {ModItems.FALLEN_SOUL_RUNE, ModItems.DEFUNCT_ARTIFACT}) {
            class_3222 p = holding("holder", item, 1);
            class_3222 near = player("near", 2, 0, 0);
            p.useItem(MAIN);
            // 61 ticks with no release: the use ends on its own, fires as a release would, spends
            // the one soul sand, and leaves more than 5970 ticks of cooldown, so it started within
            // the last 30 ticks.
            ticks(61);
            assertFalse(p.method_6115());
            assertEquals(0, p.method_31548().count(class_1802.field_8067), item.toString());
            assertTrue(near.method_6059(POISON));
            assertTrue(p.method_7357().getRemaining(item) > 5970);
        }
    }

    @Test
    void withoutSoulSandTheChargedArtifactsRefuseToStart() {
        for (class_1792 item : new class_1792[] {ModItems.FALLEN_SOUL_RUNE, ModItems.DEFUNCT_ARTIFACT}) {
            class_3222 p = holding("poor", item, 0);
            // Without soul sand, useItem returns field_5814 and no use is under way.
            assertEquals(class_1269.field_5814, p.useItem(MAIN));
            assertFalse(p.method_6115());
        }
    }

    @Test
    void aUseDuringTheCooldownIsRefusedAndTheRemainingTimeIsSet() {
        class_1792[] items = {ModItems.FALLEN_SOUL_RUNE, ModItems.DEFUNCT_ARTIFACT, ModItems.DEPTHS_PEARL,
                ModItems.DARK_BROOCH, ModItems.ABYSS_BRACELET};
        // The brooch starts in hand with 2 soul sand, one for each charged item; the loop swaps
        // each of the five into the hand and uses it, instantly for the brooch and held 35 ticks
        // for the rest.
        class_3222 user = holding("user", ModItems.DARK_BROOCH, 2);
        for (class_1792 item : items) {
            user.giveToMainHand(new class_1799(item));
            if (item == ModItems.DARK_BROOCH) user.useItem(MAIN);
            else useFor(user, 35);
        }
        ticks(100);
        // A respawn leaves a fresh player (same id) whose cooldown manager is empty: the items' own
        // clocks still refuse.
        class_3222 again = server.respawnPlayer(user);
        // Soul sand is given back so that the charged items cannot be refused for lacking it.
        again.method_31548().setStack(9, new class_1799(class_1802.field_8067, 2));
        for (class_1792 item : items) {
            again.giveToMainHand(new class_1799(item));
            assertEquals(class_1269.field_5814, again.useItem(MAIN), item.toString());
            assertFalse(again.method_6115());
            // The refusal writes the remaining time into the new player's cooldown manager; a
            // value below the full length minus 99 shows it counts from the first use, not from
            // now.
            int remaining = again.method_7357().getRemaining(item);
            assertTrue(remaining > 0 && remaining < (item == ModItems.DEPTHS_PEARL ? 3600 : 6000) - 99, item + ": " + remaining);
        }
    }

    @Test
    void beamsHitOnlyEntitiesNearTheLine() {
        for (class_1792 item : new class_1792[] {ModItems.DEPTHS_PEARL, ModItems.ABYSS_BRACELET}) {
            class_3222 user = holding("user", item, 0);
            // The user is shifted 100 blocks along x, and every target uses the same offset, so
            // they line up ahead of it along +z.
            user.setPos(user.method_23317() + 100, user.method_23318(), user.method_23321());
            // on stands 10 blocks ahead on the eye line, beside is 1.2 blocks off that line,
            // behind is 0.4 blocks back, and below is lower by about 1.7 blocks; only on may lose
            // health.
            class_3222 on = player("on", 100, 0.72, 10), beside = player("beside", 101.2, 0.72, 10);
            class_3222 behind = player("behind", 100, 0.72, -0.4), below = player("below", 100, -1, 10);
            useFor(user, 1);
            assertTrue(on.getHealth() < 20.0f, item.toString());
            for (class_3222 miss : new class_3222[] {beside, behind, below}) {
                assertEquals(20.0f, miss.getHealth(), item + " hit " + miss);
            }
            for (class_3222 p : new class_3222[] {user, on, beside, behind, below}) p.method_31472();
        }
    }
}
