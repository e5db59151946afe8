/*
 * Checks the mod's potion chain with the server's brewing recipes: brewing it step by step, and
 * drinking the results. start gives each test a new server and its brewing recipes. bottle wraps a
 * potion in a stack, and brew runs one craft and reports which potion the output holds. The first
 * test brews three steps from class_1847.field_8999, each step feeding the next, plus a redstone
 * version of each. A player drinks all six, and the effect text from DriedLevelsTest.tier is
 * compared. The second test checks that ingredients used out of order leave the input's potion
 * unchanged.
 */
package com.daldavex.a_forbidden_world.dried;

import static com.daldavex.a_forbidden_world.dried.DriedLevelsTest.tier;
import static org.junit.jupiter.api.Assertions.*;

import java.nio.file.Path;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import com.daldavex.a_forbidden_world.item.ModItems;
import com.daldavex.a_forbidden_world.potion.ModPotions;

import net.fabricmc.loader.impl.StandInServer;
import net.minecraft.class_1268;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_1842;
import net.minecraft.class_1844;
import net.minecraft.class_1845;
import net.minecraft.class_1847;
import net.minecraft.class_3222;
import net.minecraft.class_6880;
import net.minecraft.class_9334;
import net.minecraft.server.MinecraftServer;

/** J39: the six potions brew from awkward along the chain and give their effect and duration when drunk. */
class PotionBrewingTest {
    @TempDir
    Path dir;
    MinecraftServer server;
    class_1845 brewing;

    @BeforeEach
    void start() {
        server = StandInServer.start(dir.resolve("world"), false);
        // Fetched after the server has started, so every craft in the test runs against this
        // server's recipes.
        brewing = StandInServer.brewingRecipes();
    }

    /**
     * Makes a single class_1802.field_8574 stack whose potion contents component holds the given
     * potion; every brewing input in the tests is built this way.
     */
    static class_1799 bottle(class_6880<class_1842> potion) {
        class_1799 stack = new class_1799(class_1802.field_8574);
        stack.method_57379(class_9334.field_49651, new class_1844(potion));
        return stack;
    }

    /** The potion a brew of this bottle with this ingredient holds (the input's own when nothing brews). */
    class_6880<class_1842> brew(class_1799 input, class_1792 ingredient) {
        // potion().get() assumes the crafted stack still carries potion contents with a potion
        // set. That holds when the input's own potion comes back.
        return brewing.craft(new class_1799(ingredient), input).method_57824(class_9334.field_49651).potion().get();
    }

    @Test
    void brewedPotionsGiveTheirEffectForTheirDurationWhenDrunk() {
        class_3222 player = server.addPlayer("Steve", server.method_30002());
        // Each step takes the previous result as input: dust powder on the starting bottle, then
        // pebbles on dried, then rock on calcification.
        class_1799 dried = brewing.craft(new class_1799(ModItems.DUST_POWDER), bottle(class_1847.field_8999));
        class_1799 calcification = brewing.craft(new class_1799(ModItems.DUST_PEBBLES), dried);
        class_1799 hardAsRock = brewing.craft(new class_1799(ModItems.DUST_ROCK), calcification);
        // One redstone stack serves all three lengthening crafts; craft is given it only as the
        // ingredient.
        class_1799 redstone = new class_1799(class_1802.field_8725);
        // Each row pairs a bottle with the text tier(player) must return after drinking it: effect
        // path and duration in ticks. Redstone raises dried from 3600 to 9600, for example.
        Object[][] expected = {
            {dried, "dried 3600"}, {brewing.craft(redstone, dried), "dried 9600"},
            {calcification, "calcification 1800"}, {brewing.craft(redstone, calcification), "calcification 4800"},
            {hardAsRock, "hard_as_rock 600"}, {brewing.craft(redstone, hardAsRock), "hard_as_rock 1800"},
        };
        for (Object[] row : expected) {
            // Clearing effects first means tier reports only the potion drunk in this row.
            player.clearStatusEffects();
            class_1799 potion = player.giveToMainHand((class_1799) row[0]);
            player.useItem(class_1268.field_5808);
            // 32 ticks are enough for the drink to finish, after which the held stack reads as
            // empty.
            for (int i = 0; i < 32; i++) server.tick();
            assertTrue(potion.method_7960(), "the bottle is drunk");
            assertEquals(row[1], tier(player));
        }
    }

    @Test
    void eachStepOfTheChainNeedsThePotionBeforeIt() {
        // Skipping a step, or brewing a long form further, gives nothing.
        assertSame(class_1847.field_8999, brew(bottle(class_1847.field_8999), ModItems.DUST_PEBBLES));
        assertSame(class_1847.field_8999, brew(bottle(class_1847.field_8999), ModItems.DUST_ROCK));
        assertSame(ModPotions.DRIED_POTION, brew(bottle(ModPotions.DRIED_POTION), ModItems.DUST_ROCK));
        assertSame(ModPotions.LONG_DRIED_POTION, brew(bottle(ModPotions.LONG_DRIED_POTION), ModItems.DUST_PEBBLES));
        // A starting bottle of class_1847.field_8991 does not accept dust powder either, so the
        // chain opens only from class_1847.field_8999.
        assertSame(class_1847.field_8991, brew(bottle(class_1847.field_8991), ModItems.DUST_POWDER));
    }
}
