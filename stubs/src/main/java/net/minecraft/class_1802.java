// Stand-in for Minecraft's Items (class_1802): the vanilla items this mod names, registered under minecraft ids.
package net.minecraft;

public final class class_1802 {
    // The empty stack's item (the item registry's default).
    public static final class_1792 AIR = register("air", new class_1792(new class_1792.class_1793()));

    /**
     * Soul sand, the amethyst block and the buds are plain items here, so using them places
     * nothing, unlike vanilla's block items.
     */
    public static final class_1792 field_8067 = register("soul_sand", new class_1792(new class_1792.class_1793()));
    public static final class_1792 field_27063 = register("amethyst_shard", new class_1792(new class_1792.class_1793()));
    public static final class_1792 field_27064 = register("amethyst_block", new class_1792(new class_1792.class_1793()));
    public static final class_1792 field_27066 = register("small_amethyst_bud", new class_1792(new class_1792.class_1793()));
    public static final class_1792 field_27067 = register("medium_amethyst_bud", new class_1792(new class_1792.class_1793()));
    public static final class_1792 field_27068 = register("large_amethyst_bud", new class_1792(new class_1792.class_1793()));
    // Brush bonus loot (cases 5-7 and 12-14): the calling lines give no names, these are plain guesses.
    public static final class_1792 field_8276 = register("string", new class_1792(new class_1792.class_1793()));
    public static final class_1792 field_8428 = register("bowl", new class_1792(new class_1792.class_1793()));
    public static final class_1792 field_8745 = register("leather", new class_1792(new class_1792.class_1793()));
    public static final class_1792 field_8696 = register("clay_ball", new class_1792(new class_1792.class_1793()));
    public static final class_1792 field_8145 = register("flint", new class_1792(new class_1792.class_1793()));
    public static final class_1792 field_8606 = register("bone", new class_1792(new class_1792.class_1793()));
    public static final class_1792 BONE_MEAL = register("bone_meal", new BoneMeal(new class_1792.class_1793())); // used by ash
    // Remote mining tool, and a leaves drop.
    public static final class_1792 field_8600 = register("stick", new class_1792(new class_1792.class_1793()));
    // Potion bottles: normal, splash, lingering.
    public static final class_1792 field_8574 = register("potion", new class_1812(new class_1792.class_1793().method_7889(1)));
    public static final class_1792 field_8436 = register("splash_potion", new class_1686.SplashPotionItem(new class_1792.class_1793().method_7889(1)));
    /**
     * A plain item here, so using it throws nothing, unlike vanilla's lingering potion.
     */
    public static final class_1792 field_8150 = register("lingering_potion", new class_1792(new class_1792.class_1793().method_7889(1)));
    // Brewing ingredient that lengthens a potion.
    public static final class_1792 field_8725 = register("redstone", new class_1792(new class_1792.class_1793()));
    public static final class_1792 field_42716 = register("brush", new Brush(new class_1792.class_1793().method_7895(64)));

    // Leaves drops (the vanilla leaves loot tables in class_52).
    public static final class_1792 APPLE = register("apple", new class_1792(new class_1792.class_1793()
            .method_19265(new class_4174.class_4175().method_19238(4).method_19237(0.3F).method_19242())));
    /**
     * The saplings are plain items here, so they cannot be planted as vanilla's block items can.
     */
    public static final class_1792 OAK_SAPLING = register("oak_sapling", new class_1792(new class_1792.class_1793()));
    public static final class_1792 SPRUCE_SAPLING = register("spruce_sapling", new class_1792(new class_1792.class_1793()));
    public static final class_1792 BIRCH_SAPLING = register("birch_sapling", new class_1792(new class_1792.class_1793()));
    public static final class_1792 JUNGLE_SAPLING = register("jungle_sapling", new class_1792(new class_1792.class_1793()));
    public static final class_1792 ACACIA_SAPLING = register("acacia_sapling", new class_1792(new class_1792.class_1793()));
    public static final class_1792 DARK_OAK_SAPLING = register("dark_oak_sapling", new class_1792(new class_1792.class_1793()));
    public static final class_1792 CHERRY_SAPLING = register("cherry_sapling", new class_1792(new class_1792.class_1793()));

    private class_1802() {
    }

    private static class_1792 register(String path, class_1792 item) {
        return class_2378.method_10230(class_7923.field_41178, class_2960.method_60655("minecraft", path), item);
    }

    // Bone meal (used by ash): on a Fertilizable block that can still grow, grows it on the server and takes one.
    public static class BoneMeal extends class_1792 {
        public BoneMeal(class_1792.class_1793 settings) {
            super(settings);
        }

        @Override
        public class_1269 method_7884(class_1838 context) {
            class_1937 world = context.method_8045();
            class_2338 pos = context.method_8037();
            class_2680 state = world.method_8320(pos);
            // When the block cannot be fertilized, this stub just passes, whereas vanilla bone
            // meal also tries to grow seagrass or coral in the water beside the clicked face.
            if (!(state.method_26204() instanceof class_2256 plant) || !plant.method_9651(world, pos, state)) {
                return class_1269.field_5811;
            }
            if (world instanceof class_3218 server) {
                if (plant.method_9650(world, world.method_8409(), pos, state)) plant.method_9652(server, world.method_8409(), pos, state);
                context.method_8041().method_7934(1);
            }
            return class_1269.method_29236(world.field_9236);
        }
    }

    // The brush: using it on a block keeps it in use for up to 200 ticks.
    public static class Brush extends class_1792 {
        public Brush(class_1792.class_1793 settings) {
            super(settings);
        }

        @Override
        public class_1269 method_7884(class_1838 context) {
            class_1657 player = context.method_8036();
            if (player != null) {
                // The hand is set here without the look-ray check that vanilla's brush makes for a
                // block in reach.
                player.method_6019(context.getHand());
            }
            return class_1269.field_21466;
        }

        @Override
        public int method_7881(class_1799 stack, class_1309 user) {
            return 200;
        }
    }
}
