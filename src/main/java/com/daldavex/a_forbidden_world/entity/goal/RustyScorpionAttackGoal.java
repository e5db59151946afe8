package com.daldavex.a_forbidden_world.entity.goal;

import com.daldavex.a_forbidden_world.effect.DriedLevelManager;
import com.daldavex.a_forbidden_world.effect.ModEffects;
import com.daldavex.a_forbidden_world.entity.RustyScorpionEntity;

import java.util.EnumSet;

import net.minecraft.class_1352;
import net.minecraft.class_1657;

/**
 * Ataque del Rusty Scorpion.
 *
 * Dispara cuando hay un jugador en rango de ataque, no esta bajo un efecto
 * de deshidratacion y el Rusty no esta en cooldown.
 *
 * Al impactar:
 *  - Aplica DRIED_DURATION ticks de dried time con DriedLevelManager.applyDriedTime.
 *  - Pone al Rusty en ATTACK_COOLDOWN_TICKS.
 */
public class RustyScorpionAttackGoal extends class_1352 {
    private final RustyScorpionEntity scorpion;
    private final double attackRange;

    private static final int ATTACK_COOLDOWN_TICKS = 80;     // 4 segundos entre ataques
    private static final int DRIED_DURATION = 200;            // 10 segundos de dried por golpe
    private static final float ATTACK_DAMAGE = 3.0F;

    public RustyScorpionAttackGoal(RustyScorpionEntity scorpion, double attackRange) {
        this.scorpion = scorpion;
        this.attackRange = attackRange;
        this.method_6265(EnumSet.of(class_1352.class_4134.field_18405, class_1352.class_4134.field_18406));
    }

    @Override
    public boolean method_6264() {
        // El Rusty no puede atacar si esta en su cooldown post-ataque
        if (scorpion.isInAttackCooldown()) return false;
        // No atacar a un jugador si el Rusty esta en cooldown de fuego
        if (scorpion.isInFireAvoidanceCooldown()) return false;
        class_1657 player = scorpion.method_37908()
                .method_18460(scorpion, attackRange);
        if (player == null) return false;
        // Rechecked with the same distance measure Approach uses, so the boundary is shared with
        // it.
        if (scorpion.method_5739(player) > attackRange) return false;
        // No atacar a un jugador que ya esta bajo un efecto de deshidratacion
        return !playerHasDriedEffect(player);
    }

    /**
     * Returning false makes each hit a one-shot; the cooldown set in method_6269 then keeps this
     * goal, Approach and Flee from starting for 80 ticks.
     */
    @Override
    public boolean method_6266() {
        // Salir al instante tras atacar
        return false;
    }

    @Override
    public void method_6269() {
        // Rechecked because the nearest player may differ from the one seen in method_6264. If any
        // check fails, nothing happens and no cooldown starts, so the goal can run again on the
        // next check.
        class_1657 player = scorpion.method_37908()
                .method_18460(scorpion, attackRange);
        if (player == null || scorpion.method_5739(player) > attackRange) return;
        if (playerHasDriedEffect(player)) return;

        // Mirar al jugador
        scorpion.method_5988().method_6226(player, 30.0F, 30.0F);

        // Daño al jugador
        player.method_5643(scorpion.method_37908().method_48963().method_48812(scorpion), ATTACK_DAMAGE);

        // Aplicar tiempo de dried al jugador
        DriedLevelManager.applyDriedTime(player, DRIED_DURATION);

        // Cooldown interno del Rusty
        scorpion.startAttackCooldown(ATTACK_COOLDOWN_TICKS);
    }

    private boolean playerHasDriedEffect(class_1657 player) {
        return player.method_6059(ModEffects.DRIED)
                || player.method_6059(ModEffects.CALCIFICATION)
                || player.method_6059(ModEffects.HARD_AS_ROCK);
    }
}
