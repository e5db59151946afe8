/*
 * Wall-mounted torch block that, in its method_9496 hook, emits particles from a point pushed
 * toward the wall it faces away from. The constructor hands class_2398.field_11251 to the parent,
 * the same type this hook uses for its occasional smoke.
 */
package com.daldavex.a_forbidden_world.block;

import com.mojang.serialization.MapCodec;

import net.minecraft.class_1937;
import net.minecraft.class_2338;
import net.minecraft.class_2350;
import net.minecraft.class_2398;
import net.minecraft.class_2555;
import net.minecraft.class_2680;
import net.minecraft.class_2741;
import net.minecraft.class_4970;
import net.minecraft.class_5819;

public class WallOldTorchBlock extends class_2555 {

    public static final MapCodec<WallOldTorchBlock> CODEC = method_54094(WallOldTorchBlock::new);

    public WallOldTorchBlock(class_4970.class_2251 settings) {
        super(class_2398.field_11251, settings);
    }

    @Override
    public void method_9496(class_2680 state, class_1937 world, class_2338 pos, class_5819 random) {
        // The facing comes from the block state property class_2741.field_12481, so the emitter
        // follows the placed orientation.
        class_2350 direction = state.method_11654(class_2741.field_12481);
        double x = pos.method_10263() + 0.5;
        // The emitter starts at the block's horizontal center and 0.7 above its base.
        double y = pos.method_10264() + 0.7;
        double z = pos.method_10260() + 0.5;

        // Shift the emitter towards the wall the torch is attached to
        double offsetX = -0.27 * direction.method_10148();
        // For a facing whose x step is 1 and z step is 0, x ends at pos + 0.5 - 0.27 = pos + 0.23
        // while z stays centered.
        double offsetZ = -0.27 * direction.method_10165();
        x += offsetX;
        z += offsetZ;

        // Partículas principales
        if (random.method_43048(24) == 0) world.method_8406(class_2398.field_46911, x, y, z, 0.0, 0.05, 0.0);

        // Partículas secundarias
        for (int i = 0; i < 2; i++) {
            // Each draw r maps through (r - 0.5) * 0.2, so an r in [0, 1) scatters the two
            // particles up to 0.1 either side of the emitter.
            double offX = (random.method_43058() - 0.5) * 0.2;
            double offZ = (random.method_43058() - 0.5) * 0.2;
            world.method_8406(class_2398.field_22247, x + offX, y, z + offZ, 0.0, 0.01, 0.0);
        }

        // Smoke ocasional
        if (random.method_43048(10) == 0) {
            // Smoke starts 0.1 below the emitter with a wider ±0.15 spread and rises faster than
            // the secondary particles.
            world.method_8406(class_2398.field_11251, x + (random.method_43058() - 0.5) * 0.3, y - 0.1, z + (random.method_43058() - 0.5) * 0.3, 0.0, 0.03, 0.0);
        }
    }
}
