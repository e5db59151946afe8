// Stand-in for Minecraft's PlayerInventory (class_1661): 36 main slots (0-8 hotbar), 4 armor, 1 off hand.
package net.minecraft;

import java.util.Arrays;

public class class_1661 implements class_1263 {
    public static final int MAIN_SIZE = 36;
    public static final int HOTBAR_SIZE = 9;
    public static final int OFF_HAND_SLOT = 40;

    public final class_1657 player;
    private final class_1799[] stacks = new class_1799[41];
    public int selectedSlot;
    private int changeCount;

    public class_1661(class_1657 player) {
        this.player = player;
        Arrays.fill(stacks, class_1799.field_8037);
    }

    @Override
    public int method_5439() {
        return stacks.length;
    }

    @Override
    public class_1799 method_5438(int slot) {
        return slot >= 0 && slot < stacks.length ? stacks[slot] : class_1799.field_8037;
    }

    @Override
    public void setStack(int slot, class_1799 stack) {
        stacks[slot] = stack == null ? class_1799.field_8037 : stack;
        method_5431();
    }

    @Override
    public void method_5431() {
        changeCount++;
    }

    public class_1799 getMainHandStack() {
        return selectedSlot >= 0 && selectedSlot < HOTBAR_SIZE ? stacks[selectedSlot] : class_1799.field_8037;
    }

    public class_1799 getOffHandStack() {
        return stacks[OFF_HAND_SLOT];
    }

    private static boolean canStack(class_1799 a, class_1799 b) {
        return !a.method_7960() && a.method_7909() == b.method_7909() && a.getComponents().equals(b.getComponents());
    }

    // insertStack: fills matching main stacks (main hand first), then empty main slots; in creative
    // the stack is taken whole. The stack given is reduced by what went in; true if anything did.
    public boolean method_7394(class_1799 stack) {
        if (stack.method_7960()) {
            return false;
        }
        int before = stack.getCount();
        // Unlike vanilla, which tops up a partial stack in the main hand, then the off hand, then
        // the main slots, this order covers only the main slots and skips the off hand (slot 40).
        int[] order = new int[MAIN_SIZE];
        order[0] = selectedSlot;
        for (int i = 0, j = 1; i < MAIN_SIZE; i++) {
            if (i != selectedSlot) {
                order[j++] = i;
            }
        }
        for (int slot : order) {
            class_1799 existing = stacks[slot];
            if (canStack(existing, stack)) {
                int room = Math.min(existing.getMaxCount(), stack.getMaxCount()) - existing.getCount();
                int moved = Math.min(room, stack.getCount());
                if (moved > 0) {
                    existing.increment(moved);
                    stack.method_7934(moved);
                }
            }
            if (stack.method_7960()) {
                break;
            }
        }
        // Empty slots are also filled main hand first here, whereas vanilla puts the rest into the
        // lowest-numbered empty main slot.
        for (int slot : order) {
            if (stack.method_7960()) {
                break;
            }
            if (stacks[slot].method_7960()) {
                int moved = Math.min(stack.getMaxCount(), stack.getCount());
                stacks[slot] = stack.method_46651(moved);
                stack.method_7934(moved);
            }
        }
        if (!stack.method_7960() && player != null && player.method_7337()) {
            stack.setCount(0);
            method_5431();
            return true;
        }
        boolean any = stack.getCount() < before;
        if (any) {
            method_5431();
        }
        return any;
    }

    // Count of an item over all slots.
    public int count(class_1792 item) {
        int n = 0;
        for (class_1799 s : stacks) {
            if (!s.method_7960() && s.method_7909() == item) {
                n += s.getCount();
            }
        }
        return n;
    }
}
