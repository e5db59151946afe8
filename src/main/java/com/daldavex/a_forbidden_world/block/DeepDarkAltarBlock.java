/*
 * Implements an altar block that activates once. A right-click with ModItems.DARK_BROOCH in the
 * main hand passes that stack to the AltarBlockEntity and consumes one unless method_7337 is true.
 * It then sets ACTIVATED, plays a sound and bursts particles. Once activated, further clicks pass
 * through, and method_9496 emits a few particles each time it is called for the activated state.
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

public class DeepDarkAltarBlock extends class_2248 implements class_2343 {
    public static final MapCodec<DeepDarkAltarBlock> CODEC = method_54094(DeepDarkAltarBlock::new);

    @Override
    public MapCodec<? extends class_2248> method_53969() {
        return CODEC;
    }

    public static final class_2746 ACTIVATED = class_2746.method_11825("activated");

    public DeepDarkAltarBlock(class_4970.class_2251 settings) {
        super(settings);
        // Starts inactive; only method_55766 sets ACTIVATED to true, and nothing in this class
        // clears it.
        this.method_9590(this.method_9564().method_11657(ACTIVATED, false));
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
    protected class_1269 method_55766(class_2680 state, class_1937 world, class_2338 pos,
                                      class_1657 player, class_3965 hit) {

        // Já ativado?
        if (state.method_11654(ACTIVATED)) return class_1269.field_5811;

        // Verifica item na mão principal
        class_1799 heldStack = player.method_5998(class_1268.field_5808);
        // The already-activated and wrong-item checks both run before the field_9236 test, so they
        // return field_5811 on both sides alike.
        if (!heldStack.method_31574(ModItems.DARK_BROOCH)) return class_1269.field_5811;

        // Client-side: deixa passar sem efeito
        if (world.field_9236) return class_1269.field_5812;

        // Armazena o item no block entity
        if (world.method_8321(pos) instanceof AltarBlockEntity altarEntity) {
            // The stack is handed over before it is shrunk below. If the block entity is missing,
            // the item is still consumed and the block still activates.
            altarEntity.setStoredItem(heldStack);
        }

        // Consome o item
        if (!player.method_7337()) {
            heldStack.method_7934(1);
        }

        // Ativa o bloco
        world.method_8501(pos, state.method_11657(ACTIVATED, true));
        world.method_8396(null, pos, class_3417.field_19197,
                class_3419.field_15245, 1.0f, 1.0f);

        // Server-side: partículas
        if (world instanceof class_3218 serverWorld) {
            spawnActivationParticles(serverWorld, pos);
        }

        // Success here returns field_21466, unlike the field_5812 returned earlier on the other
        // side.
        return class_1269.field_21466;
    }

    @Override
    public void method_9496(class_2680 state, class_1937 world, class_2338 pos, class_5819 random) {
        // Emits two pairs of particles. The first pair sits on the top face with upward speed 0.1;
        // the second pair is offset vertically by (r - 0.5). Horizontal offsets are (r - 0.5) *
        // 0.5, so r = 0.9 gives +0.2.
        if (!state.method_11654(ACTIVATED)) return;

        // partícula flutuante calma quando ativado
        for (int i = 0; i < 2; i++) {
            double x = pos.method_10263() + 0.5 + (random.method_43058() - 0.5) * 0.5;
            double y = pos.method_10264() + 1.0;
            double z = pos.method_10260() + 0.5 + (random.method_43058() - 0.5) * 0.5;
            world.method_8406(class_2398.field_11214, x, y, z, 0, 0.1, 0);
        }
        for (int i = 0; i < 2; i++) {
            double x = pos.method_10263() + 0.5 + (random.method_43058() - 0.5) * 0.5;
            double y = pos.method_10264() + 1.0 + (random.method_43058() - 0.5);
            double z = pos.method_10260() + 0.5 + (random.method_43058() - 0.5) * 0.5;
            world.method_8406(class_2398.field_11215, x, y, z, 0, 0.05, 0);
        }
    }

    private void spawnActivationParticles(class_3218 world, class_2338 pos) {
        // Each of 30 iterations requests 5 particles with spread 0.2 and speed 0.1, for 150 in
        // total.
        for (int i = 0; i < 30; i++) {
            double x = pos.method_10263() + 0.5 + (world.field_9229.method_43058() - 0.5);
            double y = pos.method_10264() + 0.5 + world.field_9229.method_43058();
            double z = pos.method_10260() + 0.5 + (world.field_9229.method_43058() - 0.5);
            world.method_14199(class_2398.field_11214, x, y, z, 5, 0.2, 0.2, 0.2, 0.1);
        }
    }

    // Utilitário para ler o estado
    public boolean isActivated(class_1937 world, class_2338 pos) {
        // Reads the live state at pos rather than a passed state, so pos must hold a block that
        // has the ACTIVATED property.
        return world.method_8320(pos).method_11654(ACTIVATED);
    }

}
