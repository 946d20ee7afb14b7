package com.cysalin.seedray.seed;

import com.cysalin.seedray.Seedray;
import com.cysalin.seedray.config.OreEntry;

import it.unimi.dsi.fastutil.ints.IntArraySet;
import it.unimi.dsi.fastutil.ints.IntSet;
import it.unimi.dsi.fastutil.objects.ObjectArraySet;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Optional;
import java.util.Set;
import java.util.concurrent.atomic.AtomicBoolean;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_1937;
import net.minecraft.class_1959;
import net.minecraft.class_2246;
import net.minecraft.class_2248;
import net.minecraft.class_2338;
import net.minecraft.class_2680;
import net.minecraft.class_2791;
import net.minecraft.class_2806;
import net.minecraft.class_2902;
import net.minecraft.class_2919;
import net.minecraft.class_2960;
import net.minecraft.class_5321;
import net.minecraft.class_638;
import net.minecraft.class_6677;
import net.minecraft.class_6796;
import net.minecraft.class_6880;
import net.minecraft.class_6885;
import net.minecraft.class_7510;
import net.minecraft.class_7923;

import org.jetbrains.annotations.Nullable;

/**
 * Predicts which blocks of interest this world generates in one chunk, by running the
 * dimension's placed features against a {@link FakeStructureWorld} and collecting what they
 * place.
 */
@Environment(EnvType.CLIENT)
public class SeedScanner {

    /**
     * Three chunks of four quarts each: the target chunk plus one chunk on every side, so 12
     * quarts or 48 blocks across.
     */
    private static final int GRID_QUARTS = 12; // 48 blocks

    /**
     * Each guard lets its warning through once until resetFailureReporting runs; compareAndSet
     * keeps it to one even when several pool threads fail at the same time.
     */
    private static final AtomicBoolean FAILURE_REPORTED = new AtomicBoolean(false);
    private static final AtomicBoolean BIOME_MISMATCH_REPORTED = new AtomicBoolean(false);

    /**
     * Clears the once-per-session guards so failures are reported afresh.
     */
    public static void resetFailureReporting() {
        FAILURE_REPORTED.set(false);
        BIOME_MISMATCH_REPORTED.set(false);
    }

    /**
     * Predicts the positions of the enabled, seed-scannable target blocks in one chunk, or
     * {@code null} when prediction is not possible for it (unsupported dimension, a
     * neighbouring chunk not loaded, or biomes unknown to the reconstructed worldgen).
     * Positions where the client already shows air or a fluid are dropped.
     */
    @Nullable
    public static Map<class_2338, OreEntry> scan(class_638 clientWorld, long worldSeed, int chunkX, int chunkZ,
                                        List<OreEntry> targetEntries) {
        // When several entries name the same block, the later entry wins in blockToEntry.
        Map<class_2248, OreEntry> blockToEntry = new HashMap<>();
        Set<class_2248> targetBlocks = new HashSet<>();
        for (OreEntry entry : targetEntries) {
            if (!entry.enabled || !entry.seedScannable) {
                continue;
            }
            class_2960 id = class_2960.method_12829(entry.blockId);
            if (id == null) {
                continue;
            }
            class_2248 block = class_7923.field_41175.method_63535(id);
            // An entry whose id resolves to class_2246.field_10124 is dropped, so that block can
            // never appear in the result.
            if (block != class_2246.field_10124) {
                blockToEntry.put(block, entry);
                targetBlocks.add(block);
            }
        }
        // An empty map rather than null: the controller then marks the chunk as scanned and does
        // not retry it.
        if (targetBlocks.isEmpty()) {
            return Collections.emptyMap();
        }

        var dimensionKey = clientWorld.method_27983();
        SeedrayWorldgen.Dimension dim = SeedrayWorldgen.forDimension(dimensionKey);
        // Null leaves the chunk unscanned, so later sweeps try it again.
        if (dim == null) {
            return null; // no generator for this dimension
        }

        // Base filler blocks for the fake world, chosen per dimension.
        class_2680 stone;
        class_2680 deepslate;
        // In these two dimensions both fillers share one state; only the remaining case gets a
        // separate deepslate filler.
        if (class_1937.field_25180.equals(dimensionKey)) {
            stone = class_2246.field_10515.method_9564();
            deepslate = stone;
        } else if (class_1937.field_25181.equals(dimensionKey)) {
            stone = class_2246.field_10471.method_9564();
            deepslate = stone;
        } else {
            stone = class_2246.field_10340.method_9564();
            deepslate = class_2246.field_28888.method_9564();
        }

        int minY = dim.bottomY();
        int height = dim.height();

        // 12x(height/4)x12 grid covering this chunk plus a one-chunk border.
        int gridQuartX = (chunkX - 1) * 4;
        // Quart coordinates are block coordinates divided by 4, and chunk c starts at quart c*4.
        // For example, chunkX 5 gives gridQuartX 16, which covers quarts 16..27, or blocks
        // 64..111.
        int gridQuartZ = (chunkZ - 1) * 4;
        // The arithmetic shift floors, so a minY of -64 gives -16 and a height of 384 gives 96
        // quart layers.
        int gridQuartY = minY >> 2;
        int gridSizeY = height >> 2;
        // A cell's index is (qy*12 + z)*12 + x, with x and z in 0..11. A cell whose biome does not
        // remap stays null, and fakeWorld receives fallbackBiome for it.
        class_6880<class_1959>[] biomeGrid = new class_6880[GRID_QUARTS * GRID_QUARTS * gridSizeY];
        Set<class_6880<class_1959>> biomes = new ObjectArraySet<>();
        // Remapping is a registry lookup; do it once per biome rather than once per cell.
        Map<class_5321<class_1959>, class_6880<class_1959>> remapCache = new HashMap<>();

        for (int dz = 0; dz < 3; dz++) {
            for (int dx = 0; dx < 3; dx++) {
                // All nine chunks must be loaded. The first missing one aborts the whole scan with
                // null, so no partial grid is ever used.
                class_2791 clientChunk = clientWorld.method_8402(chunkX - 1 + dx, chunkZ - 1 + dz,
                        class_2806.field_12803, false);
                if (clientChunk == null) {
                    return null; // a chunk is not loaded yet
                }
                for (int qy = 0; qy < gridSizeY; qy++) {
                    for (int qz = 0; qz < 4; qz++) {
                        for (int qx = 0; qx < 4; qx++) {
                            class_6880<class_1959> clientBiome = clientChunk.method_16359(
                                    gridQuartX + dx * 4 + qx, gridQuartY + qy, gridQuartZ + dz * 4 + qz);
                            class_6880<class_1959> mapped = remap(clientBiome, dim, remapCache);
                            if (mapped != null) {
                                biomeGrid[(qy * GRID_QUARTS + (dz * 4 + qz)) * GRID_QUARTS + (dx * 4 + qx)] = mapped;
                                biomes.add(mapped);
                            }
                        }
                    }
                }
            }
        }

        // Only biomes the reconstructed dimension can produce are usable. If none remain, the
        // feature list cannot match the server's, so prediction is declined for this chunk.
        biomes.retainAll(dim.possibleBiomes());
        if (biomes.isEmpty()) {
            // Only the first mismatch is logged. Later chunks still return null, but silently,
            // until resetFailureReporting runs.
            if (BIOME_MISMATCH_REPORTED.compareAndSet(false, true)) {
                Seedray.LOGGER.warn("[Seedray/Seed] Chunk {},{} uses biomes that are not in the {} worldgen. "
                                + "Seed prediction is disabled for these chunks. {}",
                        chunkX, chunkZ,
                        dim.fromServer() ? "server's" : "reconstructed vanilla",
                        dim.fromServer()
                                ? "This is unexpected -- please report it."
                                : "The server is very likely running a worldgen mod or datapack; "
                                        + "that data is not sent to clients, so it cannot be reproduced here.");
            }
            return null;
        }
        // Used for grid cells that have no mapped biome.
        class_6880<class_1959> fallbackBiome = biomes.iterator().next();

        // Surface lookups return this value when a column's chunk is missing or the read throws.
        int worldTop = minY + height;
        FakeStructureWorld fakeWorld = new FakeStructureWorld(
                clientWorld.method_30349(),
                worldSeed,
                minY, height,
                stone, deepslate,
                clientWorld.method_45162(),
                clientWorld.method_8597(),
                biomeGrid, gridQuartX, gridQuartY, gridQuartZ, gridSizeY,
                fallbackBiome,
                (x, z) -> surfaceHeight(clientWorld, x, z, worldTop));

        // Features, in generation-step order, with the RNG reseeded per feature from the
        // chunk's population seed.
        class_2919 random = new class_2919(new class_6677(0L));
        // The population seed depends only on the world seed and the chunk's block origin (chunk
        // << 4). It is combined with the feature index and step at each reseed below.
        long populationSeed = random.method_12661(worldSeed, chunkX << 4, chunkZ << 4);
        class_2338 origin = new class_2338(chunkX << 4, dim.bottomY(), chunkZ << 4);

        List<class_7510.class_6827> indexed = dim.indexedFeatures();
        // Steps run in list order. Within a step, features from every biome in the 3x3 area run,
        // so a feature that only a neighbouring biome lists still runs here.
        for (int step = 0; step < indexed.size(); step++) {
            class_7510.class_6827 stepFeatures = indexed.get(step);
            // Union of every biome's list for this step, as indices, run in index order.
            IntSet featureIndices = new IntArraySet();
            for (class_6880<class_1959> biome : biomes) {
                List<class_6885<class_6796>> perStep = biome.comp_349().method_30970().method_30983();
                // A biome with fewer steps than the dimension contributes nothing to the later
                // steps.
                if (step >= perStep.size()) {
                    continue;
                }
                perStep.get(step).method_40239()
                        .map(class_6880::comp_349)
                        .forEach(feature -> featureIndices.add(stepFeatures.comp_304().applyAsInt(feature)));
            }
            if (featureIndices.isEmpty()) {
                continue;
            }
            // IntArraySet has no defined order. Sorting fixes the order in which features write
            // into fakeWorld.
            int[] sorted = featureIndices.toIntArray();
            Arrays.sort(sorted);
            for (int index : sorted) {
                class_6796 feature = stepFeatures.comp_303().get(index);
                // Reseeding before each feature makes its random draws depend only on the seed,
                // index and step. A feature that is skipped or throws does not shift the draws of
                // the ones after it.
                random.method_12664(populationSeed, index, step);
                try {
                    feature.method_39650(fakeWorld, dim.generator(), random, origin);
                } catch (Exception e) {
                    // One failing feature must not abort the rest.
                    if (FAILURE_REPORTED.compareAndSet(false, true)) {
                        Seedray.LOGGER.warn("[Seedray/Seed] Feature generation failed "
                                        + "(step {}, index {}, chunk {},{}). Ore prediction will be incomplete. "
                                        + "Further failures are logged at debug level.",
                                step, index, chunkX, chunkZ, e);
                    } else {
                        Seedray.LOGGER.debug("[Seedray/Seed] feature {}/{} failed in chunk {},{}: {}",
                                step, index, chunkX, chunkZ, e.toString());
                    }
                }
            }
        }

        Map<class_2338, OreEntry> result = new HashMap<>();
        // Only captured blocks in targetBlocks come back; blockToEntry maps each one to its entry.
        for (Map.Entry<class_2338, class_2248> entry : fakeWorld.collectCaptured(targetBlocks).entrySet()) {
            OreEntry oreEntry = blockToEntry.get(entry.getValue());
            if (oreEntry != null && !isImpossible(clientWorld, entry.getKey())) {
                result.put(entry.getKey(), oreEntry);
            }
        }
        return result;
    }

    /**
     * A predicted block is impossible when the loaded client chunk shows air or a fluid at its
     * position.
     */
    private static boolean isImpossible(class_638 world, class_2338 pos) {
        try {
            class_2791 chunk = world.method_8402(pos.method_10263() >> 4, pos.method_10260() >> 4,
                    class_2806.field_12803, false);
            if (chunk == null) {
                // A missing chunk cannot rule a position out, so the prediction is kept.
                return false;
            }
            class_2680 actual = chunk.method_8320(pos);
            return actual.method_26215() || !actual.method_26227().method_15769();
        } catch (Exception e) {
            return false; // unknown is not evidence
        }
    }

    /**
     * Swaps a client-registry biome for the dimension's own entry with the same key. Returns
     * {@code null} when the biome has no key or is not in the reconstructed dimension.
     */
    @Nullable
    private static class_6880<class_1959> remap(class_6880<class_1959> clientEntry, SeedrayWorldgen.Dimension dim,
                                                Map<class_5321<class_1959>, class_6880<class_1959>> cache) {
        Optional<class_5321<class_1959>> key = clientEntry.method_40230();
        // A biome without a key cannot be matched to the dimension's entry.
        if (key.isEmpty()) {
            return null;
        }
        // HashMap.computeIfAbsent stores nothing when the function yields null, so a biome missing
        // from the dimension is looked up again on each cell.
        return cache.computeIfAbsent(key.get(), k -> dim.biomeLookup().method_46746(k).orElse(null));
    }

    /**
     * Surface height of a block column, read from the loaded client chunk; the world top when
     * the chunk is unavailable.
     */
    private static int surfaceHeight(class_638 world, int x, int z, int worldTop) {
        try {
            class_2791 chunk = world.method_8402(x >> 4, z >> 4, class_2806.field_12803, false);
            if (chunk == null) {
                return worldTop;
            }
            // x & 0xF gives the local column 0..15 even for negative x. For example, x = -1 is
            // column 15 of chunk -1.
            return chunk.method_12005(class_2902.class_2903.field_13202, x & 0xF, z & 0xF);
        } catch (Exception e) {
            return worldTop;
        }
    }
}
