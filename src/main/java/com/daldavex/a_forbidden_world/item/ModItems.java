/*
 * Creates and registers the mod's items as static final fields, each through register, which
 * stores it in class_7923.field_41178 under the aforbiddenworld namespace and returns the
 * registry's result. The fields initialize in textual order when ModItems first initializes, which
 * registerItems forces while only logging. Block items are class_1747 instances reading ModBlocks
 * fields, so the first such read initializes ModBlocks if it has not been already. Custom
 * subclasses carry items with their own behaviour, and plain class_1792 instances cover simple
 * materials. ModItemGroups reads these fields later to fill its group.
 */
package com.daldavex.a_forbidden_world.item;

import com.daldavex.a_forbidden_world.A_forbidden_world;
import com.daldavex.a_forbidden_world.block.ModBlocks;

import net.minecraft.class_1747;
import net.minecraft.class_1792;
import net.minecraft.class_1827;
import net.minecraft.class_2350;
import net.minecraft.class_2378;
import net.minecraft.class_2960;
import net.minecraft.class_4174;
import net.minecraft.class_7923;

/**
 * Holds no instance state: every member is static, and all 66 fields are final and set once by
 * their initializers.
 */
public class ModItems {
        // Te registro los Artefactos
        public static final class_1792 FALLEN_SOUL_RUNE = register("fallen_soul_rune",
                        new FallenSoulRuneItem(new class_1792.class_1793().method_7889(1)));

        /**
         * All six artifact items get method_7889(1). Each builds its own class_1793, so settings
         * are never shared between items.
         */
        public static final class_1792 PAST_LIVES_CRYSTAL = register("past_lives_crystal",
                        new PastLivesCrystalItem(new class_1792.class_1793().method_7889(1)));

        public static final class_1792 DEPTHS_PEARL = register("depths_pearl",
                        new DepthsPearlItem(new class_1792.class_1793().method_7889(1)));

        public static final class_1792 DEFUNCT_ARTIFACT = register("defunct_artifact",
                        new DefunctArtifactItem(new class_1792.class_1793().method_7889(1)));

        public static final class_1792 DARK_BROOCH = register("dark_brooch",
                        new DarkBroochItem(new class_1792.class_1793().method_7889(1)));

        public static final class_1792 ABYSS_BRACELET = register("abyss_bracelet",
                        new AbyssBraceletItem(new class_1792.class_1793().method_7889(1)));
        // ── fin ──

        public static final class_1792 DUST_POWDER = register("dust_powder", new class_1792(new class_1792.class_1793()));

        // ── Block items ──
        public static final class_1792 DUST_LAYER = register("dust_layer",
                        new class_1747(ModBlocks.DUST_LAYER, new class_1792.class_1793()));

        /**
         * Registry names are the field names in lower case, so this item becomes
         * aforbiddenworld:dust_sand. ModItemGroups also uses it for the group icon.
         */
        public static final class_1792 DUST_SAND = register("dust_sand",
                        new class_1747(ModBlocks.DUST_SAND, new class_1792.class_1793()));

        public static final class_1792 DUST_GRAVEL = register("dust_gravel",
                        new class_1747(ModBlocks.DUST_GRAVEL, new class_1792.class_1793()));

        public static final class_1792 DUST_ROCK = register("dust_rock",
                        new class_1747(ModBlocks.DUST_ROCK, new class_1792.class_1793()));

        public static final class_1792 DUST_DEEPSLATE = register("dust_deepslate",
                        new class_1747(ModBlocks.DUST_DEEPSLATE, new class_1792.class_1793()));

        /**
         * DUST_PEBBLES builds its class_4174 inline and adds a method_19240 call that
         * ModFoodComponents.DUST_PEBBLES lacks, so editing that constant does not change this
         * item.
         */
        public static final class_1792 DUST_PEBBLES = register("dust_pebbles",
                        new DustPebblesItem(ModBlocks.DUST_PEBBLES,
                                        new class_1792.class_1793().method_19265(new class_4174.class_4175()
                                                        .method_19238(0)
                                                        .method_19237(0.0f)
                                                        .method_19240()
                                                        .method_19242())));

        /**
         * Each rock and deepslate shape gets its own class_1747, and each of those ModBlocks
         * fields is wrapped by exactly one item here.
         */
        public static final class_1792 DUST_ROCK_SLAB = register("dust_rock_slab",
                        new class_1747(ModBlocks.DUST_ROCK_SLAB, new class_1792.class_1793()));

        public static final class_1792 DUST_ROCK_STAIRS = register("dust_rock_stairs",
                        new class_1747(ModBlocks.DUST_ROCK_STAIRS, new class_1792.class_1793()));

        public static final class_1792 DUST_ROCK_WALL = register("dust_rock_wall",
                        new class_1747(ModBlocks.DUST_ROCK_WALL, new class_1792.class_1793()));

        public static final class_1792 SMOOTH_DUST_ROCK = register("smooth_dust_rock",
                        new class_1747(ModBlocks.SMOOTH_DUST_ROCK, new class_1792.class_1793()));

        public static final class_1792 SMOOTH_DUST_ROCK_SLAB = register("smooth_dust_rock_slab",
                        new class_1747(ModBlocks.SMOOTH_DUST_ROCK_SLAB, new class_1792.class_1793()));

        public static final class_1792 SMOOTH_DUST_ROCK_STAIRS = register("smooth_dust_rock_stairs",
                        new class_1747(ModBlocks.SMOOTH_DUST_ROCK_STAIRS, new class_1792.class_1793()));

        public static final class_1792 SMOOTH_DUST_ROCK_WALL = register("smooth_dust_rock_wall",
                        new class_1747(ModBlocks.SMOOTH_DUST_ROCK_WALL, new class_1792.class_1793()));

        public static final class_1792 DUST_DEEPSLATE_SLAB = register("dust_deepslate_slab",
                        new class_1747(ModBlocks.DUST_DEEPSLATE_SLAB, new class_1792.class_1793()));

        public static final class_1792 DUST_DEEPSLATE_STAIRS = register("dust_deepslate_stairs",
                        new class_1747(ModBlocks.DUST_DEEPSLATE_STAIRS, new class_1792.class_1793()));

        public static final class_1792 DUST_DEEPSLATE_WALL = register("dust_deepslate_wall",
                        new class_1747(ModBlocks.DUST_DEEPSLATE_WALL, new class_1792.class_1793()));

        public static final class_1792 SMOOTH_DUST_DEEPSLATE = register("smooth_dust_deepslate",
                        new class_1747(ModBlocks.SMOOTH_DUST_DEEPSLATE, new class_1792.class_1793()));

        public static final class_1792 SMOOTH_DUST_DEEPSLATE_SLAB = register("smooth_dust_deepslate_slab",
                        new class_1747(ModBlocks.SMOOTH_DUST_DEEPSLATE_SLAB, new class_1792.class_1793()));

        public static final class_1792 SMOOTH_DUST_DEEPSLATE_STAIRS = register("smooth_dust_deepslate_stairs",
                        new class_1747(ModBlocks.SMOOTH_DUST_DEEPSLATE_STAIRS, new class_1792.class_1793()));

        public static final class_1792 SMOOTH_DUST_DEEPSLATE_WALL = register("smooth_dust_deepslate_wall",
                        new class_1747(ModBlocks.SMOOTH_DUST_DEEPSLATE_WALL, new class_1792.class_1793()));

        public static final class_1792 NETHER_ALTAR = register("nether_altar",
                        new class_1747(ModBlocks.NETHER_ALTAR, new class_1792.class_1793()));

        public static final class_1792 OCEAN_ALTAR = register("ocean_altar",
                        new class_1747(ModBlocks.OCEAN_ALTAR, new class_1792.class_1793()));

        public static final class_1792 FORBIDDEN_ALTAR = register("forbidden_altar",
                        new class_1747(ModBlocks.FORBIDDEN_ALTAR, new class_1792.class_1793()));

        /**
         * DEEP_DARK_ALTAR closes the four altars, each a class_1747 around the matching ModBlocks
         * field with default settings.
         */
        public static final class_1792 DEEP_DARK_ALTAR = register("deep_dark_altar",
                        new class_1747(ModBlocks.DEEP_DARK_ALTAR, new class_1792.class_1793()));

        // ── Old Iron Items and Blocks ──
        public static final class_1792 OLD_RAW_IRON = register("old_raw_iron", new OldRawIronItem(new class_1792.class_1793()));

        /**
         * The ingot and nugget are plain class_1792 with default settings, while OLD_RAW_IRON
         * above uses OldRawIronItem.
         */
        public static final class_1792 OLD_IRON_INGOT = register("old_iron_ingot",
                        new class_1792(new class_1792.class_1793()));

        public static final class_1792 OLD_IRON_NUGGET = register("old_iron_nugget",
                        new class_1792(new class_1792.class_1793()));

        /**
         * The only item in this class given method_7895, with 250, alongside method_7889(1).
         */
        public static final class_1792 OLD_IRON_DAGGER = register("old_iron_dagger",
                        new OldIronDaggerItem(new class_1792.class_1793().method_7889(1).method_7895(250)));

        /**
         * LeafStripperItem's constructor only forwards these default settings to its superclass.
         */
        public static final class_1792 LEAF_STRIPPER = register("leaf_stripper",
                        new LeafStripperItem(new class_1792.class_1793()));

        public static final class_1792 OLD_IRON_ORE = register("old_iron_ore",
                        new class_1747(ModBlocks.OLD_IRON_ORE, new class_1792.class_1793()));

        public static final class_1792 OLD_IRON_BLOCK = register("old_iron_block",
                        new class_1747(ModBlocks.OLD_IRON_BLOCK, new class_1792.class_1793()));

        public static final class_1792 OLD_IRON_DOOR = register("old_iron_door",
                        new class_1747(ModBlocks.OLD_IRON_DOOR, new class_1792.class_1793()));

        public static final class_1792 OLD_IRON_TRAPDOOR = register("old_iron_trapdoor",
                        new class_1747(ModBlocks.OLD_IRON_TRAPDOOR, new class_1792.class_1793()));

        // ── Food Item ──
        public static final class_1792 OLD_BREAD = register("old_bread",
                        new OldBreadItem(new class_1792.class_1793().method_19265(ModFoodComponents.OLD_BREAD)));

        // ── Light Blocks Items ──
        // Esto conecta el item con el bloque OLD_TORCH y su variante de pared
        // automáticamente
        public static final class_1792 OLD_TORCH = register("old_torch",
                        new class_1827(ModBlocks.OLD_TORCH, ModBlocks.WALL_OLD_TORCH,
                                        new class_1792.class_1793(),
                                        class_2350.field_11033));

        /**
         * OLD_LANTERN is a plain class_1747. OLD_TORCH above is a class_1827 that takes two blocks
         * plus a class_2350 value, and it is the only item for WALL_OLD_TORCH.
         */
        public static final class_1792 OLD_LANTERN = register("old_lantern",
                        new class_1747(ModBlocks.OLD_LANTERN, new class_1792.class_1793()));

        // ── QUICK DUST ──
        public static final class_1792 QUICK_DUST = register("quick_dust",
                        new class_1747(ModBlocks.QUICK_DUST, new class_1792.class_1793()));

        // ── ASH VARIANTS ITEMS ──
        public static final class_1792 ASH_WEED = register("ash_weed",
                        new class_1747(ModBlocks.ASH_WEED, new class_1792.class_1793()));

        public static final class_1792 ASH_ROOT = register("ash_root",
                        new class_1747(ModBlocks.ASH_ROOT, new class_1792.class_1793()));

        /**
         * ASH_BARK is an item with no block, sitting among the ash block items.
         */
        public static final class_1792 ASH_BARK = register("ash_bark",
                        new class_1792(new class_1792.class_1793()));

        public static final class_1792 ASH_LOG = register("ash_log",
                        new class_1747(ModBlocks.ASH_LOG, new class_1792.class_1793()));

        /**
         * STRIPPED_ASH_LOG and ASH_LOG are separate items, each tied to its own ModBlocks field.
         */
        public static final class_1792 STRIPPED_ASH_LOG = register("stripped_ash_log",
                        new class_1747(ModBlocks.STRIPPED_ASH_LOG, new class_1792.class_1793()));

        public static final class_1792 ASH_PLANKS = register("ash_planks",
                        new class_1747(ModBlocks.ASH_PLANKS, new class_1792.class_1793()));

        public static final class_1792 ASH_SLAB = register("ash_slab",
                        new class_1747(ModBlocks.ASH_SLAB, new class_1792.class_1793()));

        public static final class_1792 ASH_STAIRS = register("ash_stairs",
                        new class_1747(ModBlocks.ASH_STAIRS, new class_1792.class_1793()));

        public static final class_1792 ASH_DOOR = register("ash_door",
                        new class_1747(ModBlocks.ASH_DOOR, new class_1792.class_1793()));

        public static final class_1792 ASH_TRAPDOOR = register("ash_trapdoor",
                        new class_1747(ModBlocks.ASH_TRAPDOOR, new class_1792.class_1793()));

        public static final class_1792 ASH_FENCE = register("ash_fence",
                        new class_1747(ModBlocks.ASH_FENCE, new class_1792.class_1793()));

        public static final class_1792 ASH_FENCE_GATE = register("ash_fence_gate",
                        new class_1747(ModBlocks.ASH_FENCE_GATE, new class_1792.class_1793()));

        /**
         * Declared mid-class, yet callable from every field initializer; the fields after it still
         * initialize in textual order. The id joins the fixed namespace with name, so
         * register("reflector", ...) yields aforbiddenworld:reflector, and the field keeps
         * whatever method_10230 returns.
         */
        private static class_1792 register(String name, class_1792 item) {
                return class_2378.method_10230(class_7923.field_41178, class_2960.method_60655("aforbiddenworld", name), item);
        }

        /**
         * Initialized only after every field above, since static initializers run in textual
         * order.
         */
        public static final class_1792 BUGS_CUTICLE = register("bugs_cuticle", new class_1792(new class_1792.class_1793()));

        public static final class_1792 STICKY_FLESH_TISSUE = register("sticky_flesh_tissue",
                        new class_1792(new class_1792.class_1793()));

        /**
         * EMPTY_JAR gets 32 for method_7889 and both filled jars get 16, so the empty and filled
         * forms differ in settings as well as in class.
         */
        public static final class_1792 EMPTY_JAR = register("empty_jar",
                        new EmptyJarItem(new class_1792.class_1793().method_7889(32)));

        public static final class_1792 JAR_WITH_SCORPION = register("jar_with_scorpion",
                        new JarWithScorpionItem(new class_1792.class_1793().method_7889(16)));

        /**
         * JAR_WITH_SCARAB mirrors JAR_WITH_SCORPION, differing only in class and registry name.
         */
        public static final class_1792 JAR_WITH_SCARAB = register("jar_with_scarab",
                        new JarWithScarabItem(new class_1792.class_1793().method_7889(16)));

        // ── Biome Changer & Dimensional Distorter ──
        public static final class_1792 BIOME_CHANGER = register("biome_changer",
                        new class_1747(ModBlocks.BIOME_CHANGER, new class_1792.class_1793()));

        /**
         * BIOME_CRYSTAL is a custom item class, while BIOME_CHANGER above is a block item for
         * ModBlocks.BIOME_CHANGER.
         */
        public static final class_1792 BIOME_CRYSTAL = register("biome_crystal",
                        new BiomeCrystalItem(new class_1792.class_1793()));

        /**
         * DIMENSIONAL_DISTORTER is item-only, with no ModBlocks counterpart.
         */
        public static final class_1792 DIMENSIONAL_DISTORTER = register("dimensional_distorter",
                        new DimensionalDistorterItem(new class_1792.class_1793()));

        /**
         * SPONGE_PIECE and REFLECTOR are the last fields, so they are registered last when the
         * class initializes.
         */
        public static final class_1792 SPONGE_PIECE = register("sponge_piece", new class_1792(new class_1792.class_1793()));

        public static final class_1792 REFLECTOR = register("reflector", new class_1747(ModBlocks.REFLECTOR, new class_1792.class_1793()));

        /**
         * Only logs. Calling it makes the JVM initialize ModItems and so register all fields
         * above, once.
         */
        public static void registerItems() {
                A_forbidden_world.LOGGER.info("Registering items for aforbiddenworld");
        }
}
