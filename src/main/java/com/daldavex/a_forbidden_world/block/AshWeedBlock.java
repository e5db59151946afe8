/*
 * Defines a spreading weed block whose AGE runs from 0 to 100 and whose TOP flag marks the upper
 * half of a two-block plant. The lower half's method_9514 drives most of it: it raises AGE and
 * copies it onto the upper half, spreads new age-0 weeds nearby, turns nearby soil, logs and water
 * into DUST_SAND, ASH_LOG and ASH_ROOT from age 50, and at age 100 may replace itself with a
 * one-layer DUST_LAYER or a fresh weed. Placement checks, neighbor updates and method_9652 keep
 * the two halves in step. When method_9548 sees a moving player, it may add seeds to that player's
 * UUID in AshWeedSeedState, and the static tryPlantSeeds and tryBurnSeeds later spend those seeds.
 */
package com.daldavex.a_forbidden_world.block;

import com.daldavex.a_forbidden_world.world.AshWeedSeedState;
import com.mojang.serialization.MapCodec;

import java.util.UUID;

import net.minecraft.class_1297;
import net.minecraft.class_1657;
import net.minecraft.class_1922;
import net.minecraft.class_1936;
import net.minecraft.class_1937;
import net.minecraft.class_2246;
import net.minecraft.class_2248;
import net.minecraft.class_2256;
import net.minecraft.class_2261;
import net.minecraft.class_2338;
import net.minecraft.class_2350;
import net.minecraft.class_2561;
import net.minecraft.class_265;
import net.minecraft.class_2680;
import net.minecraft.class_2689;
import net.minecraft.class_2746;
import net.minecraft.class_2758;
import net.minecraft.class_2960;
import net.minecraft.class_3218;
import net.minecraft.class_3417;
import net.minecraft.class_3419;
import net.minecraft.class_3481;
import net.minecraft.class_3726;
import net.minecraft.class_4538;
import net.minecraft.class_4770;
import net.minecraft.class_4970;
import net.minecraft.class_5819;
import net.minecraft.class_6862;
import net.minecraft.class_7924;

public class AshWeedBlock extends class_2261 implements class_2256 {

    /**
     * Built from the settings constructor and returned by method_53969.
     */
    public static final MapCodec<AshWeedBlock> CODEC = method_54094(AshWeedBlock::new);

    /**
     * Upper bound of AGE; a weed at exactly this age may decay at the end of method_9514.
     */
    public static final int MAX_AGE = 100;
    /**
     * Age from which the corruption passes in method_9514 may run; it compares against the age
     * read before that tick's growth.
     */
    public static final int MAX_CORRUPT_AGE = 50;
    /**
     * Only ages 0 to 3 have their own outline; from 4 up to 100 the value acts as a lifetime
     * counter for corruption and decay.
     */
    public static final class_2758 AGE = class_2758.method_11867("age", 0, MAX_AGE);
    /**
     * True only on the upper half, which method_9514 skips, so all growth and side effects come
     * from the lower half.
     */
    public static final class_2746 TOP = class_2746.method_11825("top");

    // Une chance sur PLANT_CHANCE de planter une graine portée par le joueur
    private static final int PLANT_CHANCE = 60;
    /**
     * Rolled against in method_9548 in the same one-in-N way as PLANT_CHANCE.
     */
    private static final int ATTACH_CHANCE = 100;
    // Une chance sur BURN_CHANCE de brûler une graine quand le joueur est en feu
    private static final int BURN_CHANCE = 80;

    /**
     * Indexed by AGE in method_9530; the first box is 8 units tall, and the other three fill the
     * full height with a shrinking inset.
     */
    protected static final class_265[] AGE_TO_SHAPE = new class_265[] {
            class_2248.method_9541(3.0, 0.0, 3.0, 13.0, 8.0, 13.0),
            class_2248.method_9541(2.0, 0.0, 2.0, 14.0, 16.0, 14.0),
            class_2248.method_9541(1.0, 0.0, 1.0, 15.0, 16.0, 15.0),
            class_2248.method_9541(0.0, 0.0, 0.0, 16.0, 16.0, 16.0)
    };

    /**
     * Lists the same seven blocks as canInvadeOnTop and isOnValidSoil; all three lists must change
     * together to keep seed planting, growth and corruption consistent.
     */
    private static boolean isCorruptibleSoil(class_2248 block) {
        return block == class_2246.field_10566 || block == class_2246.field_10219 || block == class_2246.field_10253
                || block == class_2246.field_10520 || block == class_2246.field_10402 || block == class_2246.field_28685
                || block == class_2246.field_28681;
    }

    private static boolean isCorruptibleLog(class_2248 block) {
        // Checked first so that a log already converted by the tree pass is never picked again,
        // whatever tags ASH_LOG carries.
        if (block == ModBlocks.ASH_LOG) return false;
        return block.method_9564().method_26164(class_3481.field_15475);
    }

    private static boolean isCorruptibleLeaf(class_2680 state) {
        return state.method_26164(class_3481.field_15503);
    }

    /**
     * Tag key in the a_forbidden_world namespace, so data packs can add plants beyond the fixed
     * list in isCorruptiblePlant.
     */
    public static final class_6862<class_2248> CORRUPTIBLE_PLANTS = class_6862.method_40092(
            class_7924.field_41254,
            class_2960.method_60655("a_forbidden_world", "corruptible_plants")
    );

    /**
     * Tag membership OR a fixed block list; the first six blocks are the same ones isVine matches.
     */
    private static boolean isCorruptiblePlant(class_2680 state) {
        class_2248 block = state.method_26204();
        return state.method_26164(CORRUPTIBLE_PLANTS)
                || block == class_2246.field_10597
                || block == class_2246.field_22123
                || block == class_2246.field_22124
                || block == class_2246.field_23078
                || block == class_2246.field_23079
                || block == class_2246.field_28411
                || block == class_2246.field_28686
                || block == class_2246.field_28675
                || block == class_2246.field_28676
                || block == class_2246.field_10479
                || block == class_2246.field_10214
                || block == class_2246.field_10112
                || block == class_2246.field_10313
                || block == class_2246.field_10428;
    }

    private static boolean isVine(class_2248 block) {
        return block == class_2246.field_10597
                || block == class_2246.field_22123
                || block == class_2246.field_22124
                || block == class_2246.field_23078
                || block == class_2246.field_23079
                || block == class_2246.field_28411;
    }

    @Override
    public MapCodec<? extends class_2261> method_53969() {
        return CODEC;
    }

    /**
     * Default state is age 0 with TOP false, the same state that tryPlantSeeds, trySpread and the
     * decay step place.
     */
    public AshWeedBlock(class_4970.class_2251 settings) {
        super(settings);
        this.method_9590(
                this.field_10647.method_11664()
                        .method_11657(AGE, 0)
                        .method_11657(TOP, false)
        );
    }

    /**
     * Both properties must be registered here, or every method_11657 call on AGE or TOP would
     * fail.
     */
    @Override
    protected void method_9515(class_2689.class_2690<class_2248, class_2680> builder) {
        builder.method_11667(AGE, TOP);
    }

    @Override
    public class_265 method_9530(class_2680 state, class_1922 world, class_2338 pos, class_3726 context) {
        int age = state.method_11654(AGE);
        // Ages above 3 reuse the last shape; for example, age 57 returns AGE_TO_SHAPE[3].
        if (age <= 3) {
            return AGE_TO_SHAPE[age];
        }
        return AGE_TO_SHAPE[3];
    }

    /**
     * Floor test for placement and spreading: the mod's dust sand and gravel, a DUST_LAYER only at
     * LAYERS == 8, plus the seven soil blocks.
     */
    @Override
    protected boolean method_9695(class_2680 floor, class_1922 world, class_2338 pos) {
        class_2248 block = floor.method_26204();
        return block == ModBlocks.DUST_SAND
                || block == ModBlocks.DUST_GRAVEL
                || (block == ModBlocks.DUST_LAYER && floor.method_11654(DustLayerBlock.LAYERS) == 8)
                || block == class_2246.field_10566
                || block == class_2246.field_10219
                || block == class_2246.field_10253
                || block == class_2246.field_10520
                || block == class_2246.field_10402
                || block == class_2246.field_28681
                || block == class_2246.field_28685;
    }

    /**
     * Narrower than method_9695, with no dust blocks, so seeds carried by players only start new
     * patches on the seven soil blocks.
     */
    protected boolean canInvadeOnTop(class_2680 floor, class_1922 world, class_2338 pos) {
        class_2248 block = floor.method_26204();
        return block == class_2246.field_10566
                || block == class_2246.field_10219
                || block == class_2246.field_10253
                || block == class_2246.field_10520
                || block == class_2246.field_10402
                || block == class_2246.field_28681
                || block == class_2246.field_28685;
    }

    /**
     * Checks run in order: fire at the position rejects, a replaceable non-empty state accepts,
     * and DUST_SAND below accepts before any age or half rule is applied.
     */
    @Override
    public boolean method_9558(class_2680 state, class_4538 world, class_2338 pos) {
        if (isFireAt(world, pos)) return false;

        class_2338 below = pos.method_10074();
        class_2680 belowState = world.method_8320(below);
        class_2680 currentState = world.method_8320(pos);

        if (!currentState.method_26215() && currentState.method_45474()) return true;

        if (belowState.method_27852(ModBlocks.DUST_SAND)) {
            return true;
        }

        // From age 2 the plant is two blocks tall: an upper half needs this block directly below
        // it, and a lower half needs a valid floor plus air or this block above.
        if (state.method_11654(AGE) >= 2) {
            if (state.method_11654(TOP)) {
                return world.method_8320(pos.method_10074()).method_27852(this);
            }
            class_2680 aboveState = world.method_8320(pos.method_10084());
            return method_9695(belowState, world, below) && (aboveState.method_26215() || aboveState.method_27852(this));
        }
        // Ages 0 and 1 occupy one block and need only a valid floor.
        return method_9695(belowState, world, below);
    }

    /**
     * Returns true for every state, so method_9514 may be called for any age or half.
     */
    @Override
    public boolean method_9542(class_2680 state) {
        return true;
    }

    @Override
    public void method_9514(class_2680 state, class_3218 world, class_2338 pos, class_5819 random) {
        // Upper halves do nothing here; their age is written by the lower half.
        if (state.method_11654(TOP)) return;

        int age = state.method_11654(AGE);

        // Growth roll: when method_43048(3) returns 0 and the weed is not yet MAX_AGE, it may grow
        // by one age step.
        if (age < MAX_AGE && random.method_43048(3) == 0) {
            // Past age 10 growth no longer needs the soil below, so a weed that has turned its
            // ground to dust keeps ageing.
            if (age > 10 || isOnValidSoil(world, pos)) {
                // Going from age 1 to age 2 needs air above; otherwise the weed stays at age 1 and
                // retries on a later tick.
                if (age == 1) {
                    class_2338 above = pos.method_10084();
                    if (world.method_8320(above).method_26215()) {
                        world.method_8652(pos, this.method_9564().method_11657(AGE, 2).method_11657(TOP, false), 2);
                        world.method_8652(pos.method_10084(), this.method_9564().method_11657(AGE, 2).method_11657(TOP, true), 2);
                    }
                } else {
                    // For example, age 5 becomes 6 here, and the upper half, if present, is
                    // rewritten as age 6 with TOP true.
                    int newAge = age + 1;
                    world.method_8652(pos, this.method_9564().method_11657(AGE, newAge).method_11657(TOP, false), 2);
                    if (newAge >= 2) syncUpperPart(world, pos, newAge);
                    if (age >= 2) {
                        class_2338 above = pos.method_10084();
                        class_2680 aboveState = world.method_8320(above);
                        if (aboveState.method_27852(this)) {
                            world.method_8652(above, aboveState.method_11657(AGE, newAge).method_11657(TOP, true), 2);
                        }
                    }
                }
            }
        }

        // Corruption roll from age 50: three passes for soil, trees and water, using the age read
        // before this tick's growth.
        if (age >= MAX_CORRUPT_AGE && random.method_43048(20) == 0) {
            // Sable sous l'aire
            for (int radius = 1; radius <= 3; radius++) {
                // Each radius visits only the perimeter of its square, such as 8, 16 and 24
                // columns for radii 1 to 3, so the 7x7 area is covered except the weed's own
                // column.
                for (int dx = -radius; dx <= radius; dx++) {
                    for (int dz = -radius; dz <= radius; dz++) {
                        if (Math.abs(dx) != radius && Math.abs(dz) != radius) continue;
                        for (int dy = -2; dy <= -1; dy++) {
                            class_2338 targetPos = pos.method_10069(dx, dy, dz);
                            class_2248 targetBlock = world.method_8320(targetPos).method_26204();
                            if (isCorruptibleSoil(targetBlock)) {
                                world.method_8652(targetPos, ModBlocks.DUST_SAND.method_9564(), 2);
                            }
                        }
                    }
                }
            }

            // Nettoyage des arbres
            for (int dx = -4; dx <= 4; dx++) {
                // Scans 81 columns from one block below to 32 above, converting logs and clearing
                // the leaves and plants around each one.
                for (int dz = -4; dz <= 4; dz++) {
                    for (int dy = -1; dy <= 32; dy++) {
                        class_2338 targetPos = pos.method_10069(dx, dy, dz);
                        class_2680 targetState = world.method_8320(targetPos);
                        class_2248 targetBlock = targetState.method_26204();
                        if (isCorruptibleLog(targetBlock)) {
                            world.method_8652(targetPos, ModBlocks.ASH_LOG.method_9564(), 2);
                            destroyVegetationAroundLog(world, targetPos);
                        } else if (dy > 0
                                && !targetState.method_26215()
                                && !targetState.method_45474()
                                && !isCorruptibleLeaf(targetState)
                                && !isCorruptiblePlant(targetState)) {
                            // Above the weed's own level, the first block that is solid and
                            // neither a leaf nor a plant ends the column, so logs above a roof are
                            // left alone.
                            break;
                        }
                    }
                }
            }

            // Racines dans l'eau
            for (int radius = 1; radius <= 2; radius++) {
                // Same perimeter walk as the soil pass, with radii 1 and 2 at the weed's level and
                // one below, so the weed's own column is again skipped.
                for (int dx = -radius; dx <= radius; dx++) {
                    for (int dz = -radius; dz <= radius; dz++) {
                        if (Math.abs(dx) != radius && Math.abs(dz) != radius) continue;
                        for (int dy = -1; dy <= 0; dy++) {
                            class_2338 targetPos = pos.method_10069(dx, dy, dz);
                            if (AshRootBlock.isFullWaterSource(world, targetPos)) {
                                world.method_8652(targetPos, ModBlocks.ASH_ROOT.method_9564(), 2);
                            }
                        }
                    }
                }
            }
        }

        // Age-0 weeds never spread, and spreading always needs the seven-block soil, whatever the
        // age.
        if (age >= 1 && isOnValidSoil(world, pos)) {
            if (random.method_43048(3) == 0) trySpread(world, pos, random);
        }

        // Decay uses the pre-growth age, so a weed that reached 100 this tick can only decay on a
        // later tick; its upper half is removed first so it is not left floating.
        if (age == MAX_AGE && random.method_43048(10) == 0) {
            if (world.method_8320(pos.method_10084()).method_27852(this)) {
                world.method_8652(pos.method_10084(), class_2246.field_10124.method_9564(), 2);
            }
            // On the other branch the default state restarts the cycle at age 0.
            if (random.method_43048(2) == 0) {
                world.method_8652(pos, ModBlocks.DUST_LAYER.method_9564().method_11657(DustLayerBlock.LAYERS, 1), 2);
            } else {
                world.method_8652(pos, ModBlocks.ASH_WEED.method_9564(), 2);
            }
        }
    }

    /**
     * Clears leaves and plants in a box 7 wide and 11 tall (from 6 below to 4 above the log), then
     * removes vines on the log's faces and up to 32 matching vine blocks below each.
     */
    private void destroyVegetationAroundLog(class_3218 world, class_2338 logPos) {
        for (int lx = -3; lx <= 3; lx++) {
            for (int lz = -3; lz <= 3; lz++) {
                for (int ly = -6; ly <= 4; ly++) {
                    class_2338 leafPos = logPos.method_10069(lx, ly, lz);
                    class_2680 leafState = world.method_8320(leafPos);
                    if (isCorruptibleLeaf(leafState) || isCorruptiblePlant(leafState)) {
                        world.method_8652(leafPos, class_2246.field_10124.method_9564(), 2);
                    }
                }
            }
        }
        for (class_2350 dir : class_2350.values()) {
            class_2338 facePos = logPos.method_10093(dir);
            class_2680 faceState = world.method_8320(facePos);
            class_2248 faceBlock = faceState.method_26204();
            if (isVine(faceBlock)) {
                world.method_8652(facePos, class_2246.field_10124.method_9564(), 2);
                for (int i = 1; i <= 32; i++) {
                    class_2338 below = facePos.method_10087(i);
                    class_2680 belowState = world.method_8320(below);
                    if (!isVine(belowState.method_26204())) break;
                    world.method_8652(below, class_2246.field_10124.method_9564(), 2);
                }
            }
        }
    }

    /**
     * Tests the block below pos against the same seven soil blocks as canInvadeOnTop.
     */
    private boolean isOnValidSoil(class_4538 world, class_2338 pos) {
        class_2680 below = world.method_8320(pos.method_10074());
        class_2248 block = below.method_26204();
        return block == class_2246.field_10566 || block == class_2246.field_10219 || block == class_2246.field_28681
                || block == class_2246.field_10520 || block == class_2246.field_10402
                || block == class_2246.field_10253 || block == class_2246.field_28685;
    }

    /**
     * Places at most one new block per call, either an ASH_ROOT in a full water source or an age-0
     * weed, within five random attempts.
     */
    private void trySpread(class_3218 world, class_2338 pos, class_5819 random) {
        // Repeats the caller's soil check so this method enforces its own precondition.
        if (!isOnValidSoil(world, pos)) return;
        class_2350[] horizontal = { class_2350.field_11043, class_2350.field_11035, class_2350.field_11039, class_2350.field_11034 };
        for (int attempts = 0; attempts < 5; attempts++) {
            class_2350 direction = horizontal[random.method_43048(horizontal.length)];
            // Vertical offset is method_43048(7) - 3, and the horizontal offset, method_43048(5) -
            // 1, is added to both x and z.
            int verticalOffset = random.method_43048(7) - 3;
            int horizontalOffset = random.method_43048(5) - 1;
            // For example, one step in the picked direction, then offsets (2, -1, 2), lands
            // diagonally away and one block lower.
            class_2338 targetPos = pos.method_10093(direction).method_10069(horizontalOffset, verticalOffset, horizontalOffset);
            class_2338 targetBelow = targetPos.method_10074();
            if (isFireAt(world, targetPos)) continue;
            // A water target is taken without any floor check and ends the call.
            if (AshRootBlock.isFullWaterSource(world, targetPos)) {
                world.method_8652(targetPos, ModBlocks.ASH_ROOT.method_9564(), 2);
                return;
            }
            class_2680 belowState = world.method_8320(targetBelow);
            class_2680 targetState = world.method_8320(targetPos);
            if ((targetState.method_26215() || targetState.method_45474())
                    && method_9695(belowState, world, targetBelow)) {
                int nearbyCount = countNearbyAshWeed(world, targetPos);
                // A 5x5 ring holding 8 or more weeds blocks placement there, but the loop goes on
                // to the next attempt.
                if (nearbyCount < 8) {
                    world.method_8652(targetPos, this.method_9564().method_11657(AGE, 0), 2);
                    return;
                }
            }
        }
    }

    /**
     * Counts this block at the same height in the 5x5 square minus its center, 0 to 24; upper
     * halves count as well.
     */
    private int countNearbyAshWeed(class_3218 world, class_2338 center) {
        int count = 0;
        for (int x = -2; x <= 2; x++) {
            for (int z = -2; z <= 2; z++) {
                if (x == 0 && z == 0) continue;
                class_2338 checkPos = center.method_10069(x, 0, z);
                if (world.method_8320(checkPos).method_27852(this)) count++;
            }
        }
        return count;
    }

    /**
     * Only ages 0 to 2 accept this growth, so it can never push a weed past age 3.
     */
    @Override
    public boolean method_9651(class_4538 world, class_2338 pos, class_2680 state) {
        return state.method_11654(AGE) < 3;
    }

    @Override
    public boolean method_9650(class_1937 world, class_5819 random, class_2338 pos, class_2680 state) {
        return true;
    }

    @Override
    public void method_9652(class_3218 world, class_5819 random, class_2338 pos, class_2680 state) {
        int currentAge = state.method_11654(AGE);
        // For example, age 2 becomes 3; Math.min keeps the result at 3 even if called at age 3.
        int newAge = Math.min(3, currentAge + 1);
        world.method_8652(pos, this.method_9564().method_11657(AGE, newAge).method_11657(TOP, false), 2);
        if (newAge >= 2) {
            class_2338 above = pos.method_10084();
            if (world.method_8320(above).method_26215() || world.method_8320(above).method_27852(this)) {
                world.method_8652(above, this.method_9564().method_11657(AGE, newAge).method_11657(TOP, true), 2);
            }
        }
    }

    /**
     * Returns the state this block should take after a neighbor changes; air removes it.
     */
    @Override
    public class_2680 method_9559(class_2680 state, class_2350 direction,
                                  class_2680 neighborState, class_1936 world,
                                  class_2338 pos, class_2338 neighborPos) {
        // Two-block ages run their own checks before the general floor check further down.
        if (state.method_11654(AGE) >= 2) {
            if (direction == class_2350.field_11033 && !state.method_26184(world, pos)) {
                return class_2246.field_10124.method_9564();
            }
            // Any update from above where this block is missing drops an age 2+ lower half back to
            // age 1; a top half never has this block above it and stays as it is.
            if (direction == class_2350.field_11036 && !state.method_11654(TOP) && !neighborState.method_27852(this)) {
                return state.method_11657(AGE, 1);
            }
        }
        // Any half whose placement check fails after an update from below turns to air; removing
        // the lower half this way then triggers the TOP rule on the half above.
        if (direction == class_2350.field_11033 && !state.method_26184(world, pos)) {
            return class_2246.field_10124.method_9564();
        }
        return state;
    }

    private void syncUpperPart(class_3218 world, class_2338 pos, int age) {
        class_2338 above = pos.method_10084();
        class_2680 aboveState = world.method_8320(above);
        if (aboveState.method_27852(this)) {
            world.method_8652(above, this.method_9564().method_11657(AGE, age).method_11657(TOP, true), 2);
        }
    }

    /**
     * Called with an entity; only players matter, and only when world.field_9236 is false.
     */
    @Override
    public void method_9548(class_2680 state, class_1937 world, class_2338 pos, class_1297 entity) {
        if (!world.field_9236 && entity instanceof class_1657 player) {
            double dx = player.method_23317() - player.field_6014;
            double dz = player.method_23321() - player.field_5969;
            // Squared horizontal distance from the stored previous x and z; a player standing
            // still in the weed collects nothing.
            boolean isMoving = (dx * dx + dz * dz) > 1.0E-8;
            if (!isMoving) return;

            AshWeedSeedState seedState = AshWeedSeedState.get(player.method_5682());
            // The message is shown only when addSeed reports success and quotes the stored count
            // out of 5.
            if (world.method_8409().method_43048(ATTACH_CHANCE) == 0) {
                boolean added = seedState.addSeed(player.method_5667());
                if (added) {
                    player.method_7353(class_2561.method_43470(
                            "§2Des graines d'Ash Weed se sont accrochées à vous... ("
                                    + seedState.getSeeds(player.method_5667()) + "/5)"), true);
                }
            }
        }
    }

    /**
     * Tente de planter, à la position du joueur, une des graines qu'il porte.
     */
    public static void tryPlantSeeds(class_3218 world, class_1657 player) {
        // Planting checks run before the chance roll, so a seed is consumed only when a weed is
        // actually placed.
        AshWeedSeedState seedState = AshWeedSeedState.get(world.method_8503());
        UUID uuid = player.method_5667();
        if (seedState.getSeeds(uuid) <= 0) return;

        class_2338 pos = player.method_24515();
        if (isFireAt(world, pos)) return;

        class_2338 below = pos.method_10074();
        class_2680 belowState = world.method_8320(below);
        class_2680 currentState = world.method_8320(pos);

        AshWeedBlock ashWeedBlock = (AshWeedBlock) ModBlocks.ASH_WEED;
        // The space must be air or replaceable, and the floor must pass canInvadeOnTop, not the
        // wider method_9695.
        boolean canPlaceHere = (currentState.method_26215() || currentState.method_45474())
                && ashWeedBlock.canInvadeOnTop(belowState, world, below);

        if (!canPlaceHere) return;

        // Une chance sur PLANT_CHANCE de planter la graine
        if (world.method_8409().method_43048(PLANT_CHANCE) != 0) return;

        world.method_8652(pos, ashWeedBlock.method_9564().method_11657(AGE, 0), 2);
        seedState.consumeSeed(uuid);
    }

    /**
     * Peut brûler une graine si le joueur est en feu et en possède.
     */
    public static void tryBurnSeeds(class_3218 world, class_1657 player) {
        // Does nothing unless method_5809 is true for the player.
        if (!player.method_5809()) return;

        AshWeedSeedState seedState = AshWeedSeedState.get(player.method_5682());
        UUID uuid = player.method_5667();

        if (seedState.getSeeds(uuid) <= 0) return;

        // Une chance sur BURN_CHANCE de brûler une graine
        if (world.method_8409().method_43048(BURN_CHANCE) != 0) return;

        // One seed is removed per successful roll; the sound pitch is 0.8 plus 0.4 times
        // method_43057(), so 0.5 gives 1.0.
        seedState.consumeSeed(uuid);
        world.method_8396(null, player.method_24515(), class_3417.field_14821,
                class_3419.field_15248, 0.4f, 0.8f + world.method_8409().method_43057() * 0.4f);
    }

    /**
     * Used to refuse placement, growth survival and spreading wherever the block at pos is a
     * class_4770.
     */
    private static boolean isFireAt(class_4538 world, class_2338 pos) {
        return world.method_8320(pos).method_26204() instanceof class_4770;
    }
}
