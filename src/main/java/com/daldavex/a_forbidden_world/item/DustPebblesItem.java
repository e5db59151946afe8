/*
 * Lets the dust pebbles block item add pebbles to an existing pebbles block, and also be held to
 * consume it. Eating it deals 2 damage, keeps the eater's motion unchanged across the hit, and
 * applies the DRIED effect. Clicking any other block falls through to normal block-item placement.
 */
package com.daldavex.a_forbidden_world.item;

import com.daldavex.a_forbidden_world.block.DustPebblesBlock;
import com.daldavex.a_forbidden_world.block.ModBlocks;
import com.daldavex.a_forbidden_world.damage.ModDamageSources;
import com.daldavex.a_forbidden_world.effect.ModEffects;

import net.minecraft.class_1268;
import net.minecraft.class_1269;
import net.minecraft.class_1271;
import net.minecraft.class_1293;
import net.minecraft.class_1309;
import net.minecraft.class_1657;
import net.minecraft.class_1747;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1838;
import net.minecraft.class_1839;
import net.minecraft.class_1937;
import net.minecraft.class_2248;
import net.minecraft.class_2338;
import net.minecraft.class_243;
import net.minecraft.class_2680;
import net.minecraft.class_3417;
import net.minecraft.class_3419;
import net.minecraft.class_5328;

public class DustPebblesItem extends class_1747 {

    public DustPebblesItem(class_2248 block, class_1792.class_1793 settings) {
        super(block, settings);
    }

    @Override
    public int method_7881(class_1799 stack, class_1309 user) {
        // Ticks the item must be held before method_7861 runs.
        return 10;
    }

    @Override
    public class_1839 method_7853(class_1799 stack) {
        return class_1839.field_8950;
    }

   @Override
    public class_1269 method_7884(class_1838 context) {
        class_1937 world = context.method_8045();
        class_2338 pos = context.method_8037();
        class_2680 state = world.method_8320(pos);

        // Right-click on existing pebbles block → add a pebble
        if (state.method_27852(ModBlocks.DUST_PEBBLES)) {
            // The pebble count tops out at 3: a block with 2 becomes 3, and clicking a block
            // already at 3 passes.
            int count = state.method_11654(DustPebblesBlock.PEBBLES);
            if (count < 3) {
                // The state change and the item removal happen only on the server; both sides
                // report success.
                if (!world.field_9236) {
                    world.method_8501(pos, state.method_11657(DustPebblesBlock.PEBBLES, count + 1));
                    if (!context.method_8036().method_7337())
                        context.method_8041().method_7934(1);
                }
                return class_1269.field_5812;
            }
            // A full block passes without falling through to normal placement.
            return class_1269.field_5811;
        }
        // Any other block is handled as ordinary placement of the pebbles block.
        return super.method_7884(context);
    }

    @Override
    public class_1271<class_1799> method_7836(class_1937 world, class_1657 user, class_1268 hand) {
        // Starts using the held stack, so that after method_7881 ticks method_7861 runs.
        return class_5328.method_29282(world, user, hand);
    }

    @Override
    public class_1799 method_7861(class_1799 stack, class_1937 world, class_1309 user) {
        // Effects apply only on the server; the client just returns the stack unchanged.
        if (!world.field_9236 && user instanceof class_1657 player) {
            // Preserve motion before damage/effects
            class_243 originalVelocity = player.method_18798();

            // Apply custom damage then restore motion
            player.method_5643(ModDamageSources.dustPebbles(world), 2.0F);
            player.method_18799(originalVelocity);

            // Apply Dried status effect (60 seconds = 1200 ticks)
            player.method_6092(new class_1293(
                ModEffects.DRIED,
                1200,
                0));

            // A null player argument means the sound is played for everyone nearby, including the
            // eater.
            world.method_8396(null, player.method_24515(), class_3417.field_15115, class_3419.field_15248, 1.0F, 1.0F);
            
            // Creative players keep the stack.
            if (!player.method_7337()) {
                stack.method_7934(1);
            }
        }
        return stack;
    }
}
