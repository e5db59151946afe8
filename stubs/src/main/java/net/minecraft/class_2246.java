// Stand-in for Minecraft's Blocks (class_2246): the vanilla blocks the mod names (plus a few the host needs), registered under minecraft ids.
package net.minecraft;

import com.mojang.serialization.MapCodec;
import java.util.EnumMap;
import java.util.Map;

/**
 * Builds and registers, in declaration order, the block instances a mod looks up, each from a
 * fresh settings chain; stained glass is registered once per dye colour in a static block. Nested
 * classes give falling blocks, ground plants, fire, level-driven fluids and beam-colouring glass.
 */
public class class_2246 {
    private static class_4970.class_2251 s() { return class_4970.class_2251.method_9637(); }

    private static <B extends class_2248> B register(String id, B block) {
        return class_2378.method_10230(class_7923.field_41175, class_2960.method_60655("minecraft", id), block);
    }

    public static final class_2248 field_10124 = register("air", new class_2248(s().air().method_9634().method_51371().method_42327())); // AIR

    // ground
    public static final class_2248 field_10340 = register("stone", new class_2248(s().method_9629(1.5F, 6.0F).method_29292().method_9626(class_2498.STONE))); // STONE
    public static final class_2248 field_10566 = register("dirt", new class_2248(s().method_9632(0.5F))); // DIRT
    public static final class_2248 field_10219 = register("grass_block", new class_2248(s().method_9632(0.6F).ticksRandomly().method_9626(class_2498.field_11535))); // GRASS_BLOCK
    public static final class_2248 field_10253 = register("coarse_dirt", new class_2248(s().method_9632(0.5F))); // COARSE_DIRT
    public static final class_2248 field_10520 = register("podzol", new class_2248(s().method_9632(0.5F))); // PODZOL
    public static final class_2248 field_10402 = register("mycelium", new class_2248(s().method_9632(0.6F).ticksRandomly())); // MYCELIUM
    public static final class_2248 field_28685 = register("rooted_dirt", new class_2248(s().method_9632(0.5F))); // ROOTED_DIRT
    public static final class_2248 field_28681 = register("moss_block", new class_2248(s().method_9632(0.1F))); // MOSS_BLOCK
    public static final class_2248 field_10102 = register("sand", new Falling(s().method_9632(0.5F))); // SAND
    public static final class_2248 field_10255 = register("gravel", new Falling(s().method_9632(0.6F))); // GRAVEL
    public static final class_2248 field_9987 = register("bedrock", new class_2248(s().method_9629(-1.0F, 3600000.0F).method_42327())); // BEDROCK

    // stone and deepslate building blocks
    public static final class_2248 field_10360 = register("smooth_stone", new class_2248(s().method_9629(2.0F, 6.0F).method_29292())); // SMOOTH_STONE
    public static final class_2248 field_10454 = register("stone_slab", new class_2482(class_4970.class_2251.method_9630(field_10340))); // STONE_SLAB
    public static final class_2248 field_10136 = register("smooth_stone_slab", new class_2482(class_4970.class_2251.method_9630(field_10360))); // SMOOTH_STONE_SLAB
    public static final class_2248 field_10440 = register("stone_stairs", new class_2510(field_10340.method_9564(), class_4970.class_2251.method_9630(field_10340))); // STONE_STAIRS
    public static final class_2248 field_10625 = register("cobblestone_wall", new class_2544(s().method_9629(2.0F, 6.0F).method_29292())); // COBBLESTONE_WALL
    public static final class_2248 field_28888 = register("cobbled_deepslate", new class_2248(s().method_9629(3.5F, 6.0F).method_29292())); // COBBLED_DEEPSLATE
    public static final class_2248 field_28889 = register("cobbled_deepslate_stairs", new class_2510(field_28888.method_9564(), class_4970.class_2251.method_9630(field_28888)));
    public static final class_2248 field_28890 = register("cobbled_deepslate_slab", new class_2482(class_4970.class_2251.method_9630(field_28888)));
    public static final class_2248 field_28891 = register("cobbled_deepslate_wall", new class_2544(class_4970.class_2251.method_9630(field_28888)));
    public static final class_2248 field_28892 = register("polished_deepslate", new class_2248(class_4970.class_2251.method_9630(field_28888))); // POLISHED_DEEPSLATE
    public static final class_2248 field_28893 = register("polished_deepslate_stairs", new class_2510(field_28892.method_9564(), class_4970.class_2251.method_9630(field_28892)));
    public static final class_2248 field_28894 = register("polished_deepslate_slab", new class_2482(class_4970.class_2251.method_9630(field_28892)));
    public static final class_2248 field_28895 = register("polished_deepslate_wall", new class_2544(class_4970.class_2251.method_9630(field_28892)));

    // iron, glass, amethyst
    public static final class_2248 field_10085 = register("iron_block", new class_2248(s().method_9629(5.0F, 6.0F).method_29292())); // IRON_BLOCK
    public static final class_2248 field_9973 = register("iron_door", new class_2323(class_8177.field_42819, s().method_9632(5.0F).method_29292().method_22488())); // IRON_DOOR
    public static final class_2248 field_10453 = register("iron_trapdoor", new class_2533(class_8177.field_42819, s().method_9632(5.0F).method_29292().method_22488())); // IRON_TRAPDOOR
    // a power source for doors and trapdoors (used by dust)
    public static final class_2248 REDSTONE_BLOCK = register("redstone_block", new class_2248(s().method_9629(5.0F, 6.0F)));
    public static final class_2248 field_10033 = register("glass", new class_2248(s().method_9632(0.3F).method_22488().method_9626(class_2498.field_11537))); // GLASS
    public static final class_2248 field_27159 = register("amethyst_block", new class_2248(s().method_9632(1.5F).method_29292())); // AMETHYST_BLOCK

    // oak family
    public static final class_2248 field_10431 = register("oak_log", new class_2465(s().method_9632(2.0F).method_9626(class_2498.field_11547))); // OAK_LOG
    public static final class_2248 field_10519 = register("stripped_oak_log", new class_2465(s().method_9632(2.0F).method_9626(class_2498.field_11547))); // STRIPPED_OAK_LOG
    public static final class_2248 field_10161 = register("oak_planks", new class_2248(s().method_9629(2.0F, 3.0F).method_9626(class_2498.field_11547))); // OAK_PLANKS
    public static final class_2248 field_10563 = register("oak_stairs", new class_2510(field_10161.method_9564(), class_4970.class_2251.method_9630(field_10161))); // OAK_STAIRS
    public static final class_2248 field_10119 = register("oak_slab", new class_2482(class_4970.class_2251.method_9630(field_10161))); // OAK_SLAB
    public static final class_2248 field_10149 = register("oak_door", new class_2323(class_8177.OAK, s().method_9632(3.0F).method_22488().method_9626(class_2498.field_11547))); // OAK_DOOR
    public static final class_2248 field_10137 = register("oak_trapdoor", new class_2533(class_8177.OAK, s().method_9632(3.0F).method_22488().method_9626(class_2498.field_11547))); // OAK_TRAPDOOR
    public static final class_2248 field_10620 = register("oak_fence", new class_2354(class_4970.class_2251.method_9630(field_10161))); // OAK_FENCE
    public static final class_2248 field_10188 = register("oak_fence_gate", new class_2349(class_4719.OAK, class_4970.class_2251.method_9630(field_10161))); // OAK_FENCE_GATE
    public static final class_2248 OAK_LEAVES = register("oak_leaves", new class_2397(s().method_9632(0.2F).ticksRandomly().method_22488().method_9626(class_2498.field_11535)));
    /**
     * The game's sapling has a growth stage and grows into a tree; this plain plant never grows.
     */
    public static final class_2248 OAK_SAPLING = register("oak_sapling", new Plant(s().method_9634().method_9618().method_9626(class_2498.field_11535)));

    // fire, light
    public static final class_2248 field_10036 = register("fire", new Fire(s().method_51371().method_9634().method_9618().method_9631(st -> 15).method_42327(), 1.0F)); // FIRE
    public static final class_2248 field_22089 = register("soul_fire", new Fire(s().method_51371().method_9634().method_9618().method_9631(st -> 10).method_42327(), 2.0F)); // SOUL_FIRE
    public static final class_2248 field_10336 = register("torch", new class_2527(class_2398.field_11251, s().method_9634().method_9618().method_9631(st -> 14))); // TORCH
    public static final class_2248 field_10099 = register("wall_torch", new class_2555(class_2398.field_11251, s().method_9634().method_9618().method_9631(st -> 14).method_16228(field_10336))); // WALL_TORCH
    public static final class_2248 field_22092 = register("soul_torch", new class_2527(class_2398.field_11251, s().method_9634().method_9618().method_9631(st -> 10))); // SOUL_TORCH
    public static final class_2248 field_22093 = register("soul_wall_torch", new class_2555(class_2398.field_11251, s().method_9634().method_9618().method_9631(st -> 10).method_16228(field_22092))); // SOUL_WALL_TORCH
    /**
     * Lanterns and campfires are plain blocks here, while the game's have state properties, and
     * campfires a block entity.
     */
    public static final class_2248 field_16541 = register("lantern", new class_2248(s().method_9632(3.5F).method_29292().method_9631(st -> 15).method_22488())); // LANTERN
    public static final class_2248 field_22110 = register("soul_lantern", new class_2248(s().method_9632(3.5F).method_29292().method_9631(st -> 10).method_22488())); // SOUL_LANTERN
    public static final class_2248 field_17350 = register("campfire", new class_2248(s().method_9632(2.0F).method_9631(st -> 15).method_22488())); // CAMPFIRE
    public static final class_2248 field_23860 = register("soul_campfire", new class_2248(s().method_9632(2.0F).method_9631(st -> 10).method_22488())); // SOUL_CAMPFIRE

    // vines and plants
    public static final class_2248 field_10597 = register("vine", new class_2248(plantSettings().method_9632(0.2F))); // VINE
    public static final class_2248 field_22123 = register("weeping_vines", new class_2248(plantSettings())); // WEEPING_VINES
    public static final class_2248 field_22124 = register("weeping_vines_plant", new class_2248(plantSettings())); // WEEPING_VINES_PLANT
    public static final class_2248 field_23078 = register("twisting_vines", new class_2248(plantSettings())); // TWISTING_VINES
    public static final class_2248 field_23079 = register("twisting_vines_plant", new class_2248(plantSettings())); // TWISTING_VINES_PLANT
    public static final class_2248 field_28411 = register("glow_lichen", new class_2248(plantSettings().method_9632(0.2F).method_9631(st -> 7))); // GLOW_LICHEN
    public static final class_2248 field_28675 = register("azalea", new Plant(s().method_9618().method_22488().method_9626(class_2498.field_11535))); // AZALEA
    public static final class_2248 field_28676 = register("flowering_azalea", new Plant(s().method_9618().method_22488().method_9626(class_2498.field_11535))); // FLOWERING_AZALEA
    public static final class_2248 field_28686 = register("hanging_roots", new class_2248(plantSettings())); // HANGING_ROOTS
    public static final class_2248 field_10479 = register("short_grass", new Plant(plantSettings())); // SHORT_GRASS
    /**
     * Tall grass and large fern take one block here; in the game they are two-block tall plants.
     */
    public static final class_2248 field_10214 = register("tall_grass", new Plant(plantSettings())); // TALL_GRASS
    public static final class_2248 field_10112 = register("fern", new Plant(plantSettings())); // FERN
    public static final class_2248 field_10313 = register("large_fern", new Plant(plantSettings())); // LARGE_FERN
    /**
     * Dead bush keeps the dirt-only ground rule here, while the game's also accepts sand and
     * terracotta.
     */
    public static final class_2248 field_10428 = register("dead_bush", new Plant(plantSettings())); // DEAD_BUSH

    // host-side: fluids, beacon, stained glass
    public static final class_2248 WATER = register("water", new Fluid(class_3610.Fluid.WATER, s().method_9634().method_51371().method_42327().method_9629(100.0F, 100.0F)));
    public static final class_2248 LAVA = register("lava", new Fluid(class_3610.Fluid.LAVA, s().method_9634().method_51371().method_42327().method_9629(100.0F, 100.0F).method_9631(st -> 15)));
    public static final class_2248 BEACON = register("beacon", new class_2238(s().method_9632(3.0F).method_9631(st -> 15).method_22488()));
    public static final Map<class_1767, class_2248> STAINED_GLASS = new EnumMap<>(class_1767.class);

    static {
        for (class_1767 color : class_1767.values()) {
            STAINED_GLASS.put(color, register(color.getName() + "_stained_glass",
                    new StainedGlass(color, s().method_9632(0.3F).method_22488().method_9626(class_2498.field_11537))));
        }
    }

    private static class_4970.class_2251 plantSettings() {
        return s().method_51371().method_9634().method_9618().method_9626(class_2498.field_11535);
    }

    /** Host-side: the ground plants grow on (the game's dirt tag). */
    public static boolean isDirtLike(class_2680 state) {
        // A fixed list of seven blocks stands in for the dirt tag, so it cannot change with data
        // packs.
        class_2248 b = state.method_26204();
        return b == field_10566 || b == field_10219 || b == field_10253 || b == field_10520 || b == field_10402
                || b == field_28685 || b == field_28681;
    }

    // ---- plain vanilla block kinds the stand-in needs (not named by the mod) ----

    /** Sand, gravel: falling blocks with no behaviour of their own. */
    public static class Falling extends class_2346 {
        public static final MapCodec<Falling> CODEC = method_54094(Falling::new);

        public Falling(class_4970.class_2251 settings) { super(settings); }

        @Override
        public MapCodec<? extends class_2346> method_53969() { return CODEC; }
    }

    /** Grass, ferns, saplings: plants on dirt-like ground. */
    public static class Plant extends class_2261 {
        public static final MapCodec<Plant> CODEC = method_54094(Plant::new);

        public Plant(class_4970.class_2251 settings) { super(settings); }

        @Override
        public MapCodec<? extends class_2261> method_53969() { return CODEC; }
    }

    /** Fire and soul fire: need a full top face below; burn entities inside. */
    public static class Fire extends class_4770 {
        /**
         * Decoding always gives 1.0 damage, so soul fire's 2.0 is lost; the game gives soul fire
         * its own codec.
         */
        public static final MapCodec<Fire> CODEC = method_54094(s -> new Fire(s, 1.0F));

        public Fire(class_4970.class_2251 settings, float damage) { super(settings, damage); }

        @Override
        public MapCodec<? extends class_4770> method_53969() { return CODEC; }

        /**
         * Reports no block as flammable; in the game fire checks each block's burn chance and soul
         * fire answers true.
         */
        @Override
        protected boolean method_10195(class_2680 state) { return false; }

        @Override
        protected boolean method_9558(class_2680 state, class_4538 world, class_2338 pos) {
            class_2338 below = pos.method_10074();
            // Only a full top face below counts: the game also lets fire sit beside flammable
            // blocks and puts soul fire only on soul-fire bases.
            return world.method_8320(below).method_26206(world, below, class_2350.field_11036);
        }

        @Override
        protected class_2680 method_9559(class_2680 state, class_2350 direction, class_2680 neighborState, class_1936 world,
                                         class_2338 pos, class_2338 neighborPos) {
            return state.method_26184(world, pos) ? state : field_10124.method_9564();
        }
    }

    /** Water and lava blocks: LEVEL 0 is a source, 1..7 flowing, 8+ falling; the fluid state follows it. */
    public static class Fluid extends class_2248 {
        public static final class_2758 LEVEL = class_2741.LEVEL_15;
        private final class_3610.Fluid fluid;

        /**
         * The block adds no placement or neighbour hooks, whereas the game's fluid block schedules
         * a fluid tick on those so the fluid flows.
         */
        public Fluid(class_3610.Fluid fluid, class_4970.class_2251 settings) {
            super(settings);
            this.fluid = fluid;
            this.method_9590(this.field_10647.method_11664().method_11657(LEVEL, 0));
        }

        @Override
        protected void method_9515(class_2689.class_2690<class_2248, class_2680> builder) { builder.method_11667(LEVEL); }

        @Override
        protected class_3610 getFluidState(class_2680 state) { return class_3610.ofLevel(fluid, state.method_11654(LEVEL)); }

        @Override
        protected class_265 method_9530(class_2680 state, class_1922 world, class_2338 pos, class_3726 context) {
            return class_259.method_1073();
        }
    }

    /** Stained glass: colours beacon beams. */
    public static class StainedGlass extends class_2248 implements class_4275 {
        private final class_1767 color;

        public StainedGlass(class_1767 color, class_4970.class_2251 settings) {
            super(settings);
            this.color = color;
        }

        @Override
        public class_1767 method_10622() { return color; }
    }
}
