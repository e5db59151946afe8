// Stand-in for Minecraft's GoalSelector (class_1355): goals by priority, started when their controls are free.
package net.minecraft;

import java.util.ArrayList;
import java.util.EnumMap;
import java.util.List;
import java.util.Map;

public class class_1355 {
    // One added goal with its priority (lower runs first) and whether it is running.
    public static final class PrioritizedGoal {
        public final int priority;
        public final class_1352 goal;
        private boolean running;

        PrioritizedGoal(int priority, class_1352 goal) {
            this.priority = priority;
            this.goal = goal;
        }
    }

    private final List<PrioritizedGoal> goals = new ArrayList<>();
    private final Map<class_1352.class_4134, PrioritizedGoal> controlOwners = new EnumMap<>(class_1352.class_4134.class);

    // add
    public void method_6277(int priority, class_1352 goal) {
        goals.add(new PrioritizedGoal(priority, goal));
        goals.sort((a, b) -> Integer.compare(a.priority, b.priority));
    }

    // One tick: stop goals that should not continue, start goals that can start and whose
    // controls are free (or held by a lower-priority goal that can stop), then tick running ones.
    public void tick() {
        for (PrioritizedGoal g : new ArrayList<>(goals)) {
            if (g.running && !g.goal.method_6266()) {
                stop(g);
            }
        }
        for (PrioritizedGoal g : new ArrayList<>(goals)) {
            if (g.running || !canTakeControls(g) || !g.goal.method_6264()) {
                continue;
            }
            for (class_1352.class_4134 control : g.goal.getControls()) {
                PrioritizedGoal owner = controlOwners.get(control);
                if (owner != null && owner != g && owner.running) {
                    stop(owner);
                }
                controlOwners.put(control, g);
            }
            g.running = true;
            g.goal.method_6269();
        }
        for (PrioritizedGoal g : new ArrayList<>(goals)) {
            if (g.running) {
                g.goal.method_6268();
            }
        }
    }

    private boolean canTakeControls(PrioritizedGoal g) {
        for (class_1352.class_4134 control : g.goal.getControls()) {
            PrioritizedGoal owner = controlOwners.get(control);
            if (owner != null && owner.running && owner != g
                    && (owner.priority <= g.priority || !owner.goal.canStop())) {
                return false;
            }
        }
        return true;
    }

    private void stop(PrioritizedGoal g) {
        g.running = false;
        for (class_1352.class_4134 control : g.goal.getControls()) {
            if (controlOwners.get(control) == g) {
                controlOwners.remove(control);
            }
        }
        g.goal.method_6270();
    }
}
