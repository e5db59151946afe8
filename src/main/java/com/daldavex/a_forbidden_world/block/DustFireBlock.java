/*
 * A fire block that lives on or beside blocks tagged DUST_BLOCKS, keeps five side flags in step
 * with its neighbours, and burns and dries living entities that touch it. method_9558 decides
 * whether it may stay: there must be a full solid top face below, or a tagged block in any of the
 * six directions. method_9559 and the scheduled tick remove it when that check fails.
 * getUpdatedState rebuilds the side flags from the world rather than from the state passed in;
 * placement, neighbour updates and method_9615 all use it. method_9615 starts a tick that
 * reschedules itself every 30 to 39 ticks and slowly raises AGE up to 15.
 */
package com.daldavex.a_forbidden_world.block;

import com.daldavex.a_forbidden_world.damage.ModDamageSources;
import com.daldavex.a_forbidden_world.effect.DriedLevelManager;
import com.daldavex.a_forbidden_world.util.ModTags;
import com.mojang.serialization.MapCodec;

import net.minecraft.class_1297;
import net.minecraft.class_1309;
import net.minecraft.class_1750;
import net.minecraft.class_1936;
import net.minecraft.class_1937;
import net.minecraft.class_2246;
import net.minecraft.class_2248;
import net.minecraft.class_2338;
import net.minecraft.class_2350;
import net.minecraft.class_2398;
import net.minecraft.class_243;
import net.minecraft.class_2680;
import net.minecraft.class_2689;
import net.minecraft.class_2741;
import net.minecraft.class_2746;
import net.minecraft.class_2758;
import net.minecraft.class_3218;
import net.minecraft.class_4538;
import net.minecraft.class_4770;
import net.minecraft.class_4970;
import net.minecraft.class_5819;

public class DustFireBlock extends class_4770 {
    public static final MapCodec<DustFireBlock> CODEC = DustFireBlock.method_54094(DustFireBlock::new);
    /**
     * These alias the shared class_2741 properties. There is no flag for the bottom side, and
     * getUpdatedState sets each of the five.
     */
    public static final class_2746 NORTH = class_2741.field_12489;
    public static final class_2746 EAST = class_2741.field_12487;
    public static final class_2746 SOUTH = class_2741.field_12540;
    public static final class_2746 WEST = class_2741.field_12527;
    public static final class_2746 UP = class_2741.field_12519;
    public static final class_2758 AGE = class_2741.field_12498;

    /**
     * This is handed to the parent constructor as its damage value. method_9548 below does not
     * call the parent and applies its own 1.0 damage.
     */
    private static final float REDUCED_DAMAGE = 0.2f;

    @Override
    public MapCodec<? extends class_4770> method_53969() {
        return DustFireBlock.CODEC;
    }

    public DustFireBlock(class_4970.class_2251 settings) {
        super(settings, REDUCED_DAMAGE);
        // The default state has age 0 and no lit sides. getUpdatedState also starts from it
        // whenever the position does not yet hold this block.
        this.method_9590(this.field_10647.method_11664()
                .method_11657(AGE, 0)
                .method_11657(NORTH, false)
                .method_11657(EAST, false)
                .method_11657(SOUTH, false)
                .method_11657(WEST, false)
                .method_11657(UP, false));
    }

    @Override
    protected void method_9515(class_2689.class_2690<class_2248, class_2680> builder) {
        builder.method_11667(AGE, NORTH, EAST, SOUTH, WEST, UP);
    }

    /**
     * Only the block directly below is checked: standing on a DUST_BLOCKS block gives true, and
     * dust lying beside the position does not count.
     */
    public static boolean shouldBeDustFire(class_4538 world, class_2338 pos) {
        class_2338 belowPos = pos.method_10074();
        return world.method_8320(belowPos).method_26164(ModTags.DUST_BLOCKS);
    }

    @Override
    public class_2680 method_9559(class_2680 state, class_2350 direction, class_2680 neighborState, class_1936 world, class_2338 pos, class_2338 neighborPos) {
        // If the survival check fails, the fire becomes the default state of
        // class_2246.field_10124. Otherwise the incoming direction and neighbour are ignored and
        // every flag is recomputed from the world.
        if (!this.method_9558(state, world, pos)) {
            return class_2246.field_10124.method_9564();
        } else {
            return this.getUpdatedState(world, pos);
        }
    }

    /**
     * Starting from the world's current state keeps AGE when the block is already this fire;
     * otherwise AGE is 0. Each flag asks about the neighbour's face that points back at this fire:
     * the north flag checks the south face of the block at pos.north.
     */
    public class_2680 getUpdatedState(class_1936 world, class_2338 pos) {
        class_2680 currentState = world.method_8320(pos);
        class_2680 state = currentState.method_27852(this) ? currentState : this.method_9564();
        state = state.method_11657(NORTH, shouldLightSide(world, pos.method_10095(), class_2350.field_11035));
        state = state.method_11657(SOUTH, shouldLightSide(world, pos.method_10072(), class_2350.field_11043));
        state = state.method_11657(EAST, shouldLightSide(world, pos.method_10078(), class_2350.field_11039));
        state = state.method_11657(WEST, shouldLightSide(world, pos.method_10067(), class_2350.field_11034));
        state = state.method_11657(UP, shouldLightSide(world, pos.method_10084(), class_2350.field_11033));
        return state;
    }

    public boolean shouldLightSide(class_1936 world, class_2338 pos, class_2350 side) {
        class_2680 state = world.method_8320(pos);
        // A side counts when the neighbour's face toward the fire is a full solid square. A
        // dust-tagged neighbour counts whatever its shape.
        return state.method_26206(world, pos, side) || state.method_26164(ModTags.DUST_BLOCKS);
    }

    @Override
    public boolean method_9558(class_2680 state, class_4538 world, class_2338 pos) {
        // The fire stays either on a full solid top face or, even with nothing solid beneath it,
        // next to a dust-tagged block in any of the six directions.
        class_2338 belowPos = pos.method_10074();
        class_2680 belowState = world.method_8320(belowPos);

        // Verificar si el bloque de abajo es sólido o si hay bloques de polvo alrededor
        return belowState.method_26206(world, belowPos, class_2350.field_11036)
                || this.areBlocksAroundFlammable(world, pos);
    }

    private boolean areBlocksAroundFlammable(class_4538 world, class_2338 pos) {
        for (class_2350 direction : class_2350.values()) {
            if (world.method_8320(pos.method_10093(direction)).method_26164(ModTags.DUST_BLOCKS)) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void method_9496(class_2680 state, class_1937 world, class_2338 pos, class_5819 random) {
        // Partícula ocasional en el centro del bloque
        if (random.method_43048(24) == 0) {
            world.method_8406(class_2398.field_46911,
                    pos.method_10263() + 0.5,
                    pos.method_10264() + 0.5,
                    pos.method_10260() + 0.5,
                    0.0, 0.05, 0.0);
        }

        // Partículas ascendentes
        for (int i = 0; i < 2; i++) {
            // Each call adds two particles at a random x and z inside the block, with y between
            // 0.5 and 1.0 above its base.
            double x = pos.method_10263() + random.method_43058();
            double y = pos.method_10264() + random.method_43058() * 0.5 + 0.5;
            double z = pos.method_10260() + random.method_43058();
            world.method_8406(class_2398.field_22247, x, y, z, 0.0D, 0.01D, 0.0D);
        }

        // Partículas de humo ocasionales
        if (random.method_43048(10) == 0) {
            // One call in 10 adds smoke at height 0.3. It sits within 0.15 of the centre
            // horizontally, because a random 0 to 1 minus 0.5 is scaled by 0.3.
            world.method_8406(class_2398.field_11251,
                    pos.method_10263() + 0.5 + (random.method_43058() - 0.5) * 0.3,
                    pos.method_10264() + 0.3,
                    pos.method_10260() + 0.5 + (random.method_43058() - 0.5) * 0.3,
                    0, 0.03, 0);
        }
    }

    @Override
    public void method_9548(class_2680 state, class_1937 world, class_2338 pos, class_1297 entity) {
        // Only the server acts, and only on living entities; other entities pass through unharmed.
        if (entity instanceof class_1309 && !world.field_9236) {
            class_1309 livingEntity = (class_1309) entity;
            // Hits happen only when field_6012 is a multiple of 30 (0, 30, 60 ...), not on every
            // collision call. Each hit adds 60 to the dried time and deals 1.0 damage.
            if (livingEntity.field_6012 % 30 == 0) {
                DriedLevelManager.applyDriedTime(livingEntity, 60);

                // Conservar la velocidad para que el daño no empuje a la entidad
                class_243 originalVelocity = entity.method_18798();
                livingEntity.method_5643(ModDamageSources.dustFire(world), 1.0f);
                entity.method_18799(originalVelocity);
            }
        }
    }

    @Override
    protected void method_9588(class_2680 state, class_3218 world, class_2338 pos, class_5819 random) {
        // Verificar si sigue siendo un fuego de polvo válido
        if (!this.method_9558(state, world, pos)) {
            // Removing the block returns before the rescheduling below, which ends this position's
            // tick chain.
            world.method_8650(pos, false);
            return;
        }

        // With 1 chance in 3, AGE is rewritten as age plus 0 or plus 1, so age 14 becomes 14 or
        // 15. On average AGE rises once per six scheduled ticks and never falls here. Flag 3 is
        // sent even when nothing is added.
        int age = state.method_11654(AGE);
        if (age < 15 && random.method_43048(3) == 0) {
            world.method_8652(pos, state.method_11657(AGE, Math.min(15, age + random.method_43048(2))), 3);
        }

        // Reprogramar el siguiente tick
        world.method_39279(pos, this, 30 + random.method_43048(10));
    }

    @Override
    public void method_9615(class_2680 state, class_1937 world, class_2338 pos, class_2680 oldState, boolean notify) {
        // The parent runs first and may light a portal or remove the fire; then the side flags are
        // rewritten only if the fire is still there and they differ, which avoids a redundant
        // block update.
        super.method_9615(state, world, pos, oldState, notify);
        class_2680 updatedState = this.getUpdatedState(world, pos);
        if (world.method_8320(pos).method_27852(this) && !updatedState.equals(state)) {
            world.method_8652(pos, updatedState, 3);
        }

        // Programar siempre el siguiente tick
        world.method_39279(pos, this, 30 + world.method_8409().method_43048(10));
    }

    @Override
    public class_2680 method_9605(class_1750 ctx) {
        // When the target position holds some other block, the result starts from the default
        // state with AGE 0, and only the side flags depend on the world.
        return this.getUpdatedState(ctx.method_8045(), ctx.method_8037());
    }

    @Override
    protected boolean method_10195(class_2680 state) {
        // A state counts as flammable only when it is tagged DUST_BLOCKS.
        return state.method_26164(ModTags.DUST_BLOCKS);
    }

    private static class_2746 getProperty(class_2350 direction) {
        return switch (direction) {
            case field_11043 -> NORTH;
            case field_11034 -> EAST;
            case field_11035 -> SOUTH;
            case field_11039 -> WEST;
            case field_11036 -> UP;
            default -> NORTH;
        };
    }
}
