// Stand-in for Minecraft's PlayerEntity (class_1657): inventory-backed hands, creative flag, item cooldowns and the messages sent to the player.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;

public abstract class class_1657 extends class_1309 {
    // A message sent to this player; overlay = shown on the action bar.
    public record Message(class_2561 text, boolean overlay) {
    }

    private final String name;
    private final class_1661 inventory = new class_1661(this);
    private final class_1796 itemCooldownManager = new class_1796();
    private boolean creative;
    public final List<Message> messages = new ArrayList<>();
    public int foodLevel = 20; // host: hunger, 0-20 (used by dried)
    public float saturationLevel = 5.0F;

    protected class_1657(class_1937 world, String name) {
        super(class_1299.PLAYER, world);
        this.name = name;
    }

    @Override
    public class_2561 method_5477() {
        return class_2561.method_43470(name);
    }

    @Override
    public float getStandingEyeHeight() {
        return method_5715() ? 1.27f : 1.62f;
    }

    @Override
    public float method_17682() {
        return method_5715() ? 1.5f : 1.8f;
    }

    // ---- inventory and hands ----------------------------------------------------------------

    public class_1661 method_31548() {
        return inventory;
    }

    @Override
    public class_1799 method_6047() {
        return inventory.getMainHandStack();
    }

    @Override
    public class_1799 method_6079() {
        return inventory.getOffHandStack();
    }

    @Override
    public void setStackInHand(class_1268 hand, class_1799 stack) {
        if (hand == class_1268.field_5808) {
            inventory.setStack(inventory.selectedSlot, stack);
        } else {
            inventory.setStack(class_1661.OFF_HAND_SLOT, stack);
        }
    }

    // Host: puts the stack in the selected hotbar slot and returns it.
    public class_1799 giveToMainHand(class_1799 stack) {
        setStackInHand(class_1268.field_5808, stack);
        return stack;
    }

    // dropItem: throws the stack from eye height (server side); returns the item entity.
    public class_1542 method_7328(class_1799 stack, boolean retainOwnership) {
        if (stack.method_7960() || method_37908().field_9236) {
            return null;
        }
        class_1542 item = new class_1542(method_37908(), method_23317(),
                method_23318() + getStandingEyeHeight() - 0.3, method_23321(), stack);
        item.setThrower(this);
        item.setPickupDelay(40);
        class_243 look = method_5828(1.0f);
        item.method_18800(look.field_1352 * 0.3, 0.0, look.field_1350 * 0.3);
        method_37908().method_8649(item);
        return item;
    }

    // Host: a right click with the hand's item in the air, as the server handles it: refused while
    // the item cools down; the stack the item hands back replaces the held one.
    public class_1269 useItem(class_1268 hand) {
        class_1799 stack = method_5998(hand);
        if (stack.method_7960() || itemCooldownManager.isCoolingDown(stack.method_7909())) {
            return class_1269.field_5811;
        }
        class_1271<class_1799> result = stack.method_7909().method_7836(method_37908(), this, hand);
        class_1799 after = result.getValue();
        if (after != null && after != stack) {
            setStackInHand(hand, after);
        }
        return result.getResult();
    }

    // Host: a right click on an entity: the entity first, then the held item's useOnEntity.
    public class_1269 interact(class_1297 entity, class_1268 hand) {
        class_1799 stack = method_5998(hand);
        class_1269 result = entity.interact(this, hand);
        if (result.isAccepted()) {
            return result;
        }
        if (!stack.method_7960() && entity instanceof class_1309 living) {
            class_1269 used = stack.method_7909().method_7847(stack, this, living, hand);
            if (used.isAccepted()) {
                return used;
            }
        }
        return class_1269.field_5811;
    }

    // Host: a right click on a block face (// used by item): Fabric's UseBlockCallback, then the block's onUse
    // (skipped while sneaking with an item in hand), then the held item's useOnBlock.
    public class_1269 useOnBlock(class_1268 hand, class_3965 hit) {
        class_1937 world = method_37908();
        class_1269 first = net.fabricmc.fabric.api.event.player.UseBlockCallback.EVENT.invoker().interact(this, world, hand, hit);
        if (first != class_1269.field_5811) {
            return first;
        }
        class_1799 stack = method_5998(hand);
        if (!(method_5715() && !stack.method_7960())) {
            class_1269 used = world.method_8320(hit.method_17777()).onUse(world, this, hit);
            if (used.isAccepted()) {
                return used;
            }
        }
        if (stack.method_7960() || itemCooldownManager.isCoolingDown(stack.method_7909())) {
            return class_1269.field_5811;
        }
        return stack.method_7909().method_7884(new class_1838(this, hand, hit));
    }

    // ---- game mode, cooldowns, messages -----------------------------------------------------

    public boolean method_7337() {
        return creative;
    }

    public void setCreative(boolean creative) {
        this.creative = creative;
    }

    public class_1796 method_7357() {
        return itemCooldownManager;
    }

    public void method_7353(class_2561 message, boolean overlay) {
        messages.add(new Message(message, overlay));
    }

    // Creative players take no damage.
    @Override
    public boolean isInvulnerableTo(class_1282 source) {
        return creative;
    }

    // Death also drops everything carried (server side).
    @Override
    public void onDeath(class_1282 source) {
        boolean wasDead = isDeadHandled();
        super.onDeath(source);
        if (!wasDead && !method_37908().field_9236) {
            for (int i = 0; i < inventory.method_5439(); i++) {
                class_1799 stack = inventory.method_5438(i);
                if (!stack.method_7960()) {
                    inventory.setStack(i, class_1799.field_8037);
                    method_7328(stack, true);
                }
            }
        }
    }

    @Override
    public void method_5773() {
        super.method_5773();
        itemCooldownManager.update();
    }

    @Override
    public String toString() {
        return getClass().getSimpleName() + "['" + name + "' at " + method_23317() + ", " + method_23318() + ", "
                + method_23321() + "]";
    }

    @Override
    public class_3419 getSoundCategory() {
        return class_3419.field_15248;
    }
}
