package com.cysalin.seedray.core;

import com.cysalin.seedray.config.OreEntry;

import java.util.Map;
import java.util.TreeMap;
import java.util.concurrent.ConcurrentHashMap;
import java.util.function.BiConsumer;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_1923;
import net.minecraft.class_2338;

/**
 * The x-ray's results, kept per chunk. Seed scans add from pool threads while the render
 * thread reads, so every map here is concurrent.
 */
@Environment(EnvType.CLIENT)
public class ScanStore {

    private final Map<class_1923, Map<class_2338, OreEntry>> byChunk = new ConcurrentHashMap<>();

    /** Adds results, each under the chunk that holds its position. */
    public void addAll(Map<class_2338, OreEntry> found) {
        found.forEach((pos, ore) -> byChunk
                .computeIfAbsent(new class_1923(pos.method_10263() >> 4, pos.method_10260() >> 4), c -> new ConcurrentHashMap<>())
                .put(pos, ore));
    }

    /** Replaces one chunk's results with a fresh scan of it. */
    public void replaceChunk(class_1923 chunk, Map<class_2338, OreEntry> found) {
        if (found.isEmpty()) {
            byChunk.remove(chunk);
        } else {
            byChunk.put(chunk, new ConcurrentHashMap<>(found));
        }
    }

    /** Drops one chunk's results. */
    public void removeChunk(class_1923 chunk) {
        byChunk.remove(chunk);
    }

    public void clear() {
        byChunk.clear();
    }

    public int size() {
        return byChunk.values().stream().mapToInt(Map::size).sum();
    }

    /** How many results each ore type has, by display name, sorted by name. */
    public Map<String, Integer> countsByType() {
        Map<String, Integer> counts = new TreeMap<>();
        byChunk.values().forEach(chunk -> chunk.values().forEach(ore -> counts.merge(ore.displayName, 1, Integer::sum)));
        return counts;
    }

    /** Visits every result in the chunks within {@code radius} chunks of chunk (cx, cz). */
    public void forEachInRange(int cx, int cz, int radius, BiConsumer<class_2338, OreEntry> action) {
        for (int x = cx - radius; x <= cx + radius; x++) {
            for (int z = cz - radius; z <= cz + radius; z++) {
                Map<class_2338, OreEntry> chunk = byChunk.get(new class_1923(x, z));
                if (chunk != null) {
                    chunk.forEach(action);
                }
            }
        }
    }
}
