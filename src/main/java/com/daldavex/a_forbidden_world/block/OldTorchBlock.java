/*
 * Torch block that replaces its parent's display-tick particles with its own mix. Each call adds
 * two slowly rising particles, and may add a particle of a second type and one of the type the
 * constructor passes to the parent, each by chance. Everything is emitted around a point at the
 * block's centre, 0.7 above its base.
 */
package com.daldavex.a_forbidden_world.block;

import com.mojang.serialization.MapCodec;

import net.minecraft.class_1937;
import net.minecraft.class_2338;
import net.minecraft.class_2398;
import net.minecraft.class_2527;
import net.minecraft.class_2680;
import net.minecraft.class_4970;
import net.minecraft.class_5819;

public class OldTorchBlock extends class_2527 {

    public static final MapCodec<OldTorchBlock> CODEC = method_54094(OldTorchBlock::new);

    @Override
    public MapCodec<? extends class_2527> method_53969() {
        return CODEC;
    }    public OldTorchBlock(class_4970.class_2251 settings) {
        // The particle type given here is the same one spawned occasionally at the end of
        // method_9496.
        super(class_2398.field_11251, settings);
    }

    @Override
    public void method_9496(class_2680 state, class_1937 world, class_2338 pos, class_5819 random) {
        double x = pos.method_10263() + 0.5;
        double y = pos.method_10264() + 0.7;
        double z = pos.method_10260() + 0.5;

        // Humo muy ocasional
        if (random.method_43048(24) == 0) {
            // nextInt(24) == 0 gives a one-in-24 chance per call.
            world.method_8406(class_2398.field_46911, x, y, z, 0.0D, 0.05D, 0.0D);
        }

        // Partículas que suben lentamente alrededor de la llama
        for (int i = 0; i < 2; i++) {
            // The offset (r - 0.5) * 0.2 keeps these within 0.1 of the centre. For example, r =
            // 0.25 gives -0.05.
            double particleX = x + (random.method_43058() - 0.5D) * 0.2D;
            double particleY = y;
            double particleZ = z + (random.method_43058() - 0.5D) * 0.2D;

            world.method_8406(class_2398.field_22247, particleX, particleY, particleZ,
                    0.0D, 0.01D, 0.0D);
        }

        // Partículas de la antorcha, ocasionales

        if (random.method_43048(10) == 0) {
            // This fires with a one-in-ten chance. It spreads up to 0.15 either side and starts
            // 0.1 lower, at 0.6 above the base.
            double particleX = x + (random.method_43058() - 0.5D) * 0.3D;
            double particleY = y - 0.1D;
            double particleZ = z + (random.method_43058() - 0.5D) * 0.3D;

            world.method_8406(class_2398.field_11251, particleX, particleY, particleZ,
                    0.0D, 0.03D, 0.0D);
        }
    }
}
