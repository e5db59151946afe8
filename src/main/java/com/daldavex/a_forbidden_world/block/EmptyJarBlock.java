/*
 * A JarBlock given null as its first constructor argument, whose getFullJarItem also returns null.
 */
package com.daldavex.a_forbidden_world.block;

import net.minecraft.class_1792;
import net.minecraft.class_4970;

public class EmptyJarBlock extends JarBlock {
    public EmptyJarBlock(class_4970.class_2251 settings) {
        super(null, settings);
    }

    @Override
    protected class_1792 getFullJarItem() {
        return null;
    }
}
