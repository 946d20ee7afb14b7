package com.cysalin.seedray.seed;

import com.cysalin.seedray.Seedray;
import com.cysalin.seedray.config.OreEntry;
import com.cysalin.seedray.config.SeedrayConfig;
import com.cysalin.seedray.core.ScanStore;

import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_1923;
import net.minecraft.class_2338;
import net.minecraft.class_310;
import net.minecraft.class_638;

/**
 * Owns the seed-scan pipeline: work scheduling, sweeps and per-chunk deduplication. Results
 * are added to {@link #store}.
 *
 * <p>Chunk scans run on a background thread pool; each finished scan adds its results
 * through {@link ScanStore#addAll(Map)}.</p>
 */
@Environment(EnvType.CLIENT)
public class SeedXRayController {

    private final ScanStore store;
    private final ExecutorService executor;
    /**
     * A chunk is added only after a non-null scan, so chunks that could not be predicted stay
     * eligible for later sweeps.
     */
    private final Set<class_1923> scannedChunks = ConcurrentHashMap.newKeySet();
    /**
     * A successful add is the claim on a chunk; only the thread that adds it submits work for it.
     */
    private final Set<class_1923> inFlight = ConcurrentHashMap.newKeySet();
    /** Bumped by {@link #reset()}; a task submitted before it neither stores results nor releases a claim. */
    private volatile int generation;

    public SeedXRayController(ScanStore store) {
        this.store = store;
        // One thread fewer than the number of processors, but at least one. Daemon threads do not
        // keep the JVM running on exit.
        this.executor = Executors.newFixedThreadPool(
                Math.max(1, Runtime.getRuntime().availableProcessors() - 1),
                r -> {
                    Thread t = new Thread(r, "seedray-seed-scanner");
                    t.setDaemon(true);
                    return t;
                }
        );
    }

    /**
     * Clears prior scan state, then immediately sweeps a {@code (2*scanRadius+1)^2} chunk
     * area around the player. Safe to call when not connected (no-op).
     */
    public void rescan(long seed) {
        class_310 mc = class_310.method_1551();
        class_638 world = mc.field_1687;
        if (world == null || mc.field_1724 == null) return;

        // Reset first so that old results and deduplication state cannot suppress the new sweep.
        reset();
        int radius = SeedrayConfig.get().scanRadius;
        int px = mc.field_1724.method_24515().method_10263() >> 4;
        int pz = mc.field_1724.method_24515().method_10260() >> 4;
        Seedray.LOGGER.info("[Seedray/Seed] Scan: seed={}, radius={}", seed, radius);

        // A radius of r covers (2r+1)^2 chunks, for example 25 chunks when r is 2.
        for (int cx = px - radius; cx <= px + radius; cx++) {
            for (int cz = pz - radius; cz <= pz + radius; cz++) {
                submit(world, cx, cz, seed);
            }
        }
    }

    /**
     * Scans the area around the player that is not yet scanned or in flight.
     */
    public void sweep(long seed) {
        class_310 mc = class_310.method_1551();
        class_638 world = mc.field_1687;
        if (world == null || mc.field_1724 == null) return;

        int radius = SeedrayConfig.get().scanRadius;
        int px = mc.field_1724.method_24515().method_10263() >> 4;
        int pz = mc.field_1724.method_24515().method_10260() >> 4;

        for (int cx = px - radius; cx <= px + radius; cx++) {
            for (int cz = pz - radius; cz <= pz + radius; cz++) {
                submit(world, cx, cz, seed);
            }
        }
    }

    /** Scans a chunk unless it is already scanned or in flight. */
    public void scanIfNeeded(int cx, int cz, long seed) {
        class_638 world = class_310.method_1551().field_1687;
        if (world == null) return;
        submit(world, cx, cz, seed);
    }

    /** Submits a chunk for scanning unless it is already scanned or currently in flight. */
    private void submit(class_638 world, int cx, int cz, long seed) {
        class_1923 cp = new class_1923(cx, cz);
        if (scannedChunks.contains(cp)) return;
        if (!inFlight.add(cp)) return; // in flight
        int gen = generation;
        executor.submit(() -> {
            try {
                // The config is read when the task runs on a pool thread, not when it is
                // submitted.
                Map<class_2338, OreEntry> found = SeedScanner.scan(world, seed, cx, cz, SeedrayConfig.get().ores);
                // Only merge if the seed scanner actually ran. null = cannot determine.
                synchronized (this) {
                    if (found != null && gen == generation) {
                        store.addAll(found);
                        // Results are stored before the chunk is marked scanned.
                        scannedChunks.add(cp);
                    }
                }
            } catch (Exception e) {
                Seedray.LOGGER.debug("[Seedray/Seed] Scan {},{} failed: {}", cx, cz, e.toString());
            } finally {
                // Runs on success, null and exception alike, so the chunk can be submitted again
                // later. A claim from before a reset is no longer this task's.
                synchronized (this) {
                    if (gen == generation) inFlight.remove(cp);
                }
            }
        });
    }

    /** Clears all prior seed-scan results and bookkeeping. */
    public synchronized void reset() {
        generation++;
        store.clear();
        scannedChunks.clear();
        inFlight.clear();
        SeedScanner.resetFailureReporting();
    }

    /** Disconnects: drop results and the reconstructed worldgen. */
    public void onDisconnect() {
        reset();
        SeedrayWorldgen.reset();
    }

    public void shutdown() {
        // After this, the executor rejects any further submit with RejectedExecutionException.
        executor.shutdownNow();
    }
}
