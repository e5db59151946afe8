// Stand-in for Minecraft's ItemStack (class_1799): item, count, damage and data components.
package net.minecraft;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.function.Consumer;

public final class class_1799 implements class_9322 {
    public static final class_1799 field_8037 = new class_1799((class_1935) null, 0);

    private final class_1792 item;
    private int count;
    private int damage;
    private final Map<class_9331<?>, Object> components = new LinkedHashMap<>();

    public class_1799(class_1935 item) {
        this(item, 1);
    }

    public class_1799(class_1935 item, int count) {
        this.item = item == null ? null : item.method_8389();
        this.count = count;
    }

    // The empty stack's item is air.
    public class_1792 method_7909() {
        return method_7960() ? class_1802.AIR : item;
    }

    public boolean method_7960() {
        return this == field_8037 || item == null || item == class_1802.AIR || count <= 0;
    }

    public int getCount() {
        return method_7960() ? 0 : count;
    }

    public void setCount(int count) {
        if (this != field_8037) {
            this.count = count;
        }
    }

    public void increment(int amount) {
        setCount(count + amount);
    }

    public void method_7934(int amount) {
        setCount(count - amount);
    }

    public int getMaxCount() {
        // An empty stack reports 64 here, whereas vanilla reads the max stack size component,
        // which defaults to 1.
        return method_7960() ? 64 : item.getMaxCount();
    }

    public int getMaxDamage() {
        return method_7960() ? 0 : item.getMaxDamage();
    }

    public boolean isDamageable() {
        return getMaxDamage() > 0;
    }

    public void setDamage(int damage) {
        this.damage = Math.max(0, damage);
    }

    // Adds damage; at max damage the stack breaks: one is taken and the callback gets the item.
    // A creative player's tools take no damage.
    public void method_7956(int amount, class_3218 world, class_3222 player, Consumer<class_1792> breakCallback) {
        if (!isDamageable() || amount <= 0 || (player != null && player.method_7337())) {
            return;
        }
        // The full amount is applied here, whereas vanilla first lets enchantments such as
        // Unbreaking reduce it.
        setDamage(damage + amount);
        if (damage >= getMaxDamage()) {
            class_1792 broken = item;
            method_7934(1);
            setDamage(0);
            breakCallback.accept(broken);
        }
    }

    public boolean method_31574(class_1792 item) {
        return method_7909() == item;
    }

    public boolean method_31573(class_6862<class_1792> tag) {
        return !method_7960() && class_7923.field_41178.method_47983(item).isIn(tag);
    }

    public class_1799 copy() {
        if (method_7960()) {
            return field_8037;
        }
        return copyWithCountRaw(count);
    }

    public class_1799 method_46651(int count) {
        if (method_7960()) {
            return field_8037;
        }
        return copyWithCountRaw(count);
    }

    private class_1799 copyWithCountRaw(int newCount) {
        class_1799 copy = new class_1799(item, newCount);
        copy.damage = damage;
        copy.components.putAll(components);
        return copy;
    }

    public class_2561 getName() {
        return method_7960() ? class_2561.method_43470("Air") : item.method_7864(this);
    }

    @Override
    @SuppressWarnings("unchecked")
    public <T> T method_57824(class_9331<? extends T> type) {
        // Only components set on this stack are found, unlike vanilla, which falls back to the
        // item's default components.
        return (T) components.get(type);
    }

    // Sets a component and returns the previous value (null removes it).
    @SuppressWarnings("unchecked")
    public <T> T method_57379(class_9331<? super T> type, T value) {
        if (this == field_8037) {
            return null;
        }
        return (T) (value == null ? components.remove(type) : components.put(type, value));
    }

    public Map<class_9331<?>, Object> getComponents() {
        return components;
    }

    @Override
    public String toString() {
        return getCount() + " " + method_7909();
    }
}
