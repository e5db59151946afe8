/*
 * Item type with no behaviour of its own beyond the settings it forwards.
 */
package com.daldavex.a_forbidden_world.item;

import net.minecraft.class_1792;

public class PastLivesCrystalItem extends class_1792 {
    public PastLivesCrystalItem(class_1792.class_1793 settings) {
        super(settings);
    }
}
