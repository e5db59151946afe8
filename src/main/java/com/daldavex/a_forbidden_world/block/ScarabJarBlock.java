/*
 * JarBlock variant that passes the SCARAB entity type to its parent and names JAR_WITH_SCARAB as
 * the item for a filled jar.
 */
package com.daldavex.a_forbidden_world.block;

import com.daldavex.a_forbidden_world.entity.ModEntities;
import com.daldavex.a_forbidden_world.item.ModItems;

import net.minecraft.class_1792;
import net.minecraft.class_4970;

public class ScarabJarBlock extends JarBlock {
    public ScarabJarBlock(class_4970.class_2251 settings) {
        super(ModEntities.SCARAB, settings);
    }

    @Override
    protected class_1792 getFullJarItem() {
        return ModItems.JAR_WITH_SCARAB;
    }
}
