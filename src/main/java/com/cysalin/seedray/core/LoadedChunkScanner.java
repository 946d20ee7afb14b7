/*
 * Finds the configured blocks in chunks the client already holds and stores each chunk's hits in
 * the shared ScanStore, replacing that chunk's earlier results. rescanAllLoaded clears the store
 * and walks a square of chunks around the player. onChunkLoad scans a single new chunk if it falls
 * inside that same square, and onChunkUnload drops a chunk's results. Each scan rebuilds the
 * block-to-entry map from the current config, so config edits take effect on the next scan.
 */
package com.cysalin.seedray.core;

import com.cysalin.seedray.config.OreEntry;
import com.cysalin.seedray.config.SeedrayConfig;

import java.util.HashMap;
import java.util.Map;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_1923;
import net.minecraft.class_2246;
import net.minecraft.class_2248;
import net.minecraft.class_2338;
import net.minecraft.class_2791;
import net.minecraft.class_2806;
import net.minecraft.class_2960;
import net.minecraft.class_310;
import net.minecraft.class_638;
import net.minecraft.class_7923;

/**
 * NORMAL mode: reads the chunks the client has loaded, block by block, for the enabled
 * entries' blocks.
 */
@Environment(EnvType.CLIENT)
public class LoadedChunkScanner {

    private final ScanStore store;

    public LoadedChunkScanner(ScanStore store) {
        this.store = store;
    }

    /** Starts over from every loaded chunk within {@code normalScanRadius} chunks of the player. */
    public void rescanAllLoaded() {
        class_310 mc = class_310.method_1551();
        class_638 world = mc.field_1687;
        // Without a world or a player there is nothing to scan, and the store is left as it is.
        if (world == null || mc.field_1724 == null) return;

        // Clearing first is what drops chunks now outside the square, because scan only replaces
        // the chunks it visits.
        store.clear();
        Map<class_2248, OreEntry> targets = targets();
        int radius = SeedrayConfig.get().normalScanRadius;
        // Shifting right by 4 turns a block coordinate into a chunk coordinate and floors
        // negatives: block x 17 gives chunk 1, and x -1 gives chunk -1.
        int px = mc.field_1724.method_24515().method_10263() >> 4;
        int pz = mc.field_1724.method_24515().method_10260() >> 4;
        // The square holds (2 * radius + 1)² chunks, so radius 2 visits 25.
        for (int cx = px - radius; cx <= px + radius; cx++) {
            for (int cz = pz - radius; cz <= pz + radius; cz++) {
                // Chunks the client does not hold come back null and are skipped.
                class_2791 chunk = world.method_8402(cx, cz, class_2806.field_12803, false);
                if (chunk != null) {
                    scan(chunk, targets);
                }
            }
        }
    }

    /** Scans a chunk that has just loaded, when it lies within the scan radius. */
    public void onChunkLoad(class_2791 chunk) {
        class_310 mc = class_310.method_1551();
        if (mc.field_1724 == null) return;
        int radius = SeedrayConfig.get().normalScanRadius;
        class_1923 pos = chunk.method_12004();
        // This is the same square test as in rescanAllLoaded: the chunk may be at most radius
        // chunks away from the player's chunk on each axis.
        if (Math.abs(pos.field_9181() - (mc.field_1724.method_24515().method_10263() >> 4)) <= radius
                && Math.abs(pos.field_9180() - (mc.field_1724.method_24515().method_10260() >> 4)) <= radius) {
            scan(chunk, targets());
        }
    }

    /** Drops the results of a chunk that has unloaded. */
    public void onChunkUnload(class_2791 chunk) {
        store.removeChunk(chunk.method_12004());
    }

    private void scan(class_2791 chunk, Map<class_2248, OreEntry> targets) {
        Map<class_2338, OreEntry> found = new HashMap<>();
        int baseX = chunk.method_12004().field_9181() << 4;
        int baseZ = chunk.method_12004().field_9180() << 4;
        int top = chunk.method_31607() + chunk.method_31605();
        // top is exclusive. With no enabled targets the loop stops at once, found stays empty, and
        // replaceChunk removes the chunk's entry.
        for (int y = chunk.method_31607(); y < top && !targets.isEmpty(); y++) {
            for (int z = baseZ; z < baseZ + 16; z++) {
                for (int x = baseX; x < baseX + 16; x++) {
                    // A new position is made per block because found keeps it as a key.
                    class_2338 pos = new class_2338(x, y, z);
                    OreEntry ore = targets.get(chunk.method_8320(pos).method_26204());
                    if (ore != null) {
                        found.put(pos, ore);
                    }
                }
            }
        }
        // Replacing rather than adding means blocks that are gone since the last scan disappear
        // from the store.
        store.replaceChunk(chunk.method_12004(), found);
    }

    /** The enabled entries by block; when several name one block, the later entry wins. */
    private static Map<class_2248, OreEntry> targets() {
        Map<class_2248, OreEntry> targets = new HashMap<>();
        for (OreEntry entry : SeedrayConfig.get().ores) {
            // Disabled entries get a null id, which the next line maps to air so that they are
            // skipped.
            class_2960 id = entry.enabled ? class_2960.method_12829(entry.blockId) : null;
            class_2248 block = id == null ? class_2246.field_10124 : class_7923.field_41175.method_63535(id);
            // Air is never a target, which also removes disabled entries and lookups that yield
            // air.
            if (block != class_2246.field_10124) {
                targets.put(block, entry);
            }
        }
        return targets;
    }
}
