/*
 * Checks brushing dust sand in the DustWorld server. Before each test, dust sand stands on stone
 * in front of the player, who holds class_1802.field_42716. brush uses it on the sand's face, and
 * ticks keeps the use going. The world's recorded sounds, particles and item entities show what
 * happened, and brushed tells whether the sand has become class_2246.field_10102.
 */
package com.daldavex.a_forbidden_world.dust;

import static org.junit.jupiter.api.Assertions.*;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

import com.daldavex.a_forbidden_world.block.ModBlocks;
import com.daldavex.a_forbidden_world.item.ModItems;

import net.minecraft.class_1268;
import net.minecraft.class_1542;
import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_2246;
import net.minecraft.class_2338;
import net.minecraft.class_2350;
import net.minecraft.class_3417;
import net.minecraft.class_3965;

/** J12: holding a brush on dust sand for 20 ticks turns it into sand and drops dust powder. */
class DustSandBrushTest extends DustWorld {
    // at eye height, 2.5 blocks south of the player's eyes
    final class_2338 sand = new class_2338(0, 65, 3);

    @BeforeEach
    void start() {
        world.method_8501(sand.method_10074(), class_2246.field_10340.method_9564());
        world.method_8501(sand, ModBlocks.DUST_SAND.method_9564());
        // Yaw 0 from z 0.5 faces the sand at z 3.
        player.method_5808(0.5, 64.0, 0.5, 0.0f, 0.0f);
        player.giveToMainHand(new class_1799(class_1802.field_42716));
    }

    private void brush() {
        // One use starts the hold; the ticks that follow carry it on.
        player.useOnBlock(class_1268.field_5808, new class_3965(sand.method_46558(), class_2350.field_11043, sand, false));
    }

    private boolean brushed() {
        return world.method_8320(sand).method_27852(class_2246.field_10102);
    }

    private long sounds(Object sound) {
        // Counts recorded sounds whose first slot is the given sound, matched by identity.
        return world.sounds.stream().filter(s -> s[0] == sound).count();
    }

    @Test
    void twentyTicksOfBrushingTurnDustSandToSandAndDropPowder() {
        brush();
        // After 19 ticks the sand is unchanged and 3 brushing sounds were played. The 20th tick
        // plays the fourth and converts the block.
        ticks(19);
        assertTrue(world.method_8320(sand).method_27852(ModBlocks.DUST_SAND));
        assertEquals(3, sounds(class_3417.field_43156));
        ticks(1);

        assertTrue(brushed());
        assertEquals(4, sounds(class_3417.field_43156));
        assertEquals(4, world.particles.size());
        assertEquals(1, sounds(class_3417.field_43158));
        int powder = world.entities().stream().filter(e -> e instanceof class_1542)
                .map(e -> ((class_1542) e).getStack()).filter(s -> s.method_31574(ModItems.DUST_POWDER))
                .mapToInt(class_1799::getCount).sum();
        // Powder is summed over every item entity, in case it drops as more than one stack, and
        // any total from 2 to 6 passes.
        assertTrue(powder >= 2 && powder <= 6, "powder " + powder);
    }

    @Test
    void lookingAwayOrReleasingStartsTheCountOver() {
        brush();
        ticks(15);
        // Turning away for one tick after 15 means 19 more ticks on the sand do not finish, so the
        // count restarted.
        player.method_36456(180.0f);
        ticks(1);
        player.method_36456(0.0f);
        ticks(19);
        assertFalse(brushed());

        // method_6075 ends the hold; the brush that follows then needs its own full 20 ticks.
        player.method_6075();
        ticks(1);
        brush();
        ticks(19);
        assertFalse(brushed());
        ticks(1);
        assertTrue(brushed());
    }
}
