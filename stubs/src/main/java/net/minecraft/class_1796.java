// Stand-in for Minecraft's ItemCooldownManager (class_1796): per-item cooldown end ticks, counted by the owner's tick.
package net.minecraft;

import java.util.HashMap;
import java.util.Map;

public class class_1796 {
    private record Entry(int startTick, int endTick) {
    }

    private final Map<class_1792, Entry> entries = new HashMap<>();
    private int tick;

    // set: the item cools down for this many ticks from now.
    public void method_7906(class_1792 item, int duration) {
        entries.put(item, new Entry(tick, tick + duration));
    }

    public boolean isCoolingDown(class_1792 item) {
        return getRemaining(item) > 0;
    }

    public int getRemaining(class_1792 item) {
        Entry e = entries.get(item);
        return e == null ? 0 : Math.max(0, e.endTick() - tick);
    }

    // One tick: time moves on and finished cooldowns are dropped.
    public void update() {
        tick++;
        entries.values().removeIf(e -> e.endTick() <= tick);
    }
}
