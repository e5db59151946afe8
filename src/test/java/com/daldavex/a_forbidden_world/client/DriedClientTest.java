/*
 * Covers two client behaviours of the Dried effect. renderFrame draws one full-screen overlay
 * texture whose alpha rises with the amplifier, then restores the shader colour and blend.
 * DriedInputDelayHandler holds queued actions until their delay has passed on client ticks. The
 * setup joins a fresh overworld so that client.field_1724 is the player the effect is put on.
 */
package com.daldavex.a_forbidden_world.client;

import static org.junit.jupiter.api.Assertions.*;

import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import com.daldavex.a_forbidden_world.effect.ModEffects;
import com.mojang.blaze3d.systems.RenderSystem;

import net.fabricmc.loader.impl.StandInServer;
import net.minecraft.class_1293;
import net.minecraft.class_1937;
import net.minecraft.class_310;
import net.minecraft.class_332;
import net.minecraft.class_746;

/** J42 Dried overlay on the HUD, J43 the input delay queue on the client tick. */
class DriedClientTest {
    @TempDir
    Path dir;
    class_310 client;
    class_746 player;

    @BeforeEach
    void start() {
        StandInServer.start(dir.resolve("world"), true);
        client = class_310.reset();
        AmbientParticlesTest.join(client, class_1937.field_25179);
        player = client.field_1724;
    }

    @Test
    void overlayCoversTheScreenWithAlphaByAmplifierCappedAt08() {
        int[] amplifiers = {0, 1, 3, 4, 9};
        // Alpha is 0.3 plus 0.15 per amplifier level, capped at 0.8. Amplifier 3 gives 0.75, and
        // amplifier 4 would give 0.9 but is held at 0.8.
        float[] alphas = {0.3f, 0.45f, 0.75f, 0.8f, 0.8f};
        for (int i = 0; i < amplifiers.length; i++) {
            // The effect is removed first so that each new instance takes its own amplifier.
            player.method_6016(ModEffects.DRIED);
            player.method_6092(new class_1293(ModEffects.DRIED, 200, amplifiers[i]));
            client.renderFrame(0.0f);
            assertEquals(1, client.lastHud.draws.size());
            class_332.TextureDraw draw = client.lastHud.draws.get(0);
            assertEquals("aforbiddenworld:textures/misc/dried_overlay.png", draw.texture().toString());
            assertNotNull(getClass().getResource("/assets/aforbiddenworld/textures/misc/dried_overlay.png"));
            // The overlay spans from 0,0 to the window's scaled width and height.
            assertArrayEquals(new int[] {0, 0, client.method_22683().method_4486(), client.method_22683().method_4502()},
                    new int[] {draw.x(), draw.y(), draw.width(), draw.height()});
            assertTrue(draw.blend());
            assertEquals(alphas[i], draw.shaderColor()[3], 1e-5f, "amplifier " + amplifiers[i]);
        }
        // Colour and blend are restored for the rest of the HUD.
        assertEquals(1.0f, RenderSystem.getShaderColor()[3]);
        assertFalse(RenderSystem.isBlendEnabled());
    }

    @Test
    void noOverlayWithoutDried() {
        player.method_6092(new class_1293(ModEffects.HARD_AS_ROCK, 200, 0));
        client.renderFrame(0.0f);
        // Another effect alone draws nothing.
        assertTrue(client.lastHud.draws.isEmpty());
    }

    @Test
    void queuedActionsRunAfterTheirDelay() {
        List<String> ran = new ArrayList<>();
        DriedInputDelayHandler.queueAction(() -> ran.add("late"), 3);
        DriedInputDelayHandler.queueAction(() -> ran.add("soon"), 1);
        DriedInputDelayHandler.queueAction(() -> ran.add("now"), 0);
        // The first tick runs the delay-1 and delay-0 actions, in that order. The delay-3 action
        // runs on the third tick, and nothing runs twice.
        client.clientTick();
        assertEquals(List.of("soon", "now"), ran);
        client.clientTick();
        assertEquals(2, ran.size());
        client.clientTick();
        assertEquals(List.of("soon", "now", "late"), ran);
        client.clientTick();
        assertEquals(3, ran.size());
    }
}
