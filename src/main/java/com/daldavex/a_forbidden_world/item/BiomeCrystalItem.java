/*
 * Records biomes into a compound held on the stack and lets the player pick one of them.
 * Sneak-using on a block reads the biome at that position, appends its id to the "biomes" string
 * list if it is new, and selects it. Sneak-using in the air moves "selected_index" on through the
 * list. Every change follows readNbt, then the edit, then writeNbt, so an edit reaches the stack
 * only once it is written back. getSelectedBiomeId is the public reader, and the display name
 * shows its result.
 */
package com.daldavex.a_forbidden_world.item;

import java.util.ArrayList;
import java.util.List;
import java.util.Optional;

import net.minecraft.class_1268;
import net.minecraft.class_1269;
import net.minecraft.class_1271;
import net.minecraft.class_1657;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1838;
import net.minecraft.class_1937;
import net.minecraft.class_1959;
import net.minecraft.class_2338;
import net.minecraft.class_2487;
import net.minecraft.class_2499;
import net.minecraft.class_2519;
import net.minecraft.class_2561;
import net.minecraft.class_5321;
import net.minecraft.class_6880;
import net.minecraft.class_9279;
import net.minecraft.class_9334;

public class BiomeCrystalItem extends class_1792 {

    public BiomeCrystalItem(class_1792.class_1793 settings) {
        super(settings.method_7889(1));
    }

    private static class_2487 readNbt(class_1799 stack) {
        // Passing field_49302 as the fallback makes this reader return a compound even for a stack
        // with no stored data, so callers need no null check, unlike getSelectedBiomeId.
        class_9279 c = stack.method_57825(class_9334.field_49628, class_9279.field_49302);
        return c.method_57461();
    }

    private static void writeNbt(class_1799 stack, class_2487 nbt) {
        stack.method_57379(class_9334.field_49628, class_9279.method_57456(nbt));
    }

    private static List<String> getSavedBiomes(class_2487 nbt) {
        List<String> list = new ArrayList<>();
        if (nbt.method_10545("biomes")) {
            // A missing key gives an empty list, so every caller treats an unconfigured stack as
            // having no saved biomes.
            class_2499 nbtList = nbt.method_10554("biomes", 8);
            for (int i = 0; i < nbtList.size(); i++) {
                list.add(nbtList.method_10608(i));
            }
        }
        return list;
    }

    private static void setSavedBiomes(class_2487 nbt, List<String> biomes) {
        class_2499 nbtList = new class_2499();
        for (String b : biomes) {
            nbtList.add(class_2519.method_23256(b));
        }
        nbt.method_10566("biomes", nbtList);
    }

    public static String getSelectedBiomeId(class_1799 stack) {
        class_9279 c = stack.method_57824(class_9334.field_49628);
        if (c == null) return null;
        class_2487 nbt = c.method_57461();
        List<String> biomes = getSavedBiomes(nbt);
        if (biomes.isEmpty()) return null;
        int index = nbt.method_10550("selected_index");
        // An out-of-range stored index falls back to the first entry instead of failing, so a
        // stale index still yields a usable id.
        if (index < 0 || index >= biomes.size()) index = 0;
        return biomes.get(index);
    }

    @Override
    public class_1269 method_7884(class_1838 context) {
        class_1657 player = context.method_8036();
        class_1937 world = context.method_8045();
        // Without a player, or when method_5715 is false, the item returns field_5811 and does
        // nothing.
        if (player == null || !player.method_5715()) return class_1269.field_5811;

        class_2338 pos = context.method_8037();
        class_6880<class_1959> biomeEntry = world.method_23753(pos);
        Optional<class_5321<class_1959>> keyOpt = biomeEntry.method_40230();
        if (keyOpt.isEmpty()) return class_1269.field_5811;

        // This return comes before any edit, so only the side where field_9236 is false changes
        // the stack and sends the message.
        if (world.field_9236) return class_1269.field_5812;

        class_1799 stack = context.method_8041();
        String biomeId = keyOpt.get().method_29177().toString();
        class_2487 nbt = readNbt(stack);
        List<String> biomes = getSavedBiomes(nbt);
        // Duplicates are not added, so revisiting a known biome just selects it again. Example:
        // with [a, b] saved, clicking in b keeps the list and sets selected_index to 1.
        if (!biomes.contains(biomeId)) {
            biomes.add(biomeId);
            setSavedBiomes(nbt, biomes);
        }
        nbt.method_10569("selected_index", biomes.indexOf(biomeId));
        writeNbt(stack, nbt);

        player.method_7353(class_2561.method_43469("message.aforbiddenworld.biome_crystal.saved", biomeId), true);
        return class_1269.field_5812;
    }

    @Override
    public class_1271<class_1799> method_7836(class_1937 world, class_1657 player, class_1268 hand) {
        class_1799 stack = player.method_5998(hand);
        if (world.field_9236) return class_1271.method_22427(stack);
        if (!player.method_5715()) return class_1271.method_22427(stack);

        class_2487 nbt = readNbt(stack);
        List<String> biomes = getSavedBiomes(nbt);
        if (biomes.isEmpty()) {
            player.method_7353(class_2561.method_43471("message.aforbiddenworld.biome_crystal.no_biome"), true);
            return class_1271.method_22427(stack);
        }

        int currentIndex = nbt.method_10550("selected_index");
        // The index wraps to the start: with three biomes and index 2, the next index is 0.
        int nextIndex = (currentIndex + 1) % biomes.size();
        nbt.method_10569("selected_index", nextIndex);
        writeNbt(stack, nbt);

        player.method_7353(class_2561.method_43469("message.aforbiddenworld.biome_crystal.selected", biomes.get(nextIndex)), true);
        return class_1271.method_22427(stack);
    }

    @Override
    public class_2561 method_7864(class_1799 stack) {
        // The name depends on getSelectedBiomeId, so a stack with no data, or with an empty list,
        // shows the unconfigured key.
        String selected = getSelectedBiomeId(stack);
        if (selected != null) {
            return class_2561.method_43469("item.aforbiddenworld.biome_crystal.name_configured", selected);
        }
        return class_2561.method_43471("item.aforbiddenworld.biome_crystal.name_unconfigured");
    }
}
