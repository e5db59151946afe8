package com.daldavex.a_forbidden_world.entity.goal;

import com.daldavex.a_forbidden_world.entity.RustyScorpionEntity;

import java.util.EnumSet;

import net.minecraft.class_1352;
import net.minecraft.class_2338;

/**
 * Escape de fuego del Rusty Scorpion.
 *
 * Activa cuando hay bloques de fuego en rango de detección.
 * El Rusty huye en dirección contraria al fuego más cercano.
 */
public class RustyScorpionFireFleeGoal extends class_1352 {
    private final RustyScorpionEntity scorpion;
    private final double fleeSpeed;

    private static final int FIRE_DETECTION_RADIUS = 6;
    private static final int FIRE_AVOIDANCE_COOLDOWN_TICKS = 100; // 5 segundos

    public RustyScorpionFireFleeGoal(RustyScorpionEntity scorpion, double fleeSpeed) {
        this.scorpion = scorpion;
        this.fleeSpeed = fleeSpeed;
        this.method_6265(EnumSet.of(class_1352.class_4134.field_18405));
    }

    @Override
    public boolean method_6264() {
        // Continues while fire stays in range, so the flee point is recomputed each tick from the
        // nearest fire.
        return scorpion.isFireNearby(FIRE_DETECTION_RADIUS);
    }

    @Override
    public boolean method_6266() {
        return scorpion.isFireNearby(FIRE_DETECTION_RADIUS);
    }

    @Override
    public void method_6269() {
        fleeFromNearestFire();
    }

    @Override
    public void method_6268() {
        fleeFromNearestFire();
    }

    /**
     * The 100-tick cooldown blocks Approach and Attack, which both check it; fleeing from the
     * player does not.
     */
    @Override
    public void method_6270() {
        scorpion.method_5942().method_6340();
        // Al terminar, activar cooldown de evitación de fuego
        scorpion.startFireAvoidanceCooldown(FIRE_AVOIDANCE_COOLDOWN_TICKS);
    }

    private void fleeFromNearestFire() {
        class_2338 firePos = scorpion.getNearestFirePos(FIRE_DETECTION_RADIUS);
        if (firePos == null) return;

        double dx = scorpion.method_23317() - firePos.method_10263();
        double dz = scorpion.method_23321() - firePos.method_10260();
        double len = Math.sqrt(dx * dx + dz * dz);
        // Avoids dividing by a near-zero length when the scorpion stands over the fire; the
        // current path is then left unchanged.
        if (len < 0.1) return;

        // Punto 12 bloques en la dirección alejada del fuego
        double fleeX = scorpion.method_23317() + (dx / len) * 12.0;
        double fleeZ = scorpion.method_23321() + (dz / len) * 12.0;
        // Fire 3 blocks east gives a point 12 blocks west; the current Y is kept.
        scorpion.method_5942().method_6337(fleeX, scorpion.method_23318(), fleeZ, fleeSpeed);
    }
}
