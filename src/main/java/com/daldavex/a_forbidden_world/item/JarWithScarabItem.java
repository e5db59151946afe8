/*
 * A jar holding a scarab; JarItem releases it on sneak-use or places the scarab jar block.
 */
package com.daldavex.a_forbidden_world.item;

import com.daldavex.a_forbidden_world.entity.ModEntities;

import net.minecraft.class_1792;

public class JarWithScarabItem extends JarItem {
    public JarWithScarabItem(class_1792.class_1793 settings) {
        super(ModEntities.SCARAB, settings);
    }
}
