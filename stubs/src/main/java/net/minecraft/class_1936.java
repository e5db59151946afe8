// Stand-in for Minecraft's WorldAccess (class_1936): sounds, particles, ticks, server.
package net.minecraft;

import net.minecraft.server.MinecraftServer;

public interface class_1936 extends class_4538, class_1945 {
    // playSound(except player, pos, sound, category, volume, pitch)
    void method_8396(class_1657 except, class_2338 pos, class_3414 sound, class_3419 category, float volume, float pitch);

    // getLocalDifficulty
    class_1266 method_8404(class_2338 pos);

    // addParticle
    void method_8406(class_2394 effect, double x, double y, double z, double vx, double vy, double vz);

    // getRandom
    class_5819 method_8409();

    // getServer
    MinecraftServer method_8503();

    // scheduleBlockTick
    void method_39279(class_2338 pos, class_2248 block, int delay);
}
