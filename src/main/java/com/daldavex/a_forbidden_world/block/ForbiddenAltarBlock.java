/*
 * A central altar. Once activated altars of three kinds stand around it, it takes the player's
 * held item, sets ACTIVATED and fills a 5 by 5 area with FORBIDDEN_PORTAL blocks. Before
 * activation, a server tick every 20 ticks, started by method_9615, checks the surrounding altars
 * and clears portal blocks if any kind is missing. method_55766 schedules one tick 40 ticks after
 * activation. That tick sees ACTIVATED, builds the portal and schedules nothing further.
 */
package com.daldavex.a_forbidden_world.block;

import com.daldavex.a_forbidden_world.block.entity.AltarBlockEntity;
import com.mojang.serialization.MapCodec;

import net.minecraft.class_1268;
import net.minecraft.class_1269;
import net.minecraft.class_1657;
import net.minecraft.class_1799;
import net.minecraft.class_1937;
import net.minecraft.class_2246;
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

public class ForbiddenAltarBlock extends class_2248 implements class_2343 {
    public static final MapCodec<ForbiddenAltarBlock> CODEC = ForbiddenAltarBlock.method_54094(ForbiddenAltarBlock::new);
    public static final class_2746 ACTIVATED = class_2746.method_11825("activated");

    @Override
    public MapCodec<? extends class_2248> method_53969() {
        return CODEC;
    }

    public ForbiddenAltarBlock(class_4970.class_2251 settings) {
        super(settings);
        this.method_9590(this.field_10647.method_11664()
                .method_11657(ACTIVATED, false));
    }

    @Override
    protected void method_9515(class_2689.class_2690<class_2248, class_2680> builder) {
        builder.method_11667(ACTIVATED);
    }

    @Nullable
    @Override
    public class_2586 method_10123(class_2338 pos, class_2680 state) {
        // Every altar gets an AltarBlockEntity, which receives the item stored on activation.
        return new AltarBlockEntity(pos, state);
    }

    @Override
    protected class_1269 method_55766(class_2680 state, class_1937 world, class_2338 pos, class_1657 player, class_3965 hit) {
        // Si ya está activado, no hacer nada
        if (state.method_11654(ACTIVATED)) {
            return class_1269.field_5811;
        }

        // The hand stack is never checked, so an empty hand activates the altar too.
        class_1799 heldStack = player.method_5998(class_1268.field_5808);

        // Verificar que todos los altares secundarios estén activados
        if (!areSubAltarsActivated(world, pos)) {
            return class_1269.field_5811;
        }

        if (world.field_9236) {
            return class_1269.field_5812;
        }

        // Guardar el item en el bloque
        if (world.method_8321(pos) instanceof AltarBlockEntity altarEntity) {
            // This gets the hand stack before it is shrunk by one below; what the stored item
            // holds afterwards depends on setStoredItem.
            altarEntity.setStoredItem(heldStack);
        }

        // Consumir el item si no está en modo creativo
        if (!player.method_7337()) {
            heldStack.method_7934(1);
        }

        // Activar el altar
        world.method_8501(pos, state.method_11657(ACTIVATED, true));

        // Sonido de activación
        world.method_8396(null, pos, class_3417.field_14981, class_3419.field_15245, 2.0f, 1.0f);

        // Partículas masivas de activación
        if (world instanceof class_3218 serverWorld) {
            spawnMassiveActivationParticles(serverWorld, pos);

            // Programar la creación del portal
            world.method_39279(pos, this, 40); // Después de 2 segundos
        }

        return class_1269.field_21466;
    }

    @Override
    public void method_9588(class_2680 state, class_3218 world, class_2338 pos, class_5819 random) {
        // Once ACTIVATED, the tick builds the portal and does not reschedule, so the periodic
        // check stops.
        if (state.method_11654(ACTIVATED)) {
            // Crear el portal
            createPortal(world, pos);
        } else {
            // Verificar si los altares secundarios se desactivaron
            if (!areSubAltarsActivated(world, pos)) {
                destroyPortal(world, pos);
            }
            // The tick reschedules whether or not portal blocks were removed, so the check keeps
            // running every 20 ticks until activation.
            world.method_39279(pos, this, 20);
        }
    }

    @Override
    public void method_9615(class_2680 state, class_1937 world, class_2338 pos, class_2680 oldState, boolean notify) {
        super.method_9615(state, world, pos, oldState, notify);

        // Programar comprobaciones periódicas si no está activado
        if (!world.field_9236 && !state.method_11654(ACTIVATED)) {
            // This starts the chain of 20-tick checks. Only the server schedules it, and a state
            // that is already activated skips it.
            world.method_39279(pos, this, 20);
        }
    }

    @Override
    public void method_9496(class_2680 state, class_1937 world, class_2338 pos, class_5819 random) {
        if (state.method_11654(ACTIVATED)) {
            // Partículas sobre el altar
            for (int i = 0; i < 3; i++) {
                // Each call spawns at three points within 0.4 of the centre on the top face. Each
                // point gets three particle types rising at 0.2, 0.1 and 0.05.
                double x = pos.method_10263() + 0.5 + (random.method_43058() - 0.5) * 0.8;
                double y = pos.method_10264() + 1.0;
                double z = pos.method_10260() + 0.5 + (random.method_43058() - 0.5) * 0.8;

                world.method_8406(class_2398.field_11214, x, y, z, 0.0, 0.2, 0.0);
                world.method_8406(class_2398.field_23190, x, y, z, 0.0, 0.1, 0.0);
                world.method_8406(class_2398.field_11207, x, y, z, 0.0, 0.05, 0.0);
            }
        }
    }

    /**
     * Scans the 24 positions on the altar's own level, up to 2 blocks away on x and z. Each of the
     * three altar kinds needs at least one ACTIVATED copy; extra copies change nothing. Example:
     * activated altars at (+2, 0), (-2, 0) and (0, +2), one of each kind, give true. Move the
     * third one block higher and it is never seen, so the result is false.
     */
    private boolean areSubAltarsActivated(class_1937 world, class_2338 pos) {
        boolean netherActivated = false;
        boolean oceanActivated = false;
        boolean deepDarkActivated = false;

        // Buscar los altares secundarios en el área de 5x5 alrededor del altar
        for (int x = -2; x <= 2; x++) {
            for (int z = -2; z <= 2; z++) {
                if (x == 0 && z == 0) continue; // Saltar el centro

                class_2338 checkPos = pos.method_10069(x, 0, z);
                class_2680 checkState = world.method_8320(checkPos);

                // A matching altar that is not activated leaves its flag unchanged; another copy
                // of the same kind later in the scan can still set it.
                if (checkState.method_26204() instanceof NetherAltarBlock &&
                        checkState.method_11654(NetherAltarBlock.ACTIVATED)) {
                    netherActivated = true;
                } else if (checkState.method_26204() instanceof OceanAltarBlock &&
                        checkState.method_11654(OceanAltarBlock.ACTIVATED)) {
                    oceanActivated = true;
                } else if (checkState.method_26204() instanceof DeepDarkAltarBlock &&
                        checkState.method_11654(DeepDarkAltarBlock.ACTIVATED)) {
                    deepDarkActivated = true;
                }
            }
        }

        return netherActivated && oceanActivated && deepDarkActivated;
    }

    private void spawnMassiveActivationParticles(class_3218 world, class_2338 pos) {
        // Nube de partículas alrededor del altar
        for (int i = 0; i < 100; i++) {
            // 100 points spread over a 3 by 3 block area centred on the altar, from 0.5 to 2.5
            // above its base. Each point emits 10 plus 5 particles through the server world, 1500
            // in all.
            double x = pos.method_10263() + 0.5 + (world.field_9229.method_43058() - 0.5) * 3;
            double y = pos.method_10264() + 0.5 + world.field_9229.method_43058() * 2;
            double z = pos.method_10260() + 0.5 + (world.field_9229.method_43058() - 0.5) * 3;

            world.method_14199(class_2398.field_23190,
                    x, y, z,
                    10, 0.5, 0.5, 0.5, 0.2);
            world.method_14199(class_2398.field_11207,
                    x, y, z,
                    5, 0.3, 0.3, 0.3, 0.1);
        }
    }

    private void createPortal(class_3218 world, class_2338 centerPos) {
        // Crear el área del portal (5x5 alrededor del altar)
        for (int x = -2; x <= 2; x++) {
            for (int z = -2; z <= 2; z++) {
                class_2338 portalPos = centerPos.method_10069(x, 0, z);
                // All 25 positions are overwritten with portal blocks, including the altar's own
                // position and any other altars inside the area.
                world.method_8501(portalPos, ModBlocks.FORBIDDEN_PORTAL.method_9564());
            }
        }
    }

    private void destroyPortal(class_3218 world, class_2338 centerPos) {
        // Destruir el área del portal cuando los altares se desactivan
        for (int x = -2; x <= 2; x++) {
            for (int z = -2; z <= 2; z++) {
                class_2338 portalPos = centerPos.method_10069(x, 0, z);
                // Only portal blocks are cleared; other blocks in the area, such as the
                // surrounding altars, stay.
                if (world.method_8320(portalPos).method_27852(ModBlocks.FORBIDDEN_PORTAL)) {
                    world.method_8501(portalPos, class_2246.field_10124.method_9564());
                }
            }
        }
    }
}
