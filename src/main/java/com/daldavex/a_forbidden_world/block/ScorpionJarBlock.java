/*
 * JarBlock variant that gives its parent the RUSTY_SCORPION entity type and returns
 * JAR_WITH_SCORPION as the item for a filled jar.
 */
package com.daldavex.a_forbidden_world.block;

import com.daldavex.a_forbidden_world.entity.ModEntities;
import com.daldavex.a_forbidden_world.item.ModItems;

import net.minecraft.class_1792;
import net.minecraft.class_4970;

public class ScorpionJarBlock extends JarBlock {
    public ScorpionJarBlock(class_4970.class_2251 settings) {
        super(ModEntities.RUSTY_SCORPION, settings);
    }

    @Override
    protected class_1792 getFullJarItem() {
        return ModItems.JAR_WITH_SCORPION;
    }
}
