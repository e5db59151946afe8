// Stand-in for Minecraft's LivingEntity (class_1309): health, attributes, status effects, hand stacks, item use, damage and death.
package net.minecraft;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

import net.fabricmc.fabric.api.entity.event.v1.ServerEntityCombatEvents;
import net.fabricmc.fabric.api.object.builder.v1.entity.FabricDefaultAttributeRegistry;

public abstract class class_1309 extends class_1297 {
    public float field_6212; // sidewaysSpeed
    public float field_6227; // upwardSpeed
    public float field_6250; // forwardSpeed

    private final class_5131 attributes;
    private float health;
    private final Map<class_6880<class_1291>, class_1293> effects = new LinkedHashMap<>();
    private class_1799 mainHand = class_1799.field_8037;
    private class_1799 offHand = class_1799.field_8037;
    private class_1799 activeItem = class_1799.field_8037;
    private class_1268 activeHand;
    private int itemUseTimeLeft;
    private class_1282 lastDamageSource;
    private class_1309 attacker;
    private int lastAttackedTime;
    private boolean dead;
    public int deathTime;
    public int hurtTime;

    protected class_1309(class_1299<? extends class_1309> type, class_1937 world) {
        super(type, world);
        class_5132.class_5133 builder = FabricDefaultAttributeRegistry.get(type);
        this.attributes = new class_5131(builder != null ? builder.build() : createLivingAttributes().build());
        this.health = getMaxHealth();
    }

    // Attributes every living entity has.
    public static class_5132.class_5133 createLivingAttributes() {
        return new class_5132.class_5133()
                .add(class_5134.field_23716)
                .add(class_5134.field_23719);
    }

    public double getAttributeValue(class_6880<class_1320> attribute) {
        return attributes.getValue(attribute);
    }

    // ---- health and damage ----------------------------------------------------------------

    public float getHealth() {
        return health;
    }

    public void setHealth(float health) {
        this.health = Math.max(0.0f, Math.min(getMaxHealth(), health));
    }

    public float getMaxHealth() {
        return (float) attributes.getValue(class_5134.field_23716);
    }

    public boolean isDead() {
        return health <= 0.0f;
    }

    @Override
    public boolean isAlive() {
        return !method_31481() && !isDead();
    }

    public class_1282 getLastDamageSource() {
        return lastDamageSource;
    }

    public class_1309 getAttacker() {
        return attacker;
    }

    public int getLastAttackedTime() {
        return lastAttackedTime;
    }

    // Whether this entity ignores this source (players in creative do).
    public boolean isInvulnerableTo(class_1282 source) {
        // Always false in this stub, whereas Minecraft's version can return true, for example for
        // an entity marked invulnerable.
        return false;
    }

    @Override
    public boolean method_5643(class_1282 source, float amount) {
        if (method_37908().field_9236 || isDead() || method_31481() || isInvulnerableTo(source)) {
            return false;
        }
        lastDamageSource = source;
        lastAttackedTime = field_6012;
        hurtTime = 10;
        if (source != null && source.getAttacker() instanceof class_1309 living) {
            attacker = living;
        }
        if (amount <= 0.0f) {
            return true;
        }
        // The full amount comes off health: this stub skips the armor, resistance and
        // hurt-cooldown checks that Minecraft's LivingEntity applies before damage lands.
        setHealth(health - amount);
        if (isDead()) {
            onDeath(source);
        }
        return true;
    }

    protected boolean isDeadHandled() {
        return dead;
    }

    // Death: loot is dropped once (server side).
    public void onDeath(class_1282 source) {
        if (dead) {
            return;
        }
        dead = true;
        if (!method_37908().field_9236) {
            class_1297 killer = source == null ? null : source.getAttacker();
            // Only the loot table drops here, while Minecraft also drops experience and equipment
            // on death.
            method_16077(source, killer instanceof class_1657);
            if (killer != null && method_37908() instanceof class_3218 serverWorld) {
                ServerEntityCombatEvents.AFTER_KILLED_OTHER_ENTITY.invoker().afterKilledOtherEntity(serverWorld, killer, this);
            }
        }
    }

    // dropLoot: the type's loot table, if the server has one for it.
    protected void method_16077(class_1282 source, boolean causedByPlayer) {
        dropLootTable(source, causedByPlayer);
    }

    private void dropLootTable(class_1282 source, boolean causedByPlayer) {
        if (!(method_37908() instanceof class_3218 world) || world.method_8503() == null) {
            return;
        }
        class_52 table = world.method_8503().method_58576().method_58295(getType().method_16351());
        if (table == null) {
            return;
        }
        class_8567 params = new class_8567.class_8568(world)
                .method_51874(class_181.field_1226, this)
                .method_51874(class_181.field_24424, method_19538())
                .method_51875(table.method_322());
        for (class_1799 stack : table.method_51879(params, field_5974.nextLong())) {
            dropStack(stack, 0.0f);
        }
    }

    // ---- status effects -------------------------------------------------------------------

    public boolean method_6092(class_1293 effect) {
        return addStatusEffect(effect, null);
    }

    public boolean addStatusEffect(class_1293 effect, class_1297 source) {
        class_1293 old = effects.get(effect.method_5579());
        if (old == null) {
            effects.put(effect.method_5579(), effect);
            effect.method_5579().comp_349().method_52520(this, effect.method_5578());
            return true;
        }
        return old.upgrade(effect);
    }

    public boolean method_6059(class_6880<class_1291> effect) {
        return effects.containsKey(effect);
    }

    public class_1293 method_6112(class_6880<class_1291> effect) {
        return effects.get(effect);
    }

    public boolean method_6016(class_6880<class_1291> effect) {
        class_1293 removed = effects.remove(effect);
        if (removed == null) {
            return false;
        }
        removed.method_5579().comp_349().method_5562(attributes);
        return true;
    }

    public Collection<class_1293> getStatusEffects() {
        return Collections.unmodifiableCollection(effects.values());
    }

    public boolean clearStatusEffects() {
        boolean any = !effects.isEmpty();
        for (class_6880<class_1291> type : new ArrayList<>(effects.keySet())) {
            method_6016(type);
        }
        return any;
    }

    // Each effect: hook when due, count down, removed (with onRemoved) at 0.
    protected void tickStatusEffects() {
        for (class_1293 instance : new ArrayList<>(effects.values())) {
            if (effects.get(instance.method_5579()) != instance) {
                continue;
            }
            if (!instance.update(this) && effects.get(instance.method_5579()) == instance) {
                method_6016(instance.method_5579());
            }
        }
    }

    // ---- hands and item use ---------------------------------------------------------------

    public class_1799 method_5998(class_1268 hand) {
        return hand == class_1268.field_5808 ? method_6047() : method_6079();
    }

    public void setStackInHand(class_1268 hand, class_1799 stack) {
        if (hand == class_1268.field_5808) {
            mainHand = stack;
        } else {
            offHand = stack;
        }
    }

    public class_1799 method_6047() {
        return mainHand;
    }

    public class_1799 method_6079() {
        return offHand;
    }

    // setCurrentHand: starts using the stack in that hand.
    public void method_6019(class_1268 hand) {
        class_1799 stack = method_5998(hand);
        if (stack.method_7960() || method_6115()) {
            return;
        }
        activeItem = stack;
        activeHand = hand;
        itemUseTimeLeft = stack.method_7909().method_7881(stack, this);
    }

    public class_1799 method_6030() {
        return activeItem;
    }

    public boolean method_6115() {
        return !activeItem.method_7960();
    }

    // stopUsingItem: the item is told how many ticks were left, then use ends.
    public void method_6075() {
        if (method_6115()) {
            activeItem.method_7909().method_7840(activeItem, method_37908(), this, itemUseTimeLeft);
        }
        clearActiveItem();
    }

    public void clearActiveItem() {
        activeItem = class_1799.field_8037;
        activeHand = null;
        itemUseTimeLeft = 0;
    }

    // Each tick of use: usageTick, then finishUsing when the use time runs out.
    protected void tickActiveItem() {
        if (!method_6115()) {
            return;
        }
        if (method_5998(activeHand) != activeItem) {
            clearActiveItem();
            return;
        }
        class_1799 using = activeItem;
        using.method_7909().method_7852(method_37908(), this, using, itemUseTimeLeft);
        if (activeItem != using) {
            return; // usageTick stopped or changed the use itself
        }
        if (--itemUseTimeLeft <= 0 && !method_37908().field_9236) {
            class_1268 hand = activeHand;
            class_1799 used = activeItem;
            class_1799 result = used.method_7909().method_7861(used, method_37908(), this);
            if (result != used) {
                setStackInHand(hand, result);
            }
            clearActiveItem();
        }
    }

    // ---- tick -----------------------------------------------------------------------------

    @Override
    public void method_5773() {
        super.method_5773();
        if (hurtTime > 0) {
            hurtTime--;
        }
        if (!method_37908().field_9236) {
            tickStatusEffects();
        }
        tickActiveItem();
        method_6007();
        if (isDead()) {
            deathTime++;
            if (deathTime >= 20 && !(this instanceof class_1657)) {
                method_31472();
            }
        }
    }

    // tickMovement: one plain move by velocity, then friction (horizontal 0.546, vertical 0.98).
    public void method_6007() {
        // Unlike Minecraft's movement, this move has no gravity, no collision and no ground check,
        // so the 0.546 friction applies even in the air.
        move();
        class_243 v = method_18798();
        double vx = Math.abs(v.field_1352 * 0.546) < 0.003 ? 0 : v.field_1352 * 0.546;
        double vy = Math.abs(v.field_1351 * 0.98) < 0.003 ? 0 : v.field_1351 * 0.98;
        double vz = Math.abs(v.field_1350 * 0.546) < 0.003 ? 0 : v.field_1350 * 0.546;
        method_18800(vx, vy, vz);
    }
}
