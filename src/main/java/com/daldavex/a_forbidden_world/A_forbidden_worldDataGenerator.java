/*
 * Data-generation entry point whose hook adds no providers, so data generation produces nothing
 * for this mod.
 */
package com.daldavex.a_forbidden_world;

import net.fabricmc.fabric.api.datagen.v1.DataGeneratorEntrypoint;
import net.fabricmc.fabric.api.datagen.v1.FabricDataGenerator;

public class A_forbidden_worldDataGenerator implements DataGeneratorEntrypoint {

    @Override
    public void onInitializeDataGenerator(FabricDataGenerator fabricDataGenerator) {

    }
}
