/*
 * Creates and registers the mod's blocks under the aforbiddenworld namespace as static final
 * fields. Most fields copy the settings of a vanilla block and then override hardness, light,
 * collision or sound. The fields initialise top to bottom when the class loads, which
 * registerBlocks triggers, so any field that refers to another must come after it. The registry
 * call returns the block it was given, so each field holds the registered instance, and the two
 * tool blocks cast it back to their own types.
 */
package com.daldavex.a_forbidden_world.block;

import net.minecraft.class_2246;
import net.minecraft.class_2248;
import net.minecraft.class_2378;
import net.minecraft.class_2465;
import net.minecraft.class_2498;
import net.minecraft.class_2960;
import net.minecraft.class_4970;
import net.minecraft.class_7923;

public class ModBlocks {

    // ── Dust rock variants ─────────────────────────────────────────────────────
    public static final class_2248 DUST_DEEPSLATE = register("dust_deepslate",
            new DustDeepslateBlock(class_4970.class_2251.method_9630(class_2246.field_28888)));

    /**
     * method_9630 copies all settings of the named vanilla block, so hardness, sound and tool
     * needs follow that block unless a later call in the chain overrides them.
     */
    public static final class_2248 DUST_ROCK = register("dust_rock",
            new DustRockBlock(class_4970.class_2251.method_9630(class_2246.field_10340)));

    public static final class_2248 DUST_GRAVEL = register("dust_gravel",
            new DustGravelBlock(class_4970.class_2251.method_9630(class_2246.field_10255)));

    public static final class_2248 DUST_SAND = register("dust_sand",
            new DustSandBlock(class_4970.class_2251.method_9630(class_2246.field_10102)));

    /**
     * DUST_LAYER copies the same source settings as DUST_SAND; only the block class differs.
     */
    public static final class_2248 DUST_LAYER = register("dust_layer",
            new DustLayerBlock(class_4970.class_2251.method_9630(class_2246.field_10102)));

    /**
     * Built from fresh settings rather than a copy. It has no collision and strength 0.5 for both
     * hardness and resistance.
     */
    public static final class_2248 DUST_PEBBLES = register("dust_pebbles",
            new DustPebblesBlock(class_4970.class_2251.method_9637().method_9634().method_9632(0.5F).method_51371()));

    /**
     * Copies fire settings, marks the block non-opaque and gives every state light level 10.
     */
    public static final class_2248 DUST_FIRE = register("dust_fire",
            new DustFireBlock(class_4970.class_2251.method_9630(class_2246.field_10036).method_22488().method_9631(state -> 10)));

    // ── Quick Dust ─────────────────────────────────────────────────────────────
    public static final class_2248 QUICK_DUST = register("quick_dust",
            new QuickDustBlock(class_4970.class_2251.method_9630(class_2246.field_10102).method_9632(0.5F).method_23351(0.4F)));

    // ── Dust rock decorative variants ──────────────────────────────────────────
    public static final class_2248 DUST_ROCK_SLAB = register("dust_rock_slab",
            new DustRockSlabBlock(class_4970.class_2251.method_9630(class_2246.field_10454)));

    /**
     * Both stair sets, rough and smooth, copy the same source (field_10440), whereas their slabs
     * and base blocks copy different sources.
     */
    public static final class_2248 DUST_ROCK_STAIRS = register("dust_rock_stairs",
            new DustRockStairsBlock(class_4970.class_2251.method_9630(class_2246.field_10440)));

    /**
     * Both rock walls copy field_10625 as well.
     */
    public static final class_2248 DUST_ROCK_WALL = register("dust_rock_wall",
            new DustRockWallBlock(class_4970.class_2251.method_9630(class_2246.field_10625)));

    public static final class_2248 SMOOTH_DUST_ROCK = register("smooth_dust_rock",
            new SmoothDustRockBlock(class_4970.class_2251.method_9630(class_2246.field_10360)));

    public static final class_2248 SMOOTH_DUST_ROCK_SLAB = register("smooth_dust_rock_slab",
            new SmoothDustRockSlabBlock(class_4970.class_2251.method_9630(class_2246.field_10136)));

    public static final class_2248 SMOOTH_DUST_ROCK_STAIRS = register("smooth_dust_rock_stairs",
            new SmoothDustRockStairsBlock(class_4970.class_2251.method_9630(class_2246.field_10440)));

    public static final class_2248 SMOOTH_DUST_ROCK_WALL = register("smooth_dust_rock_wall",
            new SmoothDustRockWallBlock(class_4970.class_2251.method_9630(class_2246.field_10625)));

    // ── Dust deepslate variants ────────────────────────────────────────────────
    public static final class_2248 DUST_DEEPSLATE_SLAB = register("dust_deepslate_slab",
            new DustDeepslateSlabBlock(class_4970.class_2251.method_9630(class_2246.field_28890)));

    /**
     * Each deepslate variant copies its own distinct vanilla source, unlike the rock stairs and
     * walls, which share sources.
     */
    public static final class_2248 DUST_DEEPSLATE_STAIRS = register("dust_deepslate_stairs",
            new DustDeepslateStairsBlock(class_4970.class_2251.method_9630(class_2246.field_28889)));

    public static final class_2248 DUST_DEEPSLATE_WALL = register("dust_deepslate_wall",
            new DustDeepslateWallBlock(class_4970.class_2251.method_9630(class_2246.field_28891)));

    public static final class_2248 SMOOTH_DUST_DEEPSLATE = register("smooth_dust_deepslate",
            new SmoothDustDeepslateBlock(class_4970.class_2251.method_9630(class_2246.field_28892)));

    public static final class_2248 SMOOTH_DUST_DEEPSLATE_SLAB = register("smooth_dust_deepslate_slab",
            new SmoothDustDeepslateSlabBlock(class_4970.class_2251.method_9630(class_2246.field_28894)));

    public static final class_2248 SMOOTH_DUST_DEEPSLATE_STAIRS = register("smooth_dust_deepslate_stairs",
            new SmoothDustDeepslateStairsBlock(class_4970.class_2251.method_9630(class_2246.field_28893)));

    public static final class_2248 SMOOTH_DUST_DEEPSLATE_WALL = register("smooth_dust_deepslate_wall",
            new SmoothDustDeepslateWallBlock(class_4970.class_2251.method_9630(class_2246.field_28895)));

    // ── Altar blocks ───────────────────────────────────────────────────────────
    public static final class_2248 NETHER_ALTAR = register("nether_altar",
            new NetherAltarBlock(class_4970.class_2251.method_9630(class_2246.field_9987)));

    /**
     * All four altars copy field_9987, so they share its hardness and resistance.
     */
    public static final class_2248 OCEAN_ALTAR = register("ocean_altar",
            new OceanAltarBlock(class_4970.class_2251.method_9630(class_2246.field_9987)));

    public static final class_2248 DEEP_DARK_ALTAR = register("deep_dark_altar",
            new DeepDarkAltarBlock(class_4970.class_2251.method_9630(class_2246.field_9987)));

    public static final class_2248 FORBIDDEN_ALTAR = register("forbidden_altar",
            new ForbiddenAltarBlock(class_4970.class_2251.method_9630(class_2246.field_9987)));

    // ── Old iron variants ──────────────────────────────────────────────────────
    public static final class_2248 OLD_IRON_ORE = register("old_iron_ore",
            new OldIronOreBlock(class_4970.class_2251.method_9637().method_9629(3.0F, 3.0F).method_29292()));

    /**
     * A plain block with no class of its own. It requires the right tool, with hardness 5 and
     * resistance 6 overriding the copied values.
     */
    public static final class_2248 OLD_IRON_BLOCK = register("old_iron_block",
            new class_2248(class_4970.class_2251.method_9630(class_2246.field_10085).method_29292().method_9629(5.0F, 6.0F)));

    /**
     * method_9632(5.0F) sets both hardness and resistance to 5, replacing the copied ones. Door
     * and trapdoor are both non-opaque and need a tool.
     */
    public static final class_2248 OLD_IRON_DOOR = register("old_iron_door",
            new OldIronDoorBlock(class_4970.class_2251.method_9630(class_2246.field_9973).method_29292().method_9632(5.0F).method_22488()));

    public static final class_2248 OLD_IRON_TRAPDOOR = register("old_iron_trapdoor",
            new OldIronTrapdoorBlock(class_4970.class_2251.method_9630(class_2246.field_10453).method_29292().method_9632(5.0F).method_22488()));

    public static final class_2248 OLD_TORCH = register("old_torch",
            new OldTorchBlock(class_4970.class_2251.method_9630(class_2246.field_10336).method_9631(state -> 10)));

    /**
     * method_16228 refers to OLD_TORCH, so this field must stay below it. Static fields initialise
     * in order, and an earlier position would read the field while it is still null.
     */
    public static final class_2248 WALL_OLD_TORCH = register("wall_old_torch",
            new WallOldTorchBlock(class_4970.class_2251.method_9630(class_2246.field_10099).method_9631(state -> 10).method_16228(OLD_TORCH)));

    /**
     * Light level 12 for every state, brighter than the torches at 10.
     */
    public static final class_2248 OLD_LANTERN = register("old_lantern",
            new OldLanternBlock(class_4970.class_2251.method_9630(class_2246.field_16541).method_9631(state -> 12)));

    // ── Forbidden portal ───────────────────────────────────────────────────────
    public static final class_2248 FORBIDDEN_PORTAL = register("forbidden_portal",
            new ForbiddenPortalBlock(class_4970.class_2251.method_9637().method_9629(-1.0F, 3600000.0F).method_9634().method_9631(state -> 15).method_42327()));

    // ── Ash blocks ─────────────────────────────────────────────────────────────
    public static final class_2248 ASH_WEED = register("ash_weed",
            new AshWeedBlock(class_4970.class_2251.method_9637().method_9634().method_9618().method_9626(class_2498.field_11535).method_49229(class_4970.class_2250.field_10657).method_22488()));

    /**
     * Fresh settings whose only change is being non-opaque.
     */
    public static final class_2248 ASH_ROOT = register("ash_root",
            new AshRootBlock(class_4970.class_2251.method_9637().method_22488()));

    /**
     * class_2465 is used directly, with no custom subclass. Both logs override the copied hardness
     * with 2 and resistance with 3.
     */
    public static final class_2248 ASH_LOG = register("ash_log",
            new class_2465(class_4970.class_2251.method_9630(class_2246.field_10431).method_9629(2.0F, 3.0F)));

    public static final class_2248 STRIPPED_ASH_LOG = register("stripped_ash_log",
            new class_2465(class_4970.class_2251.method_9630(class_2246.field_10519).method_9629(2.0F, 3.0F)));

    /**
     * The whole ash wood set uses the same 2/3 strength, applied after the copy so it wins over
     * the source values.
     */
    public static final class_2248 ASH_PLANKS = register("ash_planks",
            new class_2248(class_4970.class_2251.method_9630(class_2246.field_10161).method_9629(2.0F, 3.0F)));

    public static final class_2248 ASH_STAIRS = register("ash_stairs",
            new AshStairsBlock(class_4970.class_2251.method_9630(class_2246.field_10563).method_9629(2.0F, 3.0F)));

    public static final class_2248 ASH_SLAB = register("ash_slab",
            new AshSlabBlock(class_4970.class_2251.method_9630(class_2246.field_10119).method_9629(2.0F, 3.0F)));

    public static final class_2248 ASH_DOOR = register("ash_door",
            new AshDoorBlock(class_4970.class_2251.method_9630(class_2246.field_10149).method_9629(2.0F, 3.0F)));

    public static final class_2248 ASH_TRAPDOOR = register("ash_trapdoor",
            new AshTrapdoorBlock(class_4970.class_2251.method_9630(class_2246.field_10137).method_9629(2.0F, 3.0F)));

    public static final class_2248 ASH_FENCE = register("ash_fence",
            new AshFenceBlock(class_4970.class_2251.method_9630(class_2246.field_10620).method_9629(2.0F, 3.0F)));

    public static final class_2248 ASH_FENCE_GATE = register("ash_fence_gate",
            new AshFenceGateBlock(class_4970.class_2251.method_9630(class_2246.field_10188).method_9629(2.0F, 3.0F)));

    // ── Jar blocks ─────────────────────────────────────────────────────────────
    public static final class_2248 EMPTY_JAR = register("empty_jar",
            new EmptyJarBlock(class_4970.class_2251.method_9637()
                    .method_9632(0.3f)
                    .method_9626(class_2498.field_11537)
                    .method_22488()));

    /**
     * All three jars use identical fresh settings: strength 0.3, sound field_11537 and non-opaque.
     * They differ only in class.
     */
    public static final class_2248 SCARAB_JAR = register("scarab_jar",
            new ScarabJarBlock(class_4970.class_2251.method_9637()
                    .method_9632(0.3f)
                    .method_9626(class_2498.field_11537)
                    .method_22488()));

    public static final class_2248 SCORPION_JAR = register("scorpion_jar",
            new ScorpionJarBlock(class_4970.class_2251.method_9637()
                    .method_9632(0.3f)
                    .method_9626(class_2498.field_11537)
                    .method_22488()));

    /**
     * Registers under aforbiddenworld:name in the block registry and returns the same block.
     * Because it is a static method, fields declared above it can already call it during
     * initialisation.
     */
    private static class_2248 register(String name, class_2248 block) {
        return class_2378.method_10230(class_7923.field_41175, class_2960.method_60655("aforbiddenworld", name), block);
    }

    // ── Tool blocks ────────────────────────────────────────────────────────────
    public static final BiomeChangerBlock BIOME_CHANGER =
            (BiomeChangerBlock) register("biome_changer", new BiomeChangerBlock(
                    class_4970.class_2251.method_9637()
                            .method_9632(3.0f)
                            .method_29292()
            ));

    /**
     * Light comes from ReflectorBlock::getLuminance per state, not a fixed value. The cast holds
     * because register returns the very instance passed in.
     */
    public static final ReflectorBlock REFLECTOR =
            (ReflectorBlock) register("reflector", new ReflectorBlock(
                    class_4970.class_2251.method_9630(class_2246.field_27159)
                            .method_9632(1.5f)
                            .method_22488()
                            .method_9631(ReflectorBlock::getLuminance)
            ));

    /**
     * Calling this again has no further effect, because class initialisation runs only once.
     */
    public static void registerBlocks() {
        // Intentionally empty — side-effect only.
        // Calling this triggers class loading of ModBlocks, which fires all
        // static field initializers above.
    }
}
