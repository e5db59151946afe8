/*
 * Checks jar capture, release and the jar blocks on a server started fresh for each test in a
 * temporary directory. start sets a block at GROUND and puts a player at x 2.5, so a creature
 * spawned at x 3.5 stands one block from the player and a click on GROUND's top face puts a placed
 * jar at ABOVE. The catch tests hand over empty jars, interact with a creature, then sneak-use the
 * filled jar after selectSlotWith has put it in hand. The block test breaks the jar at ABOVE,
 * reads what fell with dropsAt and empties the drops with clearDrops before the next break.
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

import com.daldavex.a_forbidden_world.block.JarBlock;
import com.daldavex.a_forbidden_world.block.ModBlocks;
import com.daldavex.a_forbidden_world.entity.ModEntities;
import com.daldavex.a_forbidden_world.entity.RustyScorpionEntity;
import com.daldavex.a_forbidden_world.entity.ScarabEntity;
import com.daldavex.a_forbidden_world.item.ModItems;

import net.fabricmc.loader.impl.StandInServer;
import net.minecraft.class_1268;
import net.minecraft.class_1297;
import net.minecraft.class_1542;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_2246;
import net.minecraft.class_2338;
import net.minecraft.class_238;
import net.minecraft.class_2350;
import net.minecraft.class_243;
import net.minecraft.class_3218;
import net.minecraft.class_3222;
import net.minecraft.class_3417;
import net.minecraft.class_3965;
import net.minecraft.server.MinecraftServer;

/** J36: capturing creatures in jars, releasing them and the jar blocks. */
class JarTest {
    private static final class_2338 GROUND = new class_2338(0, 63, 0);
    private static final class_2338 ABOVE = GROUND.method_10084();
    /**
     * Search box from -10 to 10 in x and z and 54 to 74 in y, enclosing GROUND at y 63 and the
     * release point at y 64.
     */
    private static final class_238 AROUND = new class_238(-10, 54, -10, 10, 74, 10);

    @TempDir
    Path dir;
    private MinecraftServer server;
    private class_3218 world;
    private class_3222 player;

    @BeforeEach
    void start() {
        server = StandInServer.start(dir.resolve("world"), false);
        world = server.method_30002();
        // Gives GROUND a block so that useOn(GROUND) clicks a block rather than empty space.
        world.method_8501(GROUND, class_2246.field_10340.method_9564());
        player = server.addPlayer("Steve", world);
        player.setPos(2.5, 64, 0.5);
    }

    @AfterEach
    void stop() {
        StandInServer.stop(server);
    }

    /** A right click on the top face of a block. */
    private void useOn(class_2338 pos) {
        // The hit point is pos's centre on its top face, which is why a release from GROUND lands
        // at x 0.5, z 0.5.
        player.useOnBlock(class_1268.field_5808, new class_3965(pos.method_46558(), class_2350.field_11036, pos, false));
    }

    private List<class_1799> dropsAt(class_2338 pos) {
        List<class_1799> out = new ArrayList<>();
        for (class_1297 e : world.entities()) {
            // Collects the stack of each dropped-item entity found at pos; each break below
            // expects exactly one such stack.
            if (e instanceof class_1542 item && item.method_24515().equals(pos)) out.add(item.getStack());
        }
        return out;
    }

    @Test
    void anEmptyJarCatchesAScorpionAndSneakUseLetsItOut() {
        RustyScorpionEntity scorpion = ModEntities.RUSTY_SCORPION.method_5883(world);
        scorpion.method_5808(3.5, 64, 0.5, 0, 0);
        world.method_8649(scorpion);
        // Two jars, so the test can see exactly one used by the catch while the other stays in the
        // main hand.
        player.giveToMainHand(new class_1799(ModItems.EMPTY_JAR, 2));

        assertTrue(player.interact(scorpion, class_1268.field_5808).isAccepted());
        assertTrue(scorpion.method_31481());
        assertFalse(world.entities().contains(scorpion));
        assertEquals(1, player.method_6047().getCount());
        assertEquals(1, player.method_31548().count(ModItems.JAR_WITH_SCORPION));
        assertTrue(world.sounds.stream().anyMatch(s -> s[0] == class_3417.field_14779));

        // The filled jar went to a slot other than the main hand, which still holds the last empty
        // jar; without selecting it the sneak-use would be made with the empty jar.
        selectSlotWith(ModItems.JAR_WITH_SCORPION);
        player.setSneaking(true);
        useOn(GROUND);
        List<RustyScorpionEntity> released = world.method_8390(RustyScorpionEntity.class, AROUND, e -> true);
        assertEquals(1, released.size());
        // Released at GROUND's centre, 0.5, 64, 0.5, not at x 3.5 where it was caught.
        assertEquals(new class_243(0.5, 64, 0.5), released.get(0).method_19538());
        assertEquals(0, player.method_31548().count(ModItems.JAR_WITH_SCORPION));
        // 2 is the empty jar left in hand plus the one the release gives back.
        assertEquals(2, player.method_31548().count(ModItems.EMPTY_JAR));
        assertTrue(world.method_22347(ABOVE), "releasing places no block");
    }

    @Test
    void anEmptyJarCatchesOnlyScorpionsAndScarabs() {
        ScarabEntity scarab = ModEntities.SCARAB.method_5883(world);
        scarab.method_5808(3.5, 64, 0.5, 0, 0);
        world.method_8649(scarab);
        class_3222 other = server.addPlayer("Alex", world);
        other.setPos(1.5, 64, 0.5);
        player.giveToMainHand(new class_1799(ModItems.EMPTY_JAR, 2));

        assertTrue(player.interact(scarab, class_1268.field_5808).isAccepted());
        assertTrue(scarab.method_31481());
        assertEquals(1, player.method_31548().count(ModItems.JAR_WITH_SCARAB));
        assertEquals(1, player.method_6047().getCount());

        // Another player is neither scorpion nor scarab, so the interaction must be refused and
        // the last empty jar kept.
        assertFalse(player.interact(other, class_1268.field_5808).isAccepted());
        assertFalse(other.method_31481());
        assertEquals(1, player.method_6047().getCount(), "the jar is kept");
        assertEquals(1, player.method_31548().count(ModItems.JAR_WITH_SCARAB));
    }

    @Test
    void aFilledJarPlacesItsBlockWhichDropsTheFullJarSealedAndTheEmptyJarOpen() {
        player.giveToMainHand(new class_1799(ModItems.JAR_WITH_SCARAB, 2));
        // Placing uses one of the two filled jars and spawns no scarab, so the creature now lives
        // only in the block.
        useOn(GROUND);
        assertTrue(world.method_8320(ABOVE).method_27852(ModBlocks.SCARAB_JAR));
        assertFalse(world.method_8320(ABOVE).method_11654(JarBlock.OPEN));
        assertEquals(1, player.method_6047().getCount());
        assertTrue(world.method_8390(ScarabEntity.class, AROUND, e -> true).isEmpty());

        player.field_13974.method_14266(ABOVE);
        assertEquals(List.of(ModItems.JAR_WITH_SCARAB), items(dropsAt(ABOVE)), "sealed");
        clearDrops();

        // The second filled jar places the block again; the hand is then emptied so the next click
        // opens the block rather than placing another jar.
        useOn(GROUND);
        player.giveToMainHand(class_1799.field_8037);
        useOn(ABOVE);
        assertTrue(world.method_8320(ABOVE).method_11654(JarBlock.OPEN), "using the block opens it");
        player.field_13974.method_14266(ABOVE);
        assertEquals(List.of(ModItems.EMPTY_JAR), items(dropsAt(ABOVE)), "open");
        clearDrops();

        // Set directly with OPEN at its default, to check that a closed empty jar block still
        // gives back an empty jar.
        world.method_8501(ABOVE, ModBlocks.EMPTY_JAR.method_9564());
        player.field_13974.method_14266(ABOVE);
        assertEquals(List.of(ModItems.EMPTY_JAR), items(dropsAt(ABOVE)), "an empty jar block, closed");
    }

    private void selectSlotWith(class_1792 item) {
        for (int slot = 0; slot < 9; slot++) {
            // The last hotbar slot from 0 to 8 holding the item wins; with no match the selected
            // slot stays as it was.
            if (player.method_31548().method_5438(slot).method_31574(item)) player.method_31548().selectedSlot = slot;
        }
    }

    private static List<class_1792> items(List<class_1799> stacks) {
        // Reduces stacks to their items so the drop checks ignore counts.
        return stacks.stream().map(class_1799::method_7909).toList();
    }

    private void clearDrops() {
        world.entities().forEach(e -> {
            // Removes every dropped-item entity so the next dropsAt sees only what the next break
            // drops.
            if (e instanceof class_1542) e.method_31472();
        });
    }
}
