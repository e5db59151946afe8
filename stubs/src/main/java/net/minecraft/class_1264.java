// Stand-in for Minecraft's ItemScatterer (class_1264): only what this mod calls.
package net.minecraft;

public final class class_1264 {
    private class_1264() {
    }

    // Spawns the stack as an item entity (split into pieces of at most its max count) near the point.
    public static void method_5449(class_1937 world, double x, double y, double z, class_1799 stack) {
        class_5819 random = world.method_8409();
        while (!stack.method_7960()) {
            int piece = Math.min(stack.getCount(), 10 + random.method_43048(21));
            class_1799 part = stack.method_46651(Math.min(piece, stack.getMaxCount()));
            stack.method_7934(part.getCount());
            double px = x + (random.method_43058() * 0.6 - 0.3);
            double pz = z + (random.method_43058() * 0.6 - 0.3);
            world.method_8649(new class_1542(world, px, y, pz, part));
        }
    }
}
