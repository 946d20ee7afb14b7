/*
 * Connects the mod to Fabric's data-generation run; the pack created there is neither stored nor
 * given any provider, so nothing can be added to it later.
 */
package com.cysalin.seedray.client;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.fabricmc.fabric.api.datagen.v1.DataGeneratorEntrypoint;
import net.fabricmc.fabric.api.datagen.v1.FabricDataGenerator;

/**
 * Data generator entrypoint; creates an empty pack with no providers.
 */
@Environment(EnvType.CLIENT)
public class SeedrayDataGenerator implements DataGeneratorEntrypoint {
    @Override
    public void onInitializeDataGenerator(FabricDataGenerator fabricDataGenerator) {
        fabricDataGenerator.createPack();
    }
}
