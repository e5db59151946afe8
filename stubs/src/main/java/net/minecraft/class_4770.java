// Stand-in for Minecraft's AbstractFireBlock (class_4770): fire that burns entities standing in it.
package net.minecraft;

import com.mojang.serialization.MapCodec;

public abstract class class_4770 extends class_2248 {
    protected final float damage;

    public class_4770(class_4970.class_2251 settings, float damage) {
        super(settings);
        this.damage = damage;
    }

    @Override
    public abstract MapCodec<? extends class_4770> method_53969();

    protected abstract boolean method_10195(class_2680 state);

    @Override
    protected class_265 method_9530(class_2680 state, class_1922 world, class_2338 pos, class_3726 context) {
        return method_9541(0.0, 0.0, 0.0, 16.0, 1.0, 16.0);
    }

    // Sets the entity on fire and hurts it (the game uses the in_fire damage type).
    @Override
    protected void method_9548(class_2680 state, class_1937 world, class_2338 pos, class_1297 entity) {
        if (world.field_9236) return;
        entity.method_5639(8.0F);
        entity.method_5643(world.method_48963().inFire(), damage);
    }

    // Fire that cannot stay where it was put goes out.
    @Override
    protected void method_9615(class_2680 state, class_1937 world, class_2338 pos, class_2680 oldState, boolean notify) {
        if (!state.method_26184(world, pos)) world.method_8650(pos, false);
    }
}
