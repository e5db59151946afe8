package com.daldavex.a_forbidden_world.client;

import com.daldavex.a_forbidden_world.effect.ModEffects;

import java.util.LinkedList;
import java.util.Queue;

import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientTickEvents;
import net.minecraft.class_746;

/**
 * Client-side queue that runs actions after a given number of client ticks.
 */
public class DriedInputDelayHandler {

    private static final Queue<QueuedAction> actionQueue = new LinkedList<>();
    
    // Delay base para jugadores con efecto Dried (en ticks)
    private static final int BASE_DELAY = 5; // 1/4 de segundo

    public static void register() {
        ClientTickEvents.END_CLIENT_TICK.register(client -> {
            if (!actionQueue.isEmpty()) {
                // Crear una lista temporal para evitar ConcurrentModificationException
                Queue<QueuedAction> toExecute = new LinkedList<>();
                
                // Every queued action loses one tick per client tick. A delay of 1, 0 or less runs
                // at the end of the next tick.
                for (QueuedAction action : actionQueue) {
                    action.ticksRemaining--;
                    if (action.ticksRemaining <= 0) {
                        toExecute.add(action);
                    }
                }
                
                // Remover acciones ejecutadas de la cola original
                actionQueue.removeAll(toExecute);
                
                // Ejecutar acciones completadas
                toExecute.forEach(action -> action.runnable.run());
            }
        });
    }

    public static void queueAction(Runnable action, int delayTicks) {
        actionQueue.add(new QueuedAction(action, delayTicks));
    }

    public static int getDelayTicks(class_746 player) {
        if (!player.method_6059(ModEffects.DRIED)) return 0;
        
        // Calcular delay basado en el nivel del efecto
        // Nivel 0 = BASE_DELAY, Nivel 1 = BASE_DELAY + 2, etc.
        int amplifier = player.method_6112(ModEffects.DRIED).method_5578();
        // Amplifier 0 gives 5 ticks, amplifier 2 gives 9.
        return BASE_DELAY + (amplifier * 2);
    }

    public static void clearQueue() {
        actionQueue.clear();
    }

    private static class QueuedAction {
        final Runnable runnable;
        int ticksRemaining;

        QueuedAction(Runnable runnable, int ticksRemaining) {
            this.runnable = runnable;
            this.ticksRemaining = ticksRemaining;
        }
    }
}
