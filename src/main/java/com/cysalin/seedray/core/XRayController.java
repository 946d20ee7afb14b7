/*
 * Single shared controller that owns one ScanStore and both scanners writing into it, and sends
 * keys, mode and seed changes, ticks and chunk events to the scanner for the current mode.
 * Switching on, changing mode or setting a seed while active starts a full rescan. Mode and seed
 * are written to the config and saved at once. The starting mode is read from the config when
 * get() first builds the instance.
 */
package com.cysalin.seedray.core;

import com.cysalin.seedray.config.SeedrayConfig;
import com.cysalin.seedray.seed.SeedXRayController;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_2818;

/**
 * The x-ray's state behind keys, commands, HUD, renderer and screens: whether it is on, the
 * mode, the results and the two scanners that fill them.
 */
@Environment(EnvType.CLIENT)
public class XRayController {

    public enum Mode { NORMAL, SEED }

    private static XRayController instance;

    private final ScanStore store = new ScanStore();
    private final LoadedChunkScanner normalScanner = new LoadedChunkScanner(store);
    private final SeedXRayController seedScanner = new SeedXRayController(store);
    private boolean active;
    /**
     * Any stored value other than "SEED" in any letter case, null included, starts in NORMAL.
     */
    private Mode mode = "SEED".equalsIgnoreCase(SeedrayConfig.get().mode) ? Mode.SEED : Mode.NORMAL;

    /**
     * Synchronized, so concurrent first calls still share one instance.
     */
    public static synchronized XRayController get() {
        if (instance == null) instance = new XRayController();
        return instance;
    }

    public boolean isActive() { return active; }

    public Mode getMode() { return mode; }

    public ScanStore getStore() { return store; }

    public LoadedChunkScanner getNormalScanner() { return normalScanner; }

    public SeedXRayController getSeedScanner() { return seedScanner; }

    public void toggle() {
        // Switching off leaves the store's results in place; only switching on starts a scan.
        active = !active;
        if (active) startScan();
    }

    public void cycleMode() {
        setMode(mode == Mode.NORMAL ? Mode.SEED : Mode.NORMAL);
    }

    public void setMode(Mode mode) {
        this.mode = mode;
        // The mode is stored as the enum name, which the initializer above reads back on the next
        // start.
        SeedrayConfig.get().mode = mode.name();
        SeedrayConfig.save();
        if (active) startScan();
    }

    public void setSeed(long seed) {
        SeedrayConfig.get().worldSeed = seed;
        SeedrayConfig.save();
        if (active) startScan();
    }

    private void startScan() {
        if (mode == Mode.SEED) {
            seedScanner.rescan(SeedrayConfig.get().worldSeed);
        } else {
            normalScanner.rescanAllLoaded();
        }
    }

    /** SEED mode sweeps the chunks around the player as it moves. */
    public void onClientTick() {
        // Only SEED mode does work each tick; NORMAL mode is kept current by the chunk load and
        // unload events instead.
        if (active && mode == Mode.SEED) seedScanner.sweep(SeedrayConfig.get().worldSeed);
    }

    public void onChunkLoad(class_2818 chunk) {
        if (!active) return;
        if (mode == Mode.NORMAL) {
            normalScanner.onChunkLoad(chunk);
        } else {
            // SEED mode needs only the chunk coordinates and the configured seed, not the chunk's
            // blocks.
            seedScanner.scanIfNeeded(chunk.method_12004().field_9181(), chunk.method_12004().field_9180(), SeedrayConfig.get().worldSeed);
        }
    }

    public void onChunkUnload(class_2818 chunk) {
        // Unloads are handled even while inactive, but only in NORMAL mode; SEED results outlive
        // the client's chunks.
        if (mode == Mode.NORMAL) normalScanner.onChunkUnload(chunk);
    }

    /** The seed scanner's reset clears the shared store as well. */
    public void onDisconnect() {
        seedScanner.onDisconnect();
    }
}
