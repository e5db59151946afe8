/*
 * Registers one class_1761 in class_7923.field_44687 under aforbiddenworld:afw_tab while this
 * class initializes. Calling registerItemGroups, which only logs, is what forces that
 * registration. The group gets a DUST_SAND icon, a literal title and an entries lambda. That
 * lambda adds every item field of ModItems once, plus eighteen potion stacks built by
 * createPotionStack. The icon supplier and the entries lambda read ModItems fields only when they
 * run, not when the group is registered.
 */
package com.daldavex.a_forbidden_world.item;

import com.daldavex.a_forbidden_world.A_forbidden_world;
import com.daldavex.a_forbidden_world.potion.ModPotions;

import net.fabricmc.fabric.api.itemgroup.v1.FabricItemGroup;
import net.minecraft.class_1761;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_1842;
import net.minecraft.class_1844;
import net.minecraft.class_2378;
import net.minecraft.class_2561;
import net.minecraft.class_2960;
import net.minecraft.class_6880;
import net.minecraft.class_7923;
import net.minecraft.class_9334;

public class ModItemGroups {

    /**
     * The builder chain is evaluated once, at class initialization, and its result goes to
     * method_10230. The field holds what that call returns, under the same aforbiddenworld
     * namespace that ModItems.register uses.
     */
    public static final class_1761 A_FORBIDDEN_WORLD_GROUP = class_2378.method_10230(class_7923.field_44687,
            class_2960.method_60655("aforbiddenworld", "afw_tab"),
            FabricItemGroup.builder()
                    .method_47320(() -> new class_1799(ModItems.DUST_SAND))
                    .method_47321(class_2561.method_43470("A Forbidden World"))
                    .method_47317((context, entries) -> {
                        // Entries are added in the order of these calls, which is independent of
                        // the order in which ModItems declares its fields. Here the artifacts
                        // start with DEFUNCT_ARTIFACT, while ModItems declares FALLEN_SOUL_RUNE
                        // first.
                        entries.method_45421(ModItems.DEFUNCT_ARTIFACT);
                        entries.method_45421(ModItems.ABYSS_BRACELET);
                        entries.method_45421(ModItems.DARK_BROOCH);

                        entries.method_45421(ModItems.DEPTHS_PEARL);
                        entries.method_45421(ModItems.FALLEN_SOUL_RUNE);
                        entries.method_45421(ModItems.PAST_LIVES_CRYSTAL);

                        // DUST_PEBBLES is the DustPebblesItem field with its inline food settings.
                        // QUICK_DUST is grouped with the dust blocks here although ModItems
                        // declares it much later.
                        entries.method_45421(ModItems.DUST_POWDER);
                        entries.method_45421(ModItems.DUST_LAYER);
                        entries.method_45421(ModItems.DUST_SAND);
                        entries.method_45421(ModItems.DUST_GRAVEL);
                        entries.method_45421(ModItems.DUST_ROCK);
                        entries.method_45421(ModItems.DUST_DEEPSLATE);
                        entries.method_45421(ModItems.DUST_PEBBLES);
                        entries.method_45421(ModItems.QUICK_DUST);

                        entries.method_45421(ModItems.DUST_ROCK_SLAB);
                        entries.method_45421(ModItems.DUST_ROCK_STAIRS);
                        entries.method_45421(ModItems.DUST_ROCK_WALL);
                        entries.method_45421(ModItems.SMOOTH_DUST_ROCK);
                        entries.method_45421(ModItems.SMOOTH_DUST_ROCK_SLAB);
                        entries.method_45421(ModItems.SMOOTH_DUST_ROCK_STAIRS);
                        entries.method_45421(ModItems.SMOOTH_DUST_ROCK_WALL);

                        entries.method_45421(ModItems.DUST_DEEPSLATE_SLAB);
                        entries.method_45421(ModItems.DUST_DEEPSLATE_STAIRS);
                        entries.method_45421(ModItems.DUST_DEEPSLATE_WALL);
                        entries.method_45421(ModItems.SMOOTH_DUST_DEEPSLATE);
                        entries.method_45421(ModItems.SMOOTH_DUST_DEEPSLATE_SLAB);
                        entries.method_45421(ModItems.SMOOTH_DUST_DEEPSLATE_STAIRS);
                        entries.method_45421(ModItems.SMOOTH_DUST_DEEPSLATE_WALL);

                        // The altar order here (ocean, nether, deep dark, forbidden) differs from
                        // the ModItems order (nether, ocean, forbidden, deep dark), so reordering
                        // the group only means editing these calls.
                        entries.method_45421(ModItems.OCEAN_ALTAR);
                        entries.method_45421(ModItems.NETHER_ALTAR);
                        entries.method_45421(ModItems.DEEP_DARK_ALTAR);
                        entries.method_45421(ModItems.FORBIDDEN_ALTAR);
                        // ── Old iron items, blocks and tools ──
                        entries.method_45421(ModItems.OLD_IRON_BLOCK);
                        entries.method_45421(ModItems.OLD_IRON_DOOR);
                        entries.method_45421(ModItems.OLD_IRON_TRAPDOOR);
                        entries.method_45421(ModItems.OLD_IRON_ORE);

                        entries.method_45421(ModItems.OLD_IRON_INGOT);
                        entries.method_45421(ModItems.OLD_RAW_IRON);
                        entries.method_45421(ModItems.OLD_IRON_NUGGET);
                        entries.method_45421(ModItems.OLD_IRON_DAGGER);
                        // LEAF_STRIPPER is grouped with the old iron items even though it is built
                        // from default settings, unlike OLD_IRON_DAGGER.
                        entries.method_45421(ModItems.LEAF_STRIPPER);
                        // ── Lighting blocks ──
                        entries.method_45421(ModItems.OLD_TORCH);
                        // OLD_TORCH is one class_1827 tied to both the torch and the wall torch
                        // block, so WALL_OLD_TORCH has no item and no entry of its own.
                        entries.method_45421(ModItems.OLD_LANTERN);
                        // ── Food ──
                        entries.method_45421(ModItems.OLD_BREAD);

                        // ── Ash: plants, logs, planks and derivatives ──
                        entries.method_45421(ModItems.ASH_WEED);
                        entries.method_45421(ModItems.ASH_ROOT);
                        entries.method_45421(ModItems.ASH_BARK);
                        // STRIPPED_ASH_LOG is listed before ASH_LOG, the reverse of their ModItems
                        // order.
                        entries.method_45421(ModItems.STRIPPED_ASH_LOG);
                        entries.method_45421(ModItems.ASH_LOG);
                        entries.method_45421(ModItems.ASH_PLANKS);
                        entries.method_45421(ModItems.ASH_SLAB);
                        entries.method_45421(ModItems.ASH_STAIRS);
                        entries.method_45421(ModItems.ASH_DOOR);
                        entries.method_45421(ModItems.ASH_TRAPDOOR);
                        entries.method_45421(ModItems.ASH_FENCE);
                        entries.method_45421(ModItems.ASH_FENCE_GATE);
                        // ── Biological materials and jars ──
                        entries.method_45421(ModItems.BUGS_CUTICLE);
                        entries.method_45421(ModItems.STICKY_FLESH_TISSUE);
                        entries.method_45421(ModItems.EMPTY_JAR);
                        entries.method_45421(ModItems.JAR_WITH_SCORPION);
                        entries.method_45421(ModItems.JAR_WITH_SCARAB);
                        // ── Special potions (normal, splash and lingering) ──
                        entries.method_45420(createPotionStack(class_1802.field_8574, ModPotions.DRIED_POTION));
                        // Together with the line above, each potion is added three times, once
                        // with each of field_8574, field_8436 and field_8150 in that order.
                        // method_45420 takes a ready class_1799 because the potion is stored as a
                        // component on the stack, not on the item.
                        entries.method_45420(createPotionStack(class_1802.field_8436, ModPotions.DRIED_POTION));
                        entries.method_45420(createPotionStack(class_1802.field_8150, ModPotions.DRIED_POTION));
                        entries.method_45420(createPotionStack(class_1802.field_8574, ModPotions.LONG_DRIED_POTION));
                        entries.method_45420(createPotionStack(class_1802.field_8436, ModPotions.LONG_DRIED_POTION));
                        entries.method_45420(createPotionStack(class_1802.field_8150, ModPotions.LONG_DRIED_POTION));
                        entries.method_45420(createPotionStack(class_1802.field_8574, ModPotions.CALCIFICATION_POTION));
                        entries.method_45420(createPotionStack(class_1802.field_8436, ModPotions.CALCIFICATION_POTION));
                        entries.method_45420(createPotionStack(class_1802.field_8150, ModPotions.CALCIFICATION_POTION));
                        entries.method_45420(createPotionStack(class_1802.field_8574, ModPotions.LONG_CALCIFICATION_POTION));
                        entries.method_45420(createPotionStack(class_1802.field_8436, ModPotions.LONG_CALCIFICATION_POTION));
                        entries.method_45420(createPotionStack(class_1802.field_8150, ModPotions.LONG_CALCIFICATION_POTION));
                        entries.method_45420(createPotionStack(class_1802.field_8574, ModPotions.HARD_AS_ROCK_POTION));
                        entries.method_45420(createPotionStack(class_1802.field_8436, ModPotions.HARD_AS_ROCK_POTION));
                        entries.method_45420(createPotionStack(class_1802.field_8150, ModPotions.HARD_AS_ROCK_POTION));
                        // Each LONG_ potion follows its base potion, so the pattern is three
                        // stacks of the base, then three of the long variant, for all six potion
                        // holders.
                        entries.method_45420(createPotionStack(class_1802.field_8574, ModPotions.LONG_HARD_AS_ROCK_POTION));
                        entries.method_45420(createPotionStack(class_1802.field_8436, ModPotions.LONG_HARD_AS_ROCK_POTION));
                        entries.method_45420(createPotionStack(class_1802.field_8150, ModPotions.LONG_HARD_AS_ROCK_POTION));
                        // ── Biome, dimension and other items ──
                        entries.method_45421(ModItems.BIOME_CHANGER);
                        // BIOME_CHANGER above and REFLECTOR below are class_1747 block items.
                        // BIOME_CRYSTAL, DIMENSIONAL_DISTORTER and SPONGE_PIECE are not.
                        entries.method_45421(ModItems.BIOME_CRYSTAL);
                        entries.method_45421(ModItems.DIMENSIONAL_DISTORTER);
                        entries.method_45421(ModItems.SPONGE_PIECE);
                        // With this last call, all 66 item fields of ModItems have been added
                        // exactly once. A new ModItems field must be listed here by hand to be
                        // part of this group.
                        entries.method_45421(ModItems.REFLECTOR);
                    })
                    .method_47324());

    /**
     * Only logs. Its real effect is that calling it initializes this class, which runs the field
     * initializer above and registers the group once.
     */
    public static void registerItemGroups() {
        A_forbidden_world.LOGGER.info("Registering item groups for aforbiddenworld");
    }

    /**
     * Builds a new stack from potionItem and sets its class_9334.field_49651 component to a
     * class_1844 wrapping potion. Each call returns a separate stack, so no two entries share one
     * instance.
     */
    private static class_1799 createPotionStack(class_1792 potionItem,
            class_6880<class_1842> potion) {
        class_1799 stack = new class_1799(potionItem);
        // The same potion holder gives different stacks depending on potionItem; for example,
        // DRIED_POTION yields one stack with field_8574 and another with field_8150.
        stack.method_57379(class_9334.field_49651, new class_1844(potion));
        return stack;
    }
}
