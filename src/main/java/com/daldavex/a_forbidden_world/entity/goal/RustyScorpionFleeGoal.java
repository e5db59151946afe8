package com.daldavex.a_forbidden_world.entity.goal;

import com.daldavex.a_forbidden_world.entity.RustyScorpionEntity;

import java.util.EnumSet;

import net.minecraft.class_1352;
import net.minecraft.class_1657;

/**
 * Goal para que el Rusty Scorpion huya del jugador.
 *
 * Funciones:
 *  - Detecta al jugador más cercano en el radio de fuga.
 *  - Calcula una dirección opuesta al jugador y navega por ese camino.
 *  - Se cancela si no hay jugador cerca o si está en cooldown de ataque.
 */
public class RustyScorpionFleeGoal extends class_1352 {
    private final RustyScorpionEntity scorpion;
    private final double fleeSpeed;
    private final double detectionRange;
    private final double tooCloseRange;

    private class_1657 target;

    public RustyScorpionFleeGoal(RustyScorpionEntity scorpion, double fleeSpeed,
                                  double detectionRange, double tooCloseRange) {
        this.scorpion = scorpion;
        this.fleeSpeed = fleeSpeed;
        this.detectionRange = detectionRange;
        this.tooCloseRange = tooCloseRange;
        this.method_6265(EnumSet.of(class_1352.class_4134.field_18405));
    }

    /**
     * Unlike Approach and Attack, the fire avoidance cooldown is not checked here.
     */
    @Override
    public boolean method_6264() {
        // No huir si el Rusty está en cooldown de ataque
        if (scorpion.isInAttackCooldown()) return false;

        target = scorpion.method_37908().method_18460(scorpion, detectionRange);
        if (target == null) return false;
        // Squared distances, so both limits are squared too. With detectionRange 8 and
        // tooCloseRange 3 it starts when the player is between 3 and 8 blocks away (9 < dist <=
        // 64).
        double dist = scorpion.method_5858(target);
        double minDist = tooCloseRange * tooCloseRange;
        double maxDist = detectionRange * detectionRange;
        // At or inside tooCloseRange it neither starts nor continues, leaving a close player to
        // other goals.
        return dist > minDist && dist <= maxDist;
    }

    @Override
    public boolean method_6266() {
        if (scorpion.isInAttackCooldown()) return false;
        if (target == null) return false;
        double dist = scorpion.method_5858(target);
        double minDist = tooCloseRange * tooCloseRange;
        // The extra 2 blocks (10 in the example above) keep the goal from flipping off at the same
        // edge where it started.
        double maxDist = (detectionRange + 2) * (detectionRange + 2);
        return dist > minDist && dist <= maxDist;
    }

    @Override
    public void method_6269() {
        fleeTo();
    }

    @Override
    public void method_6268() {
        fleeTo();
    }

    @Override
    public void method_6270() {
        target = null;
        scorpion.method_5942().method_6340();
    }

    private void fleeTo() {
        if (target == null) return;
        double dx = scorpion.method_23317() - target.method_23317();
        double dz = scorpion.method_23321() - target.method_23321();
        double len = Math.sqrt(dx * dx + dz * dz);
        // A player straight above or below gives no horizontal direction; the existing path is
        // kept.
        if (len < 0.1) return;
        // Punto 10 bloques en la dirección alejada del jugador
        double fleeX = scorpion.method_23317() + (dx / len) * 10.0;
        double fleeZ = scorpion.method_23321() + (dz / len) * 10.0;
        scorpion.method_5942().method_6337(fleeX, scorpion.method_23318(), fleeZ, fleeSpeed);
    }
}
