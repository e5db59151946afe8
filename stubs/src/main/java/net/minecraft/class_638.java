// Stand-in for Minecraft's ClientWorld (class_638): the client's copy of a world, with display ticks.
package net.minecraft;

public class class_638 extends class_1937 {
    public class_638(class_5321<class_1937> key, long seed) {
        super(key, true, -64, 384, seed);
    }

    // One client tick of world time.
    public void tickTime() {
        time++;
    }

    // doRandomDisplayTicks: 667 random spots within 16 blocks and 667 within 32 get randomDisplayTick.
    public void doRandomDisplayTicks(int centerX, int centerY, int centerZ) {
        for (int i = 0; i < 667; i++) {
            randomBlockDisplayTick(centerX, centerY, centerZ, 16);
            randomBlockDisplayTick(centerX, centerY, centerZ, 32);
        }
    }

    private void randomBlockDisplayTick(int centerX, int centerY, int centerZ, int radius) {
        int x = centerX + field_9229.method_43048(radius) - field_9229.method_43048(radius);
        int y = centerY + field_9229.method_43048(radius) - field_9229.method_43048(radius);
        int z = centerZ + field_9229.method_43048(radius) - field_9229.method_43048(radius);
        class_2338 pos = new class_2338(x, y, z);
        class_2680 state = method_8320(pos);
        if (!state.method_26215()) state.method_26204().method_9496(state, this, pos, field_9229);
    }
}
