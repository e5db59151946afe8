/*
 * Base for jar blocks that switch between sealed and open and choose their drop from that state.
 * Subclasses pass an optional mob type and supply the full-jar item. Using the block flips the
 * open flag. Breaking it drops the full item only when a mob type is set and the jar is still
 * closed; otherwise it drops the empty jar item.
 */
package com.daldavex.a_forbidden_world.block;

import com.daldavex.a_forbidden_world.item.ModItems;

import java.util.List;

import net.minecraft.class_1269;
import net.minecraft.class_1299;
import net.minecraft.class_1308;
import net.minecraft.class_1657;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1922;
import net.minecraft.class_1937;
import net.minecraft.class_2248;
import net.minecraft.class_2338;
import net.minecraft.class_265;
import net.minecraft.class_2680;
import net.minecraft.class_2689;
import net.minecraft.class_2746;
import net.minecraft.class_3726;
import net.minecraft.class_3965;
import net.minecraft.class_4970;
import net.minecraft.class_8567;

import org.jetbrains.annotations.Nullable;

public abstract class JarBlock extends class_2248 {
    /**
     * The constructor sets this to false by default, so a freshly placed jar counts as sealed.
     */
    public static final class_2746 OPEN = class_2746.method_11825("open");
    /**
     * Spans 4 to 12 on X and Z and 0 to 9 on Y, in sixteenths: half a block wide and 9/16 high.
     */
    protected static final class_265 SHAPE = class_2248.method_9541(
            4.0, 0.0, 4.0, 12.0, 9.0, 12.0
    );

    @Nullable
    protected final class_1299<? extends class_1308> entityType;

    protected JarBlock(@Nullable class_1299<? extends class_1308> entityType, class_4970.class_2251 settings) {
        super(settings);
        this.entityType = entityType;
        this.method_9590(this.field_10647.method_11664().method_11657(OPEN, false));
    }

    @Override
    protected void method_9515(class_2689.class_2690<class_2248, class_2680> builder) {
        builder.method_11667(OPEN);
    }

    @Override
    public class_265 method_9530(class_2680 state, class_1922 world,
                                 class_2338 pos, class_3726 context) {
        return SHAPE;
    }

    protected class_1792 getEmptyJarItem() {
        return ModItems.EMPTY_JAR;
    }

    /**
     * May return null, in which case a sealed jar with a mob type drops nothing.
     */
    @Nullable
    protected abstract class_1792 getFullJarItem();

    @Override
    protected class_1269 method_55766(class_2680 state, class_1937 world, class_2338 pos,
                                      class_1657 player, class_3965 hit) {
        // Flag 2 sends the change to clients without neighbour updates. The toggle runs on both
        // sides and reports success whatever the current state.
        world.method_8652(pos, state.method_11657(OPEN, !state.method_11654(OPEN)), 2);
        return class_1269.field_5812;
    }

    @Override
    public List<class_1799> method_9560(class_2680 state,
                                        class_8567.class_8568 builder) {
        // A null mob type always selects the empty-jar item, whether open or not.
        boolean stillSealed = this.entityType != null && !state.method_11654(OPEN);

        class_1792 drop = stillSealed ? getFullJarItem() : getEmptyJarItem();
        // A null item gives an empty list, so no stack is ever built from null.
        return drop == null ? List.of() : List.of(new class_1799(drop));
    }
}
