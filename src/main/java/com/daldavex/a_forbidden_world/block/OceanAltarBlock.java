/*
 * Altar block whose single boolean state, ACTIVATED, flips once when a player uses the block while
 * holding the Abyss Bracelet in the main hand. On the server, the use handler gives the held stack
 * to this altar's AltarBlockEntity, takes one bracelet away unless the player is in creative mode,
 * sets ACTIVATED, plays a sound and sends a burst of particles. The client display tick reads the
 * same property to keep particles rising over an activated altar, so ACTIVATED is the only state
 * that interaction and visuals share.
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

public class OceanAltarBlock extends class_2248 implements class_2343 {

    // MAPCODEC requerido - solo lo básico
    public static final MapCodec<OceanAltarBlock> CODEC = method_54094(OceanAltarBlock::new);

    // Estado para animación
    public static final class_2746 ACTIVATED = class_2746.method_11825("activated");

    @Override
    public MapCodec<? extends class_2248> method_53969() {
        return CODEC;
    }

    public OceanAltarBlock(class_4970.class_2251 settings) {
        super(settings);
        // Every new altar starts inactive. The property set here must be the one registered in
        // method_9515, because a state without it cannot take this value.
        this.method_9590(this.field_10647.method_11664().method_11657(ACTIVATED, false));
    }

    @Override
    protected void method_9515(class_2689.class_2690<class_2248, class_2680> builder) {
        builder.method_11667(ACTIVATED);
    }

    @Nullable
    @Override
    public class_2586 method_10123(class_2338 pos, class_2680 state) {
        // Each placed altar gets its own AltarBlockEntity, which is where the use handler stores
        // the bracelet.
        return new AltarBlockEntity(pos, state);
    }

    @Override
    protected class_1269 method_55766(class_2680 state, class_1937 world, class_2338 pos, class_1657 player, class_3965 hit) {
        // Verificar si ya está activado
        if (state.method_11654(ACTIVATED)) {
            // Once ACTIVATED is true, this returns before the block entity is touched, so no
            // second bracelet is stored while the flag stays set.
            return class_1269.field_5811;
        }

        // Verificar si tiene el Abyss Bracelet en la mano principal
        class_1799 heldStack = player.method_5998(class_1268.field_5808);
        if (!heldStack.method_31574(ModItems.ABYSS_BRACELET)) {
            // Any other item, or an empty main hand, passes without changing anything.
            return class_1269.field_5811;
        }

        if (world.field_9236) {
            // The client stops here, after both checks. The item transfer, state change, sound and
            // particles below therefore run only on the server.
            return class_1269.field_5812;
        }

        // Guardar el Abyss Bracelet en el block entity
        if (world.method_8321(pos) instanceof AltarBlockEntity altarEntity) {
            // The stack is handed over before the decrement below, so the entity receives it while
            // it still holds the bracelet.
            altarEntity.setStoredItem(heldStack);
        }

        // Quitar el Abyss Bracelet del jugador
        if (!player.method_7337()) {
            // Creative players keep their bracelet, but the altar still stores it and activates.
            heldStack.method_7934(1);
        }

        // Activar el altar
        world.method_8501(pos, state.method_11657(ACTIVATED, true));
        // Passing null as the player means no one is left out of hearing the sound, including the
        // user.
        world.method_8396(null, pos, class_3417.field_19197, class_3419.field_15245, 1.0f, 1.0f);

        // Partículas de activación
        if (world instanceof class_3218 serverWorld) {
            spawnActivationParticles(serverWorld, pos);
        }

        return class_1269.field_21466;
    }

    @Override
    public void method_9496(class_2680 state, class_1937 world, class_2338 pos, class_5819 random) {
        // Display-only particles, added locally on each call while ACTIVATED holds: two of each
        // kind.
        if (state.method_11654(ACTIVATED)) {
            // Partículas constantes alrededor del altar SIN delay
            // Partículas flotantes
            for (int i = 0; i < 2; ++i) {
                // The offset (r - 0.5) * 0.5 with r in [0, 1) keeps x within 0.25 of the block
                // centre. For example, r = 0.9 gives +0.2.
                double x = pos.method_10263() + 0.5 + (random.method_43058() - 0.5) * 0.5;
                double y = pos.method_10264() + 1.0;
                double z = pos.method_10260() + 0.5 + (random.method_43058() - 0.5) * 0.5;
                world.method_8406(class_2398.field_11214, x, y, z, 0.0, 0.1, 0.0);
            }

            // Partículas de energía
            for (int i = 0; i < 2; ++i) {
                double x = pos.method_10263() + 0.5 + (random.method_43058() - 0.5) * 0.5;
                // The second kind also spreads in height: y falls between half a block below and
                // half a block above the top face.
                double y = pos.method_10264() + 1.0 + (random.method_43058() - 0.5);
                double z = pos.method_10260() + 0.5 + (random.method_43058() - 0.5) * 0.5;
                world.method_8406(class_2398.field_11215, x, y, z, 0.0, 0.05, 0.0);
            }
        }
    }

    private void spawnActivationParticles(class_3218 world, class_2338 pos) {
        // Explosión de partículas al activar
        for (int i = 0; i < 30; ++i) {
            // Thirty spawn calls, each asking for 5 particles spread 0.2 around its point, so up
            // to 150 in total. Points lie within half a block of the centre horizontally, and from
            // mid-height up to half a block above the top.
            double x = pos.method_10263() + 0.5 + (world.field_9229.method_43058() - 0.5) * 1.0;
            double y = pos.method_10264() + 0.5 + world.field_9229.method_43058() * 1.0;
            double z = pos.method_10260() + 0.5 + (world.field_9229.method_43058() - 0.5) * 1.0;
            world.method_14199(class_2398.field_11214, x, y, z, 5, 0.2, 0.2, 0.2, 0.1);
        }
    }

    public boolean isActivated(class_1937 world, class_2338 pos) {
        // Expects pos to hold this block, since the state read there must have ACTIVATED.
        return world.method_8320(pos).method_11654(ACTIVATED);
    }
}
