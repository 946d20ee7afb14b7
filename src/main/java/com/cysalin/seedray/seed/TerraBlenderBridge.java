package com.cysalin.seedray.seed;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.fabricmc.loader.api.FabricLoader;

/** Whether TerraBlender, which injects mod biomes at runtime, is on this client. */
@Environment(EnvType.CLIENT)
public final class TerraBlenderBridge {

    private TerraBlenderBridge() {
    }

    public static boolean isPresent() {
        return FabricLoader.getInstance().isModLoaded("terrablender");
    }
}
