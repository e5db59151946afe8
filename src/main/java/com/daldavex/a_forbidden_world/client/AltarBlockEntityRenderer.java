/*
 * Draws the item stored in an altar block entity floating above the block. render exits early when
 * there is no item or no world. Otherwise it takes per-item placement from getItemParams and
 * samples light at the block above. It then applies translate, rotate and scale inside a push/pop
 * pair before handing the stack to the client's item renderer.
 */
package com.daldavex.a_forbidden_world.client;

import com.daldavex.a_forbidden_world.block.entity.AltarBlockEntity;
import com.daldavex.a_forbidden_world.item.ModItems;

import net.minecraft.class_1799;
import net.minecraft.class_1944;
import net.minecraft.class_2338;
import net.minecraft.class_310;
import net.minecraft.class_4587;
import net.minecraft.class_4597;
import net.minecraft.class_5614;
import net.minecraft.class_765;
import net.minecraft.class_7833;
import net.minecraft.class_811;
import net.minecraft.class_827;

public class AltarBlockEntityRenderer implements class_827<AltarBlockEntity> {

    public AltarBlockEntityRenderer(class_5614.class_5615 context) {
    }

    // Parámetros por item: (rotY, tiltX, tiltZ, yOffset)
    private record ItemParams(float rotationY, float tiltX, float tiltZ, float yOffset) {}

    /**
     * Every branch returns the same rotation and tilts. Only yOffset differs: 0.1 for the three
     * listed items and 0.3 for anything else.
     */
    private ItemParams getItemParams(class_1799 stack) {
        if (stack.method_31574(ModItems.DEFUNCT_ARTIFACT)) {
            return new ItemParams(45f, -10f, 45f, 0.1f);
        }
        if (stack.method_31574(ModItems.DARK_BROOCH)) {
            return new ItemParams(45f, -10f, 45f, 0.1f);
        }
        if (stack.method_31574(ModItems.ABYSS_BRACELET)) {
            return new ItemParams(45f, -10f, 45f, 0.1f);
        }
        return new ItemParams(45f, -10f, 45f, 0.3f); // valores por defecto
    }

    @Override
    public void method_3569(AltarBlockEntity entity, float tickDelta, class_4587 matrices,
                       class_4597 vertexConsumers, int light, int overlay) {
        // The world is needed for both the light lookup and the render call, so a null world skips
        // drawing.
        if (!entity.hasStoredItem() || entity.method_10997() == null) return;

        class_1799 stack = entity.getStoredItem();
        ItemParams p = getItemParams(stack);

        // Light is sampled at the position above the altar, where the item sits, then packed from
        // block and sky levels into one int. The incoming light parameter is not used.
        class_2338 abovePos = entity.method_11016().method_10084();
        int blockLight = entity.method_10997().method_8314(class_1944.field_9282, abovePos);
        int skyLight = entity.method_10997().method_8314(class_1944.field_9284, abovePos);
        int fixedLight = class_765.method_23687(blockLight, skyLight);

        matrices.method_22903();
        // Centres the item on the block's X and Z and lifts it above the top face. With the
        // default 0.3 offset, the pivot sits 1.3 blocks above the block origin.
        matrices.method_22904(0.5, 1.0 + p.yOffset(), 0.5);
        matrices.method_22907(class_7833.field_40716.rotationDegrees(p.rotationY()));
        matrices.method_22907(class_7833.field_40714.rotationDegrees(p.tiltX()));
        matrices.method_22907(class_7833.field_40718.rotationDegrees(p.tiltZ()));
        matrices.method_22905(0.6f, 0.6f, 0.6f);

        class_310.method_1551().method_1480().method_23178(
            stack,
            class_811.field_4319,
            fixedLight,
            overlay,
            matrices,
            vertexConsumers,
            entity.method_10997(),
            0
        );

        // Popping restores the matrix so these transforms do not carry into later renders.
        matrices.method_22909();
    }
}
