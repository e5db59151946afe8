/*
 * Uses the DustWorld player to drive dust pebbles: placing and growing a pile on stone, eating one
 * from the held stack, and losing the pile with its ground. start lays stone at y 63 and hands the
 * player four pebbles before each test. click uses the held stack on a block face, and pebbles
 * reads the PEBBLES count of the pile at y 64. Because the held stack is kept, its count shows how
 * many pebbles each action used.
 */
package com.daldavex.a_forbidden_world.dust;

import static org.junit.jupiter.api.Assertions.*;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

import com.daldavex.a_forbidden_world.block.DustPebblesBlock;
import com.daldavex.a_forbidden_world.block.ModBlocks;
import com.daldavex.a_forbidden_world.damage.ModDamageSources;
import com.daldavex.a_forbidden_world.effect.ModEffects;
import com.daldavex.a_forbidden_world.item.ModItems;

import net.minecraft.class_1268;
import net.minecraft.class_1269;
import net.minecraft.class_1799;
import net.minecraft.class_2246;
import net.minecraft.class_2338;
import net.minecraft.class_2350;
import net.minecraft.class_3417;
import net.minecraft.class_3965;

/** J11: dust pebbles are placed, piled up to 3, fall with their support and can be eaten. */
class DustPebblesTest extends DustWorld {
    /**
     * The stack returned by giveToMainHand; its count after each click shows whether a pebble was
     * used.
     */
    class_1799 stack;
    final class_2338 ground = new class_2338(0, 63, 0);
    final class_2338 pile = ground.method_10084();

    @BeforeEach
    void start() {
        world.method_8501(ground, class_2246.field_10340.method_9564());
        // From z 3.5 with yaw 180 the player faces back towards the pile at z 0, looking down at
        // pitch 30.
        player.method_5808(0.5, 64.0, 3.5, 180.0f, 30.0f);
        // Four pebbles: three go into the pile and one is left to eat.
        stack = player.giveToMainHand(new class_1799(ModItems.DUST_PEBBLES, 4));
    }

    private class_1269 click(class_2338 pos, class_2350 side) {
        // Returns the interaction result so the full-pile test can check what a refused click
        // gives back.
        return player.useOnBlock(class_1268.field_5808, new class_3965(pos.method_46558(), side, pos, false));
    }

    private int pebbles() {
        return world.method_8320(pile).method_11654(DustPebblesBlock.PEBBLES);
    }

    @Test
    void placeGrowToThreeEatOneAndLoseThePileWithItsGround() {
        click(ground, class_2350.field_11036);
        assertEquals(1, pebbles());
        // Both clicks on the pile's own top grow it, 1 to 3, using three of the four pebbles.
        click(pile, class_2350.field_11036);
        click(pile, class_2350.field_11036);
        assertEquals(3, pebbles());
        assertEquals(1, stack.getCount());

        // Eating takes 10 ticks: health is 20 after 9 and drops by 2 on the tenth, when the last
        // pebble is used up.
        player.useItem(class_1268.field_5808);
        ticks(9);
        assertEquals(20.0f, player.getHealth());
        server.tick();
        assertEquals(18.0f, player.getHealth());
        assertTrue(player.getLastDamageSource().isOf(ModDamageSources.DUST_PEBBLES));
        assertEquals(1200, player.method_6112(ModEffects.DRIED).method_5584());
        assertTrue(stack.method_7960());
        // Recorded sounds are arrays whose first slot holds the sound, compared here by identity.
        assertTrue(world.sounds.stream().anyMatch(s -> s[0] == class_3417.field_15115));

        // Clearing the stone under the pile removes the pile with no tick in between.
        world.method_8501(ground, class_2246.field_10124.method_9564());
        assertTrue(world.method_8320(pile).method_26215());
    }

    @Test
    void aPileGrowsThroughItsBlockToThreeAndAFullOneRefusesMore() {
        // no ground: nothing placed
        class_2338 side = pile.method_10078();
        world.method_8501(side, class_2246.field_10340.method_9564());
        // Clicking the outer face of the stone at y 64 would put pebbles where only air lies
        // beneath, so the spot stays empty.
        click(side, class_2350.field_11034);
        assertTrue(world.method_8320(side.method_10078()).method_26215());

        // clicking the stone beside the pile puts the pebble into the pile
        click(ground, class_2350.field_11036);
        // Clicking the face of side that looks towards the pile adds to the pile instead of
        // placing a new one: 2, then 3.
        click(side, class_2350.field_11039);
        assertEquals(2, pebbles());
        click(side, class_2350.field_11039);
        assertEquals(3, pebbles());
        assertEquals(1, stack.getCount());

        // On a full pile, side's face returns class_1269.field_5814 and the pile's top returns
        // class_1269.field_5811. Neither uses a pebble or places one above.
        assertEquals(class_1269.field_5814, click(side, class_2350.field_11039));
        assertEquals(class_1269.field_5811, click(pile, class_2350.field_11036));
        assertEquals(3, pebbles());
        assertEquals(1, stack.getCount());
        assertTrue(world.method_8320(pile.method_10084()).method_26215());
    }
}
