/*
 * Checks the mod's food item and creative tab by starting a server in a temporary world and
 * reading the game's registries. The first test has a player eat from a stack of two old bread. It
 * checks the stack count, food level and saturation, then looks up four item ids and checks the
 * class each is registered with. The second test reads the tab's entries and sorts them into
 * potion stacks and plain items. Potion stacks are recorded as bottle path plus potion path. Plain
 * items must be unique and must match exactly the class_1792 values held in ModItems' public
 * fields.
 */
package com.daldavex.a_forbidden_world.dried;

import static org.junit.jupiter.api.Assertions.*;

import java.lang.reflect.Field;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import com.daldavex.a_forbidden_world.item.ModItemGroups;
import com.daldavex.a_forbidden_world.item.ModItems;
import com.daldavex.a_forbidden_world.item.OldBreadItem;
import com.daldavex.a_forbidden_world.item.OldIronDaggerItem;
import com.daldavex.a_forbidden_world.item.OldRawIronItem;
import com.daldavex.a_forbidden_world.item.PastLivesCrystalItem;
import com.daldavex.a_forbidden_world.potion.ModPotions;

import net.fabricmc.loader.impl.StandInServer;
import net.minecraft.class_1268;
import net.minecraft.class_1761;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_1844;
import net.minecraft.class_2960;
import net.minecraft.class_3222;
import net.minecraft.class_7923;
import net.minecraft.class_9334;
import net.minecraft.server.MinecraftServer;

/** J40: old bread is eaten with its food component; the missing items are registered. J41: the creative tab. */
class FoodAndCreativeTabTest {
    /**
     * JUnit injects a temporary directory per test, so each server starts on its own empty world
     * folder.
     */
    @TempDir
    Path dir;

    @Test
    void oldBreadIsEatenForOneFoodPoint() {
        MinecraftServer server = StandInServer.start(dir.resolve("world"), false);
        class_3222 player = server.addPlayer("Steve", server.method_30002());
        // Starting at 10 makes the single food point gained show as exactly 11.
        player.foodLevel = 10;
        class_1799 bread = player.giveToMainHand(new class_1799(ModItems.OLD_BREAD, 2));
        player.useItem(class_1268.field_5808);
        // Through 31 ticks the bread is still being eaten and both items remain. The 32nd tick
        // finishes the bite and takes one from the stack of two.
        for (int i = 0; i < 31; i++) server.tick();
        assertEquals(2, bread.getCount());
        server.tick();
        assertEquals(1, bread.getCount());
        assertEquals(11, player.foodLevel);
        assertEquals(5.0F, player.saturationLevel);

        // The lookups below fail on a missing registration, because assertInstanceOf rejects a
        // null item as well as one of the wrong class.
        assertInstanceOf(OldBreadItem.class, item("old_bread"));
        assertInstanceOf(PastLivesCrystalItem.class, item("past_lives_crystal"));
        assertInstanceOf(OldRawIronItem.class, item("old_raw_iron"));
        assertInstanceOf(OldIronDaggerItem.class, item("old_iron_dagger"));
    }

    /**
     * Resolves the id aforbiddenworld:path in the item registry. Only the class of the result is
     * checked by the callers.
     */
    static class_1792 item(String path) {
        return class_7923.field_41178.method_10223(class_2960.method_60655("aforbiddenworld", path));
    }

    @Test
    void theTabListsEveryModItemOnceAndEighteenPotionStacksInOrder() throws Exception {
        // The returned server is not kept; the test only needs the registries and the tab that
        // exist once it has started.
        StandInServer.start(dir.resolve("world"), false);
        class_1761 tab = class_7923.field_44687.method_10223(class_2960.method_60655("aforbiddenworld", "afw_tab"));
        // Checks identity, not equality: the registered tab must be the very object ModItemGroups
        // holds.
        assertSame(ModItemGroups.A_FORBIDDEN_WORLD_GROUP, tab);
        List<class_1799> entries = tab.updateEntries(new class_1761.class_8128(false));

        // Pins down both ends of the order: the defunct artifact opens the list, the reflector
        // closes it, and dust sand is the icon.
        assertSame(ModItems.DEFUNCT_ARTIFACT, entries.get(0).method_7909());
        assertSame(ModItems.REFLECTOR, entries.get(entries.size() - 1).method_7909());
        assertSame(ModItems.DUST_SAND, tab.getIcon().method_7909());

        List<Object> potions = new ArrayList<>();
        Set<class_1792> items = new HashSet<>();
        for (class_1799 stack : entries) {
            // A stack counts as a potion only when it carries the potion contents component. Its
            // item path and potion path are joined with a space, giving strings such as
            // "splash_potion dried".
            class_1844 contents = stack.method_57824(class_9334.field_49651);
            if (contents != null) {
                potions.add(class_7923.field_41178.method_10221(stack.method_7909()).method_12832() + " "
                        + contents.potion().get().method_40230().get().method_29177().method_12832());
            } else {
                // Set.add returns false for an item already seen, so a duplicate entry fails here
                // and names the stack.
                assertTrue(items.add(stack.method_7909()), "listed twice: " + stack);
            }
        }
        List<Object> expected = new ArrayList<>();
        // Builds 18 strings in tab order: each of the six potions in turn with its three bottle
        // kinds, from "potion dried" to "lingering_potion long_hard_as_rock".
        for (String potion : new String[] {"dried", "long_dried", "calcification", "long_calcification", "hard_as_rock", "long_hard_as_rock"}) {
            for (String bottle : new String[] {"potion", "splash_potion", "lingering_potion"}) expected.add(bottle + " " + potion);
        }
        assertEquals(expected, potions);

        Set<class_1792> declared = new HashSet<>();
        // getFields yields only public fields. Reading with a null receiver works for static
        // fields, and any non-item value is skipped by the instanceof pattern.
        for (Field field : ModItems.class.getFields()) {
            if (field.get(null) instanceof class_1792 item) declared.add(item);
        }
        // Equal sets mean every declared item is listed and nothing outside ModItems appears among
        // the non-potion entries.
        assertEquals(declared, items);
    }
}
