/*
 * Empty jar; the null entity type makes JarItem capture creatures and place empty jars.
 */
package com.daldavex.a_forbidden_world.item;

import net.minecraft.class_1792;

public class EmptyJarItem extends JarItem {
    public EmptyJarItem(class_1792.class_1793 settings) {
        super(null, settings);
    }
}
