/*
 * A jar holding a rusty scorpion; JarItem releases it on sneak-use or places the scorpion jar
 * block.
 */
package com.daldavex.a_forbidden_world.item;

import com.daldavex.a_forbidden_world.entity.ModEntities;

import net.minecraft.class_1792;

public class JarWithScorpionItem extends JarItem {
    public JarWithScorpionItem(class_1792.class_1793 settings) {
        super(ModEntities.RUSTY_SCORPION, settings);
    }
}
