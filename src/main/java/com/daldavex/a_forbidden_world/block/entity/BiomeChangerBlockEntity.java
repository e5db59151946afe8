/*
 * Block entity that remembers one biome id as a string and persists it under the "biome_id" key.
 * The setter marks the entity dirty so the value is saved, but unlike the altar it sends no block
 * update.
 */
package com.daldavex.a_forbidden_world.block.entity;

import net.minecraft.class_2338;
import net.minecraft.class_2487;
import net.minecraft.class_2586;
import net.minecraft.class_2680;
import net.minecraft.class_7225;

public class BiomeChangerBlockEntity extends class_2586 {


    /**
     * An empty default means saving always writes a string under "biome_id", even before any biome
     * is set.
     */
    private String storedBiomeId = "";

    public BiomeChangerBlockEntity(class_2338 pos, class_2680 state) {
        super(ModBlockEntities.BIOME_CHANGER, pos, state);
    }

    public String getStoredBiomeId() { return storedBiomeId; }

    public void setStoredBiomeId(String id) {
        // The id is stored as given and is not checked against any registry.
        this.storedBiomeId = id;
        method_5431();
    }

    @Override
    protected void method_11007(class_2487 nbt, class_7225.class_7874 registryLookup) {
        super.method_11007(nbt, registryLookup);
        nbt.method_10582("biome_id", this.storedBiomeId);
    }

    @Override
    public void method_11014(class_2487 nbt, class_7225.class_7874 registryLookup) {
        super.method_11014(nbt, registryLookup);
        this.storedBiomeId = nbt.method_10558("biome_id");
    }
}
