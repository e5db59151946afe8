/*
 * Adds six brewing recipes by registering one callback per recipe on Fabric's brewing recipe BUILD
 * event, so the builder calls run only when that event fires, not when registerPotionRecipes is
 * called. The recipes form one chain: class_1847.field_8999 with DUST_POWDER gives DRIED_POTION,
 * DRIED_POTION with DUST_PEBBLES gives CALCIFICATION_POTION, and that with DUST_ROCK gives
 * HARD_AS_ROCK_POTION. Each of those three results also turns into its LONG_ variant with
 * class_1802.field_8725, using the holders that ModPotions registers.
 */
package com.daldavex.a_forbidden_world.potion;

import com.daldavex.a_forbidden_world.item.ModItems;

import net.fabricmc.fabric.api.registry.FabricBrewingRecipeRegistryBuilder;
import net.minecraft.class_1802;
import net.minecraft.class_1847;

public class ModPotionRecipes {
    
    /**
     * Must run before the event fires; each register call adds its own listener, and all six
     * listeners run each time the event fires.
     */
    public static void registerPotionRecipes() {
        // Dried Potion
        FabricBrewingRecipeRegistryBuilder.BUILD.register(builder -> {
            // Arguments are input potion, ingredient, output potion; DRIED_POTION and
            // CALCIFICATION_POTION each feed two recipes, so every stage branches into its long
            // variant and the next stage.
            builder.method_59705(
                class_1847.field_8999,
                ModItems.DUST_POWDER,
                ModPotions.DRIED_POTION
            );
        });
        
        // Extended Dried Potion (Redstone time extension)
        FabricBrewingRecipeRegistryBuilder.BUILD.register(builder -> {
            builder.method_59705(
                ModPotions.DRIED_POTION,
                class_1802.field_8725,
                ModPotions.LONG_DRIED_POTION
            );
        });
        
        // Calcification Potion
        FabricBrewingRecipeRegistryBuilder.BUILD.register(builder -> {
            builder.method_59705(
                ModPotions.DRIED_POTION,
                ModItems.DUST_PEBBLES,
                ModPotions.CALCIFICATION_POTION
            );
        });
        
        // Extended Calcification Potion (Redstone time extension)
        FabricBrewingRecipeRegistryBuilder.BUILD.register(builder -> {
            builder.method_59705(
                ModPotions.CALCIFICATION_POTION,
                class_1802.field_8725,
                ModPotions.LONG_CALCIFICATION_POTION
            );
        });
        
        // Hard as Rock Potion
        FabricBrewingRecipeRegistryBuilder.BUILD.register(builder -> {
            builder.method_59705(
                ModPotions.CALCIFICATION_POTION,
                ModItems.DUST_ROCK,
                ModPotions.HARD_AS_ROCK_POTION
            );
        });
        
        // Extended Hard as Rock Potion (Redstone time extension)
        FabricBrewingRecipeRegistryBuilder.BUILD.register(builder -> {
            builder.method_59705(
                ModPotions.HARD_AS_ROCK_POTION,
                class_1802.field_8725,
                ModPotions.LONG_HARD_AS_ROCK_POTION
            );
        });
    }
}
