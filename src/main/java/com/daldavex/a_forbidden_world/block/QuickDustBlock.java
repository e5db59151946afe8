package com.daldavex.a_forbidden_world.block;

import com.daldavex.a_forbidden_world.A_forbidden_world;
import com.mojang.serialization.MapCodec;

import java.util.Iterator;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

import net.minecraft.class_1297;
import net.minecraft.class_1309;
import net.minecraft.class_1657;
import net.minecraft.class_1922;
import net.minecraft.class_1937;
import net.minecraft.class_2338;
import net.minecraft.class_2346;
import net.minecraft.class_2398;
import net.minecraft.class_243;
import net.minecraft.class_259;
import net.minecraft.class_265;
import net.minecraft.class_2680;
import net.minecraft.class_3218;
import net.minecraft.class_3532;
import net.minecraft.class_3726;
import net.minecraft.class_4970;
import net.minecraft.class_5819;

/**
 * Block with no collision that slows entities inside it. Once they stand still it sinks them, down
 * to at most MAX_DEPTH. Each entity's state is kept in SINK_DATA (CLIENT_SINK_DATA on the client).
 */
public class QuickDustBlock extends class_2346 {
    public static final MapCodec<QuickDustBlock> CODEC = method_54094(QuickDustBlock::new);

    @Override
    public MapCodec<? extends class_2346> method_53969() {
        return CODEC;
    }

    public QuickDustBlock(class_4970.class_2251 settings) {
        super(settings);
    }

    // CONSTANTES AJUSTADAS PARA 3.5 SEGUNDOS
    private static final int TICKS_TO_SINK_ONE_BLOCK = 70;
    /**
     * 1/70 ≈ 0.01429 depth per sinking tick, so depth reaches 0.5 (TRAPPED_DEPTH) after 35 ticks
     * and 1.0 after 70.
     */
    private static final double SINK_SPEED = 1.0 / TICKS_TO_SINK_ONE_BLOCK; // ~0.0143 por tick (~3.5 seg/bloque)
    private static final double TRAPPED_DEPTH = 0.5; // A 0.5 bloques se queda atorado
    private static final double MAX_DEPTH = 1.0; // Se puede hundir hasta 1 bloque completo
    private static final int TICKS_BEFORE_SINKING = 10; // Empieza a hundirse después de 10 ticks (0.5 segundos) quieto

    // Mapa para rastrear el estado de entidades en arenas rápidas
    private static final Map<UUID, SinkData> SINK_DATA = new ConcurrentHashMap<>();
    // The client world keeps its own entries, so in single player both sides never share one.
    private static final Map<UUID, SinkData> CLIENT_SINK_DATA = new ConcurrentHashMap<>();

    @Override
    protected class_265 method_9549(class_2680 state, class_1922 world, class_2338 pos, class_3726 context) {
        // Sin colisión: las entidades entran en el bloque
        return class_259.method_1073();
    }

    @Override
    public class_265 method_9530(class_2680 state, class_1922 world, class_2338 pos, class_3726 context) {
        // Forma de contorno completa
        return class_259.method_1077();
    }

    //Método para verificar si una entidad puede caminar sobre la arena rápida
    private static boolean canWalkOnQuickDust(class_1297 entity, class_1922 world) {
        if (!(entity instanceof class_1309)) return true;

        UUID uuid = entity.method_5667();
        SinkData data = (entity.method_37908().field_9236 ? CLIENT_SINK_DATA : SINK_DATA).get(uuid);

        // Si no tiene datos, puede caminar
        if (data == null) return true;

        // Verificar si está moviéndose (si se mueve, puede salir)
        class_243 velocity = entity.method_18798();
        boolean isMoving = Math.abs(velocity.field_1352) > 0.01 || Math.abs(velocity.field_1350) > 0.01;

        // Si se está moviendo, puede caminar por encima
        // Si está quieto más de TICKS_BEFORE_SINKING, no puede caminar
        long currentTick = entity.method_37908().method_8510();
        long ticksSinceMove = currentTick - data.lastMoveTick;

        return isMoving || ticksSinceMove <= TICKS_BEFORE_SINKING;
    }

    @Override
    public void method_9548(class_2680 state, class_1937 world, class_2338 pos, class_1297 entity) {
        UUID uuid = entity.method_5667();
        // The entry is created before the living-entity filter below, so an entity that only
        // touches the block still gets one. It then expires, because lastSeenOnQuickDust is never
        // refreshed.
        SinkData data = (world.field_9236 ? CLIENT_SINK_DATA : SINK_DATA).computeIfAbsent(uuid, k -> {
            SinkData newData = new SinkData();
            newData.surfaceY = pos.method_10264() + 1.0; // Inicializar superficie
            newData.lastMoveTick = world.method_8510();
            newData.lastSeenOnQuickDust = world.method_8510();
            A_forbidden_world.LOGGER.info("=== QuickDust: INIT entity {} ===", entity.method_5477().getString());
            return newData;
        });

        // Aplicar a entidades no vivas, o a entidades vivas que están dentro de este bloque
        if (!(entity instanceof class_1309) || entity.method_55667().method_27852(this)) {
            long currentTick = world.method_8510();

            // Registrar que está sobre la arena
            data.lastSeenOnQuickDust = currentTick;

            // Calcular velocidad basada en profundidad
            double slowFactor;
            // Slow factor by depth: 1.0 at 0, 0.9 at 0.25, just above 0.8 as depth nears 0.5, then
            // a drop to 0.2.
            if (data.depth >= TRAPPED_DEPTH) {
                slowFactor = 0.2; // Muy lenta cuando está atorado
            } else {
                // Ralentización progresiva hasta TRAPPED_DEPTH (0.5)
                slowFactor = Math.max(0.4, 1.0 - (data.depth * 0.4));
            }

            // Verificar si se está moviendo (si tiene velocidad objetivo)
            boolean isTryingToMove = false;
            // Non-living entities never count as moving. They start sinking once
            // TICKS_BEFORE_SINKING has passed since their entry was created.
            if (entity instanceof class_1309 living) {
                // Verificar si el jugador está intentando moverse (tecla W)
                // field_6250 es la velocidad de movimiento adelante/atrás
                // field_6212 es la velocidad lateral
                isTryingToMove = Math.abs(living.field_6250) > 0.01F || Math.abs(living.field_6212) > 0.01F;
            }

            // Lógica de hundimiento: solo si lleva más de TICKS_BEFORE_SINKING quieto
            boolean isSinking = false;
            if (isTryingToMove) {
                // Se está moviendo, resetear tiempo quieto
                data.lastMoveTick = currentTick;
            } else {
                // Está quieto, verificar cuánto tiempo lleva
                long ticksStill = currentTick - data.lastMoveTick;
                // Strict >, so sinking starts on the 11th tick after the last movement.
                if (ticksStill > TICKS_BEFORE_SINKING) {
                    // Hundirse, como máximo hasta MAX_DEPTH
                    data.depth = Math.min(MAX_DEPTH, data.depth + SINK_SPEED);
                    isSinking = true;
                }
            }

            // Mover hacia abajo si está hundiéndose
            double sinkingSpeed = isSinking ? SINK_SPEED + (data.depth / 16.0) : 0.0;

            // Aplicar movimiento
            entity.method_5844(state, new class_243(slowFactor, sinkingSpeed, slowFactor));

            // Efecto de partículas de arena/polvo
            if (world.field_9236) {
                class_5819 random = world.method_8409();

                // Partículas cuando se mueve
                boolean hasMoved = entity.field_6038 != entity.method_23317() || entity.field_5989 != entity.method_23321();
                // Only runs while the x or z position has changed, and then on roughly half the
                // calls. Horizontal particle speeds stay within ±1/12 (0.0833).
                if (hasMoved && random.method_43056()) {
                    world.method_8406(
                            class_2398.field_11251,
                            entity.method_23317(),
                            pos.method_10264() + 1,
                            entity.method_23321(),
                            class_3532.method_32750(random, -1.0F, 1.0F) * 0.083333336F,
                            0.05F,
                            class_3532.method_32750(random, -1.0F, 1.0F) * 0.083333336F
                    );
                }
            }
        }
    }

    @Override
    public class_2680 method_9576(class_1937 world, class_2338 pos, class_2680 state, class_1657 player) {
        if (!world.field_9236) {
        }
        return super.method_9576(world, pos, state, player);
    }

    // LIMPIEZA PERIÓDICA de datos muy viejos (cada 10 ticks)
    public static void tickQuickDust(class_3218 world) {
        long currentTick = world.method_8510();
        if (currentTick % 10 != 0) return; // Limpiar cada 10 ticks

        Iterator<Map.Entry<UUID, SinkData>> iterator = SINK_DATA.entrySet().iterator();

        while (iterator.hasNext()) {
            Map.Entry<UUID, SinkData> entry = iterator.next();
            SinkData data = entry.getValue();

            // Si hace más de 10 ticks que salió de QuickDust, eliminar
            if (currentTick - data.lastSeenOnQuickDust > 10) {
                A_forbidden_world.LOGGER.info("=== QuickDust: CLEANUP entity {} ===", entry.getKey());
                iterator.remove();
            }
        }
        // In single player the client's entries expire on the same clock, as they did in one map.
        CLIENT_SINK_DATA.values().removeIf(data -> currentTick - data.lastSeenOnQuickDust > 10);
    }

    // Clase para rastrear datos de hundimiento
    private static class SinkData {
        double depth = 0.0; // Profundidad (0 = superficie, 1 = completamente hundido)
        long lastMoveTick = 0; // Último tick en que se movió
        long lastSeenOnQuickDust = 0; // Último tick en que estuvo sobre la arena
        double surfaceY = 0.0; // Altura de la superficie original
    }
}
