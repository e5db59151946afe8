/*
 * Draws scarabs with a ScarabModel built from the part tree fetched under
 * ModEntityModelLayers.SCARAB, and one texture shared by every scarab. The four protected methods
 * take broader entity types, cast them to class_1308 and hand them to the superclass's methods.
 */
package com.daldavex.a_forbidden_world.entity.renderer;

import com.daldavex.a_forbidden_world.entity.ScarabEntity;
import com.daldavex.a_forbidden_world.entity.model.ScarabModel;

import net.minecraft.class_1297;
import net.minecraft.class_1308;
import net.minecraft.class_1309;
import net.minecraft.class_2960;
import net.minecraft.class_5617;
import net.minecraft.class_927;

public class ScarabRenderer extends class_927<ScarabEntity, ScarabModel> {

    private static final class_2960 TEXTURE = class_2960.method_60655("aforbiddenworld", "textures/entity/scarab.png");

    public ScarabRenderer(class_5617.class_5618 context) {
        super(context, new ScarabModel(context.method_32167(ModEntityModelLayers.SCARAB)), 0.5f);
        System.out.println("ScarabRenderer initialized successfully!");
    }

    @Override
    public class_2960 method_3931(ScarabEntity entity) {
        return TEXTURE;
    }

    /**
     * The cast requires a class_1308; passing any other entity throws ClassCastException.
     */
    protected float method_55832(class_1309 livingEntity) {
        return super.method_55833((class_1308) livingEntity);
    }

    protected boolean method_4055(class_1309 livingEntity) {
        return super.method_4071((class_1308) livingEntity);
    }

    protected float method_55831(class_1297 entity) {
        return super.method_55833((class_1308) entity);
    }

    protected boolean method_3921(class_1297 entity) {
        return super.method_4071((class_1308) entity);
    }
}
