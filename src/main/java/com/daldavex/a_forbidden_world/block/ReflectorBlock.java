/*
 * Block with a block entity whose state carries six boolean properties, all false by default. It
 * counts as active when at least one of them is true. isActive and getLuminance read only those
 * properties, and getLuminance maps the result to light level 12 or 0. Ticking is set up only on
 * the server, and only for the REFLECTOR block entity type, where ReflectorBlockEntity::tick runs.
 */
package com.daldavex.a_forbidden_world.block;

import com.daldavex.a_forbidden_world.block.entity.ModBlockEntities;
import com.daldavex.a_forbidden_world.block.entity.ReflectorBlockEntity;

import net.minecraft.class_1937;
import net.minecraft.class_2248;
import net.minecraft.class_2338;
import net.minecraft.class_2343;
import net.minecraft.class_2586;
import net.minecraft.class_2591;
import net.minecraft.class_2680;
import net.minecraft.class_2689;
import net.minecraft.class_2741;
import net.minecraft.class_4970;
import net.minecraft.class_5558;

import org.jetbrains.annotations.Nullable;

public class ReflectorBlock extends class_2248 implements class_2343 {
    public ReflectorBlock(class_4970.class_2251 settings) {
        super(settings);
        // All six start false, so a freshly placed reflector is inactive and getLuminance returns
        // 0.
        this.method_9590(this.method_9595().method_11664()
                .method_11657(class_2741.field_12489, false)
                .method_11657(class_2741.field_12540, false)
                .method_11657(class_2741.field_12487, false)
                .method_11657(class_2741.field_12527, false)
                .method_11657(class_2741.field_12519, false)
                .method_11657(class_2741.field_12546, false));
    }

    @Override
    protected void method_9515(class_2689.class_2690<class_2248, class_2680> builder) {
        // This must list the same six properties the constructor sets. A property missing here
        // could not be given a value there.
        builder.method_11667(class_2741.field_12489, class_2741.field_12540, class_2741.field_12487, class_2741.field_12527, class_2741.field_12519, class_2741.field_12546);
    }

    public static boolean isActive(class_2680 state) {
        // This stops at the first true property. For example, only the last property set true
        // still counts as active.
        return state.method_11654(class_2741.field_12489) || state.method_11654(class_2741.field_12540)
                || state.method_11654(class_2741.field_12487) || state.method_11654(class_2741.field_12527)
                || state.method_11654(class_2741.field_12519) || state.method_11654(class_2741.field_12546);
    }

    public static int getLuminance(class_2680 state) {
        // Si hay al menos una cara activa, emitir luz (nivel 12)
        return isActive(state) ? 12 : 0;
    }

    @Override
    public class_2586 method_10123(class_2338 pos, class_2680 state) {
        return new ReflectorBlockEntity(pos, state);
    }

    @Nullable
    @Override
    public <T extends class_2586> class_5558<T> method_31645(class_1937 world, class_2680 state, class_2591<T> type) {
        // Returning null on the client means no ticker runs there, so tick work happens on the
        // server alone.
        if (world.field_9236) return null;
        // The double cast fits the method reference to the generic type. Any block entity type
        // other than REFLECTOR gets no ticker.
        return type == ModBlockEntities.REFLECTOR ? (class_5558<T>) (class_5558<ReflectorBlockEntity>)
                ReflectorBlockEntity::tick : null;
    }
}
