package com.daldavex.a_forbidden_world.entity.goal;

import com.daldavex.a_forbidden_world.effect.ModEffects;
import com.daldavex.a_forbidden_world.entity.RustyScorpionEntity;

import java.util.EnumSet;

import net.minecraft.class_1352;
import net.minecraft.class_1657;

/**
 * Movimiento hacia el jugador al acecho (depredador).
 *
 * Alcance y velocidad base se MODULAN por el efecto de deshidratacion del jugador:
 *  - Jugador SECO (sin DRIED/Calcification/Hard as Rock): atrae desde mas lejos
 *    y con velocidad mayor.
 *  - Jugador YA DESHIDRATADO: rango/velocidad base.
 */
public class RustyScorpionApproachGoal extends class_1352 {
    private final RustyScorpionEntity scorpion;
    private final double approachSpeed;    // Velocidad base al jugador al acecho
    private final double triggerRange;     // Rango base de activacion (jugador deshidratado)
    private final double attackRange;      // No acercarse dentro de este rango (lo cubre Attack)

    /** Bonus de alcance cuando el jugador no tiene efecto de deshidratacion. */
    private static final double WET_ATTRACTION_BONUS = 8.0;   // +8 bloques de alcance de activacion
    private static final double WET_SPEED_BONUS = 0.3;        // +0.3 velocidad

    private class_1657 target;
    /** Se recalcula tanto en method_6264 como en method_6266. */
    private boolean attractedByWet = false;

    public RustyScorpionApproachGoal(RustyScorpionEntity scorpion, double approachSpeed, double triggerRange, double attackRange) {
        this.scorpion = scorpion;
        this.approachSpeed = approachSpeed;
        this.triggerRange = triggerRange;
        this.attackRange = attackRange;
        this.method_6265(EnumSet.of(class_1352.class_4134.field_18405, class_1352.class_4134.field_18406));
    }

    @Override
    public boolean method_6264() {
        // No en cooldown tras atacar
        if (scorpion.isInAttackCooldown()) return false;
        // En cooldown post-fuego, evita acercarse
        if (scorpion.isInFireAvoidanceCooldown()) return false;

        // Usar un rango EXTENDIDO para poder distinguir jugador seco vs deshidratado
        // aun estando dentro del rango base.
        double extendedRange = triggerRange + WET_ATTRACTION_BONUS;
        // Searches the widened radius so a non-dehydrated player beyond triggerRange is still
        // found; triggerRange 10 searches 18 blocks. Only this nearest player is judged, so a
        // dehydrated one at 15 blocks makes the check fail.
        target = scorpion.method_37908().method_18460(scorpion, extendedRange);
        if (target == null) return false;

        attractedByWet = !playerHasDriedEffect(target);
        double effectiveRange = attractedByWet ? extendedRange : triggerRange;
        // Attack starts only at dist <= attackRange, so the two goals split exactly at this value
        // with no gap or overlap.
        double dist = scorpion.method_5739(target);
        // NO acercarse dentro de attackRange (eso lo cubre Attack),
        // pero SI dentro del rango efectivo.
        return dist > attackRange && dist <= effectiveRange;
    }

    @Override
    public boolean method_6266() {
        if (scorpion.isInAttackCooldown()) return false;
        // Invalida la aproximacion si entra la ventana de fuego
        if (scorpion.isInFireAvoidanceCooldown()) return false;
        if (target == null) return false;
        // Re-snapshot: el bonus sigue aplicando mientras dure la aproximacion,
        // no solo al iniciarla.
        attractedByWet = !playerHasDriedEffect(target);
        double extendedRange = triggerRange + WET_ATTRACTION_BONUS;
        double effectiveRange = attractedByWet ? extendedRange : triggerRange;
        double dist = scorpion.method_5739(target);
        // Con jugador sin deshidratar se sigue aun dentro de attackRange.
        // El +1 absorbe histeresis frame-to-frame.
        if (attractedByWet) {
            // A non-dehydrated player is followed even inside attackRange, so this goal holds
            // alongside the cooldowns; with triggerRange 10 the chase holds until 19 blocks.
            return dist <= effectiveRange + 1.0;
        }
        // A dehydrated player is dropped once inside attackRange, or past triggerRange + 1, which
        // is 11 blocks for triggerRange 10.
        return dist > attackRange && dist <= effectiveRange + 1.0;
    }

    @Override
    public void method_6269() {
        approachTarget();
    }

    @Override
    public void method_6268() {
        if (target == null) return;
        scorpion.method_5988().method_6226(target, 30.0F, 30.0F);
        approachTarget();
    }

    @Override
    public void method_6270() {
        target = null;
        scorpion.method_5942().method_6340();
        attractedByWet = false;
    }

    private void approachTarget() {
        if (target == null) return;
        // Si el jugador aun NO esta deshidratado, acercarse con bonus de velocidad.
        double speed = attractedByWet ? approachSpeed + WET_SPEED_BONUS : approachSpeed;
        scorpion.method_5942().method_6335(target, speed);
    }

    /**
     * Any one of the three effects counts; Attack uses the same test, so the two goals always
     * agree on who is dehydrated.
     */
    private boolean playerHasDriedEffect(class_1657 player) {
        return player.method_6059(ModEffects.DRIED)
                || player.method_6059(ModEffects.CALCIFICATION)
                || player.method_6059(ModEffects.HARD_AS_ROCK);
    }
}
