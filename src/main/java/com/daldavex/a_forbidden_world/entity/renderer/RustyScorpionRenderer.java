/*
 * Draws rusty scorpions with a RustyScorpionModel built from the part tree fetched under
 * ModEntityModelLayers.RUSTY_SCORPION, and uses one fixed texture for every scorpion. The four
 * protected methods take broader entity types, cast them down to class_1308 and pass them to the
 * superclass's methods.
 */
package com.daldavex.a_forbidden_world.entity.renderer;

import com.daldavex.a_forbidden_world.entity.RustyScorpionEntity;
import com.daldavex.a_forbidden_world.entity.model.RustyScorpionModel;

import net.minecraft.class_1297;
import net.minecraft.class_1308;
import net.minecraft.class_1309;
import net.minecraft.class_2960;
import net.minecraft.class_5617;
import net.minecraft.class_927;

public class RustyScorpionRenderer extends class_927<RustyScorpionEntity, RustyScorpionModel> {

    private static final class_2960 TEXTURE = class_2960.method_60655("aforbiddenworld", "textures/entity/rusty_scorpion.png");

    public RustyScorpionRenderer(class_5617.class_5618 context) {
        super(context, new RustyScorpionModel(context.method_32167(ModEntityModelLayers.RUSTY_SCORPION)), 0.5f);
        System.out.println("RustyScorpionRenderer initialized successfully!");
    }

    @Override
    public class_2960 method_3931(RustyScorpionEntity entity) {
        return TEXTURE;
    }

    /**
     * Each cast assumes the entity given is a class_1308; any other type throws
     * ClassCastException.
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
