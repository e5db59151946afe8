/*
 * Altar block with a boolean activated state and an AltarBlockEntity. Using it on the server while
 * holding DEFUNCT_ARTIFACT in the main hand stores the stack in the block entity, removes one item
 * unless the player is in creative, sets activated, plays a sound and bursts particles. Once
 * activated, further use passes, and display ticks emit two kinds of particles above it.
 * isActivated lets other code read the flag.
 */
package com.daldavex.a_forbidden_world.block;

import com.daldavex.a_forbidden_world.block.entity.AltarBlockEntity;
import com.daldavex.a_forbidden_world.item.ModItems;
import com.mojang.serialization.MapCodec;

import net.minecraft.class_1268;
import net.minecraft.class_1269;
import net.minecraft.class_1657;
import net.minecraft.class_1799;
import net.minecraft.class_1937;
import net.minecraft.class_2248;
import net.minecraft.class_2338;
import net.minecraft.class_2343;
import net.minecraft.class_2398;
import net.minecraft.class_2586;
import net.minecraft.class_2680;
import net.minecraft.class_2689;
import net.minecraft.class_2746;
import net.minecraft.class_3218;
import net.minecraft.class_3417;
import net.minecraft.class_3419;
import net.minecraft.class_3965;
import net.minecraft.class_4970;
import net.minecraft.class_5819;

import org.jetbrains.annotations.Nullable;

public class NetherAltarBlock extends class_2248 implements class_2343 {
    public static final MapCodec<NetherAltarBlock> CODEC = method_54094(NetherAltarBlock::new);
    /**
     * Defaults to false in the constructor, so a newly placed altar is inactive.
     */
    public static final class_2746 ACTIVATED = class_2746.method_11825("activated");

    @Override
    public MapCodec<? extends class_2248> method_53969() {
        return CODEC;
    }

    public NetherAltarBlock(class_4970.class_2251 settings) {
        super(settings);
        this.method_9590(this.field_10647.method_11664().method_11657(ACTIVATED, false));
    }

    @Override
    protected void method_9515(class_2689.class_2690<class_2248, class_2680> builder) {
        builder.method_11667(ACTIVATED);
    }

    @Nullable
    @Override
    public class_2586 method_10123(class_2338 pos, class_2680 state) {
        return new AltarBlockEntity(pos, state);
    }

    @Override
    protected class_1269 method_55766(class_2680 state, class_1937 world, class_2338 pos, class_1657 player, class_3965 hit) {
        // Both an already activated altar and a held item other than the artifact return the pass
        // result without changing anything.
        if (state.method_11654(ACTIVATED)) return class_1269.field_5811;

        class_1799 heldStack = player.method_5998(class_1268.field_5808);
        if (!heldStack.method_31574(ModItems.DEFUNCT_ARTIFACT)) return class_1269.field_5811;

        // The client reports success and stops here, so the stack, the state and the block entity
        // are changed only on the server.
        if (world.field_9236) return class_1269.field_5812;

        if (world.method_8321(pos) instanceof AltarBlockEntity altarEntity) {
            // The held stack is handed over before one item is removed from it below.
            altarEntity.setStoredItem(heldStack);
        }

        // Creative players keep their artifact.
        if (!player.method_7337()) heldStack.method_7934(1);

        // Setting activated here makes the first check above reject every later use.
        world.method_8501(pos, state.method_11657(ACTIVATED, true));
        world.method_8396(null, pos, class_3417.field_19197, class_3419.field_15245, 1.0f, 1.0f);

        if (world instanceof class_3218 serverWorld) {
            this.spawnActivationParticles(serverWorld, pos);
        }

        return class_1269.field_21466;
    }

    @Override
    public void method_9496(class_2680 state, class_1937 world, class_2338 pos, class_5819 random) {
        if (state.method_11654(ACTIVATED)) {
            for (int i = 0; i < 2; i++) {
                // Four particles per tick, two of each kind. X and Z fall within 0.25 of the block
                // centre. The first kind starts at the top face and rises at 0.1.
                double x = pos.method_10263() + 0.5 + (random.method_43058() - 0.5) * 0.5;
                double y = pos.method_10264() + 1.0;
                double z = pos.method_10260() + 0.5 + (random.method_43058() - 0.5) * 0.5;
                world.method_8406(class_2398.field_11214, x, y, z, 0, 0.1, 0);
            }
            for (int i = 0; i < 2; i++) {
                double x = pos.method_10263() + 0.5 + (random.method_43058() - 0.5) * 0.5;
                // Y for the second kind varies between 0.5 and 1.5 above the base, and it rises
                // more slowly at 0.05.
                double y = pos.method_10264() + 1.0 + (random.method_43058() - 0.5);
                double z = pos.method_10260() + 0.5 + (random.method_43058() - 0.5) * 0.5;
                world.method_8406(class_2398.field_11215, x, y, z, 0, 0.05, 0);
            }
        }
    }

    private void spawnActivationParticles(class_3218 world, class_2338 pos) {
        // Thirty points within 0.5 of the centre on X and Z and 0.5 to 1.5 high. Each sends a
        // count of 5 with spread 0.2 and speed 0.1, so one activation gives 150 particles.
        for (int i = 0; i < 30; i++) {
            double x = pos.method_10263() + 0.5 + (world.field_9229.method_43058() - 0.5);
            double y = pos.method_10264() + 0.5 + world.field_9229.method_43058();
            double z = pos.method_10260() + 0.5 + (world.field_9229.method_43058() - 0.5);
            world.method_14199(class_2398.field_11214, x, y, z, 5, 0.2, 0.2, 0.2, 0.1);
        }
    }

    /**
     * The caller must pass an altar's position, because reading a property from a state that lacks
     * it throws.
     */
    public boolean isActivated(class_1937 world, class_2338 pos) {
        return world.method_8320(pos).method_11654(ACTIVATED);
    }
}
