package com.daldavex.a_forbidden_world.client.renderer;

import com.daldavex.a_forbidden_world.block.entity.OutputBeam;
import com.daldavex.a_forbidden_world.block.entity.ReflectorBlockEntity;

import java.util.Map;

import net.minecraft.class_1921;
import net.minecraft.class_1937;
import net.minecraft.class_2350;
import net.minecraft.class_2960;
import net.minecraft.class_4587;
import net.minecraft.class_4588;
import net.minecraft.class_4597;
import net.minecraft.class_5614;
import net.minecraft.class_7833;
import net.minecraft.class_827;

import org.joml.Matrix4f;

/**
 * Renderer del haz del Reflector.
 *
 * Emite una cruz ortogonal de dos planos perpendiculares entre sí,
 * texturizada con beacon_beam.png repetido a lo largo de la longitud del haz.
 *
 * Con múltiples outputs cada haz se renderiza independientemente usando la
 * información almacenada en OutputBeam.
 *
 * Las beams direccionadas (level=0) no generan ningún quad.
 */
public class ReflectorBlockEntityRenderer implements class_827<ReflectorBlockEntity> {

    private static final class_2960 BEAM_TEXTURE =
        class_2960.method_60655("minecraft", "textures/entity/beacon_beam.png");

    /** Velocidad de scroll de la textura (ciclos por game-tick). */
    private static final float SCROLL_SPEED = 0.01f;

    /**
     * Medio-ancho en bloques para la beam de un láser recto (level=1, sin refracción).
     */
    private static final float CORE_BASE_HALF_WIDTH = 0.03f;

    /** Incremento de medio-ancho por nivel adicional de refracción. */
    private static final float CORE_WIDTH_PER_LEVEL = 0.06f;

    /** Offset extra del aura de glow sobre el núcleo (fracción de bloque). */
    private static final float GLOW_EXTRA_HALF_WIDTH = 0.10f;

    /** Máximo medio-ancho para que la beam nunca sea una losa ancha. */
    private static final float MAX_HALF_WIDTH = 0.45f;

    /** Grados de giro de la cruz por game-tick. */
    private static final float SPIN_DEGREES_PER_TICK = 10.0f;

    public ReflectorBlockEntityRenderer(class_5614.class_5615 ctx) {}

    @Override
    public void method_3569(ReflectorBlockEntity be, float tickDelta, class_4587 matrices,
                       class_4597 vertexConsumers, int light, int overlay) {
        Map<class_2350, OutputBeam> outputs = be.getOutputBeams();
        if (outputs.isEmpty()) return;

        // Tiempo del mundo para el desplazamiento de la textura.
        class_1937 world = be.method_10997();
        // World time plus tickDelta keeps scroll and spin smooth between ticks. Without a world
        // the animation stays near zero.
        float time = world != null ? world.method_8510() + tickDelta : tickDelta;
        // Java's % keeps the sign, so vScroll lies in (-1, 0]; at time 250 it is -(2.5) % 1 =
        // -0.5.
        float vScroll = -(time * SCROLL_SPEED) % 1.0f;

        // Rotación Y (10 °/tick).
        float spinDegrees = (time * SPIN_DEGREES_PER_TICK) % 360.0f;

        for (Map.Entry<class_2350, OutputBeam> entry : outputs.entrySet()) {
            class_2350 dir = entry.getKey();
            OutputBeam beam = entry.getValue();

            // Las beams sin nivel no se dibujan.
            if (beam.level() <= 0) continue;

            matrices.method_22903();
            // Moving to the block centre makes the beam start there and makes every rotation pivot
            // on that point.
            matrices.method_22904(0.5, 0.5, 0.5);

            // The direction turn must come before the spin. Only then does the spin act about the
            // beam's own axis.
            rotateForDirection(matrices, dir);

            // Aplicar el giro continuo alrededor del eje de la beam.
            // Tras rotateForDirection el eje Y del matrix stack apunta en la
            // dirección del rayo; rotar en Y gira la cruz alrededor de esa línea.
            matrices.method_22907(class_7833.field_40716.rotationDegrees(spinDegrees));

            float[] color  = beam.color();
            // At least one block long, so the quads never collapse to zero height.
            int len         = Math.max(1, beam.length());
            // Captured after all transforms; taking it earlier would draw the beam unrotated.
            Matrix4f model  = matrices.method_23760().method_23761();

            // Medio-anchos proporcionales al level de la beam.
            float coreHalf = Math.min(MAX_HALF_WIDTH, CORE_BASE_HALF_WIDTH + (beam.level() - 1) * CORE_WIDTH_PER_LEVEL);
            // Core: level 1 gives 0.03, level 3 gives 0.15, and from level 8 it is capped at 0.45.
            // Glow is always 0.10 wider, up to 0.55.
            float glowHalf = Math.min(MAX_HALF_WIDTH + GLOW_EXTRA_HALF_WIDTH, coreHalf + GLOW_EXTRA_HALF_WIDTH);

            // ── Núcleo (opaco) ──────────────────────────────────────────
            class_4588 coreBuffer = vertexConsumers.getBuffer(
                class_1921.method_23592(BEAM_TEXTURE, false));
            // The core pass is drawn at full alpha. The wider glow pass uses the second layer with
            // the flag set, at alpha 0.4.
            drawCross(coreBuffer, model, coreHalf, len, vScroll, color, light, overlay, 1.0f);

            // ── Halo externo (más transparente y ligeramente más ancho) ─
            class_4588 glowBuffer = vertexConsumers.getBuffer(
                class_1921.method_23592(BEAM_TEXTURE, true));
            drawCross(glowBuffer, model, glowHalf, len, vScroll, color, light, overlay, 0.4f);

            matrices.method_22909();
        }
    }

    @Override
    public boolean method_3563(ReflectorBlockEntity be) {
        // La beam puede extenderse varios bloques fuera de la AABB del bloque.
        return true;
    }

    /**
     * Dibuja dos planos perpendiculares entre sí (una cruz) que forman la sección
     * transversal de la beam vista desde cualquier ángulo Y.
     *
     * Orientación inicial (sin rotación Y): eje Y es la dirección del rayo.
     *   Plano XY: varía en X → cara perpendicular a Z.
     *   Plano ZY: varía en Z → cara perpendicular a X.
     *
     * Al aplicar rotateForDirection(), toda la cruz gira coherentemente,
     * manteniendo los dos planos siempre perpendiculares.
     */
    private void drawCross(class_4588 buffer, Matrix4f model, float half, int len,
                           float vScroll, float[] color, int light, int overlay, float alpha) {
        // Plano cuyos vértices varían en X (fijo en Z) → cara normal a Z
        drawQuad(buffer, model, -half, 0, half,  0, len, vScroll, color, light, overlay, 0,0,1, alpha);
        // Each plane is emitted twice, with reversed vertex order and opposite normal, so each
        // side of the plane has a quad facing it.
        drawQuad(buffer, model,  half, 0,-half,  0, len, vScroll, color, light, overlay, 0,0,-1, alpha);
        // Plano cuyos vértices varían en Z (fijo en X) → cara normal a X
        drawQuad(buffer, model, 0,-half,  0, half, len, vScroll, color, light, overlay, 1,0,0, alpha);
        // Same pair for the second plane, at right angles to the first, completing the cross.
        drawQuad(buffer, model, 0, half,  0,-half, len, vScroll, color, light, overlay, -1,0,0, alpha);
    }

    /**
     * Quad vertical de altura len. V va de vScroll a vScroll+len para que
     * la textura de beacon_beam.png se repita a lo largo del haz.
     */
    private void drawQuad(class_4588 buffer, Matrix4f model,
                          float x1, float z1, float x2, float z2,
                          int len, float vScroll,
                          float[] color, int light, int overlay,
                          float nx, float ny, float nz, float alpha) {
        // V spans len units, so the texture repeats once per block of beam length; vScroll shifts
        // all four vertices alike.
        float v0 = vScroll;
        float v1 = vScroll + len;
        // Vertex order runs bottom-left, top-left, top-right, bottom-right; U goes from 0 to 1
        // across the width.
        vertex(buffer, model, x1, 0,   z1, 0, v0, color, light, overlay, nx, ny, nz, alpha);
        vertex(buffer, model, x1, len, z1, 0, v1, color, light, overlay, nx, ny, nz, alpha);
        vertex(buffer, model, x2, len, z2, 1, v1, color, light, overlay, nx, ny, nz, alpha);
        vertex(buffer, model, x2, 0,   z2, 1, v0, color, light, overlay, nx, ny, nz, alpha);
    }

    /**
     * Vértice con posición, color, textura, overlay, luz y normal.
     */
    private void vertex(class_4588 buffer, Matrix4f model,
                        float x, float y, float z, float u, float v,
                        float[] color, int light, int overlay,
                        float nx, float ny, float nz, float alpha) {
        // Only the first three entries of color are read, as RGB; alpha comes from the pass, not
        // the array.
        buffer.method_22918(model, x, y, z)
            .method_22915(color[0], color[1], color[2], alpha)
            .method_22913(u, v)
            .method_22922(overlay)
            .method_60803(light)
            .method_22914(nx, ny, nz);
    }

    /**
     * The beam is built along +Y, and each case turns +Y toward its direction: 180 degrees flips
     * it, ±90 tilts it to one side. Directions without a case keep +Y.
     */
    private void rotateForDirection(class_4587 matrices, class_2350 dir) {
        switch (dir) {
            case field_11033 -> matrices.method_22907(class_7833.field_40714.rotationDegrees(180f));
            case field_11043 -> matrices.method_22907(class_7833.field_40714.rotationDegrees(-90f));
            case field_11035 -> matrices.method_22907(class_7833.field_40714.rotationDegrees(90f));
            case field_11034 -> matrices.method_22907(class_7833.field_40718.rotationDegrees(-90f));
            case field_11039 -> matrices.method_22907(class_7833.field_40718.rotationDegrees(90f));
            default -> {}
        }
    }
}
