package com.daldavex.a_forbidden_world.util;

import com.daldavex.a_forbidden_world.item.ModItems;

import net.fabricmc.fabric.api.registry.CompostingChanceRegistry;

public class CompostableItemsRegistry {
    /**
     * Only dust powder is made compostable here. Other items need their own add call and chance.
     */
    public static void register() {
        // Adds the dust_powder to the CompostingChanceRegistry
        // The 0.3F represents a 30% chance to increase the compost level.
        CompostingChanceRegistry.INSTANCE.add(ModItems.DUST_POWDER, 0.3F);

    }
}
