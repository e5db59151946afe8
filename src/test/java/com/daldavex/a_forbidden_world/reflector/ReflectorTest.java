/*
 * Builds beacons and reflector blocks in a new server world and ticks it to check the beams
 * reflectors send out and what they give players. It checks each beam's level, length and colour,
 * and the effects players in it receive. beacon builds a class_2246.field_10085 pyramid under a
 * beacon and sets its primary effect. reflector places a reflector block and returns its block
 * entity. Tests read each entity's OutputBeam map, keyed by direction, after tick counts in
 * multiples of 5 that match the reflectors' update times. Each test starts its own server and
 * stops it afterwards.
 */
package com.daldavex.a_forbidden_world.reflector;

import static org.junit.jupiter.api.Assertions.*;

import java.nio.file.Path;
import java.util.Map;
import java.util.Set;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import com.daldavex.a_forbidden_world.block.ModBlocks;
import com.daldavex.a_forbidden_world.block.entity.OutputBeam;
import com.daldavex.a_forbidden_world.block.entity.ReflectorBlockEntity;

import net.fabricmc.loader.impl.StandInServer;
import net.minecraft.class_1293;
import net.minecraft.class_1294;
import net.minecraft.class_1767;
import net.minecraft.class_2246;
import net.minecraft.class_2338;
import net.minecraft.class_2350;
import net.minecraft.class_2487;
import net.minecraft.class_2580;
import net.minecraft.class_2622;
import net.minecraft.class_2680;
import net.minecraft.class_2741;
import net.minecraft.class_3218;
import net.minecraft.class_3222;
import net.minecraft.server.MinecraftServer;

/** J33: reflectors carry a beacon's beam, chain it in line and give its effects to players in it. */
class ReflectorTest {
    @TempDir
    Path dir;
    MinecraftServer server;
    class_3218 world;

    @BeforeEach
    void start() {
        server = StandInServer.start(dir.resolve("world"), false);
        world = server.method_30002();
    }

    /**
     * Pairs with start, so every test's server is stopped before the next one starts.
     */
    @AfterEach
    void stop() { StandInServer.stop(server); }

    @Test
    void aBeaconBelowFeedsATintedBeamWhoseEffectsReachPlayersAndWhichIsSaved() {
        // Two layers make a level 2 beacon.
        beacon(new class_2338(0, 64, 0), 2);
        // Glass directly above the beacon gives the beam its tint.
        world.method_8501(new class_2338(0, 65, 0), class_2246.STAINED_GLASS.get(class_1767.RED).method_9564());
        // The reflector sits four blocks above the beacon, with air between it and the glass.
        class_2338 pos = new class_2338(0, 68, 0);
        ReflectorBlockEntity reflector = reflector(pos);
        class_3222 player = server.addPlayer("p", world);
        // At y 80 the player is above the reflector and inside its upward beam.
        player.setPos(0.5, 80, 0.5);
        // Reflectors run at game time 5, 10, ...; the beacon's own effect pass only at 80.
        for (int i = 0; i < 5; i++) server.tick();

        // Pyramid level 2, one level lost at the node: level 1 upward, in the glass's colour.
        assertEquals(Set.of(class_2350.field_11036), reflector.getOutputBeams().keySet());
        OutputBeam up = reflector.getOutputBeams().get(class_2350.field_11036);
        assertEquals(1, up.level());
        // The beam reaches 64 blocks.
        assertEquals(64, up.length());
        assertColor(0xB3312C, up.color());

        class_2680 state = world.method_8320(pos);
        // With one beam out upward, two of the block's boolean properties are set and two clear,
        // and the block reports luminance 12.
        assertTrue(state.method_11654(class_2741.field_12546) && state.method_11654(class_2741.field_12519));
        assertFalse(state.method_11654(class_2741.field_12489) || state.method_11654(class_2741.field_12487));
        assertEquals(12, state.getLuminance());

        class_1293 strength = player.method_6112(class_1294.field_5910);
        // Amplifier 0 is the first strength level, matching output level 1.
        assertEquals(0, strength.method_5578());
        assertTrue(strength.method_5584() > 200 && strength.method_5584() <= 220); // (9 + 2 * 1) * 20

        // Saved and loaded: the outputs come back without effects; the update packet carries the same NBT.
        class_2487 nbt = reflector.method_38244(world.method_30349());
        ReflectorBlockEntity loaded = new ReflectorBlockEntity(pos, state);
        loaded.read(nbt, world.method_30349());
        OutputBeam back = loaded.getOutputBeams().get(class_2350.field_11036);
        assertEquals(1, back.level());
        assertEquals(64, back.length());
        assertColor(0xB3312C, back.color());
        // Effects are not restored by read: the loaded beam keeps level, length and colour but has
        // an empty effect list.
        assertTrue(back.effects().isEmpty());
        // The update packet's nbt must equal the saved NBT.
        assertEquals(nbt, ((class_2622) reflector.method_38235()).nbt);
        // The beam change leaves pos among the chunk manager's positions marked for update.
        assertTrue(world.method_14178().markedForUpdate.contains(pos));
    }

    @Test
    void reflectorsChainOnlyInLineWithinLinkDistanceAndABlockStopsTheBeam() {
        // Three layers: level 3 at the source.
        beacon(new class_2338(0, 64, 0), 3);
        ReflectorBlockEntity source = reflector(new class_2338(0, 70, 0));
        // linked is 64 blocks along x, in line with the source; tooFar is 65 along z and offLine
        // is 1 off the line on z.
        ReflectorBlockEntity linked = reflector(new class_2338(64, 70, 0));
        ReflectorBlockEntity tooFar = reflector(new class_2338(0, 70, -65));
        ReflectorBlockEntity offLine = reflector(new class_2338(10, 70, 1));
        for (int i = 0; i < 10; i++) server.tick();

        // The source sends only towards linked, not upward, and loses one level: 3 becomes 2.
        assertEquals(Set.of(class_2350.field_11034), source.getOutputBeams().keySet());
        assertEquals(2, source.getOutputBeams().get(class_2350.field_11034).level());
        // linked loses another level at its node, sending level 1 upward, and its field_12527
        // property is set.
        assertEquals(1, linked.getOutputBeams().get(class_2350.field_11036).level());
        assertTrue(world.method_8320(new class_2338(64, 70, 0)).method_11654(class_2741.field_12527));
        assertTrue(tooFar.getOutputBeams().isEmpty());
        assertTrue(offLine.getOutputBeams().isEmpty());

        // Stone at x 30 lies between the two. After 5 ticks the source falls back to sending
        // upward, linked has no output and its field_12527 clears.
        world.method_8501(new class_2338(30, 70, 0), class_2246.field_10340.method_9564());
        for (int i = 0; i < 5; i++) server.tick();
        assertEquals(Set.of(class_2350.field_11036), source.getOutputBeams().keySet());
        assertTrue(linked.getOutputBeams().isEmpty());
        assertFalse(world.method_8320(new class_2338(64, 70, 0)).method_11654(class_2741.field_12527));
    }

    @Test
    void twoEqualBeamsMergeOneLevelUpAndSoDoTheirEffects() {
        // Two level-3 beacons, 20 apart, each feed a side reflector at x -10 and 10, which pass
        // level 2 to the middle reflector at x 0.
        beacon(new class_2338(-10, 64, 0), 3);
        beacon(new class_2338(10, 64, 0), 3);
        reflector(new class_2338(-10, 70, 0));
        reflector(new class_2338(10, 70, 0));
        ReflectorBlockEntity middle = reflector(new class_2338(0, 70, 0));
        class_3222 player = server.addPlayer("p", world);
        player.setPos(0.5, 110, 0.5); // above the side beams' reach, inside the middle one's
        for (int i = 0; i < 10; i++) server.tick();

        // Inputs [2, 2] merge to 3, less one at the node: 2. Strength levels [1, 1] merge to 2.
        Map<class_2350, OutputBeam> out = middle.getOutputBeams();
        assertEquals(Set.of(class_2350.field_11036), out.keySet());
        assertEquals(2, out.get(class_2350.field_11036).level());
        class_1293 strength = player.method_6112(class_1294.field_5910);
        // Amplifier 1 is level 2, the merge of two level 1 strength effects.
        assertEquals(1, strength.method_5578());
        assertTrue(strength.method_5584() > 240 && strength.method_5584() <= 260); // (9 + 2 * 2) * 20
    }

    @Test
    void aReflectorFedFromAboveWithNoPartnerSendsNothingBackUp() {
        // Four layers give a level 4 beacon under the first reflector.
        beacon(new class_2338(0, 64, 0), 4);
        reflector(new class_2338(0, 70, 0));
        // middle at x 10 is fed sideways by the reflector above the beacon; below sits 10 blocks
        // under middle.
        ReflectorBlockEntity middle = reflector(new class_2338(10, 70, 0));
        ReflectorBlockEntity below = reflector(new class_2338(10, 60, 0));
        for (int i = 0; i < 40; i++) {
            server.tick();
            // Checked on every tick, so below must never gain an output, not even briefly between
            // updates.
            assertTrue(below.getOutputBeams().isEmpty());
        }
        // middle sends only downward, towards below.
        assertEquals(Set.of(class_2350.field_11033), middle.getOutputBeams().keySet());
    }

    /** A beacon with strength chosen, on a full iron pyramid of the given number of layers. */
    private void beacon(class_2338 pos, int layers) {
        // Layer n is a (2n + 1) by (2n + 1) square n blocks under pos: 2 layers give 3 by 3 at y -
        // 1 and 5 by 5 at y - 2.
        for (int layer = 1; layer <= layers; layer++) {
            for (int x = -layer; x <= layer; x++) {
                for (int z = -layer; z <= layer; z++) {
                    world.method_8501(pos.method_10069(x, -layer, z), class_2246.field_10085.method_9564());
                }
            }
        }
        // Once the beacon block is set, its block entity is cast to class_2580 and given the
        // strength effect as primary.
        world.method_8501(pos, class_2246.BEACON.method_9564());
        ((class_2580) world.method_8321(pos)).primary = class_1294.field_5910;
    }

    private ReflectorBlockEntity reflector(class_2338 pos) {
        world.method_8501(pos, ModBlocks.REFLECTOR.method_9564());
        // The cast assumes the reflector block creates a ReflectorBlockEntity at pos when set.
        return (ReflectorBlockEntity) world.method_8321(pos);
    }

    /**
     * Splits an 0xRRGGBB int into red, green and blue, each divided by 255, and compares them with
     * color within 1e-6. For example, 0xFF0000 gives {1, 0, 0}.
     */
    private static void assertColor(int rgb, float[] color) {
        assertArrayEquals(new float[]{((rgb >> 16) & 0xFF) / 255f, ((rgb >> 8) & 0xFF) / 255f, (rgb & 0xFF) / 255f}, color, 1e-6f);
    }
}
