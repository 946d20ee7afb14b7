/*
 * Checks ScanStore's per-chunk bookkeeping: range queries by chunk distance, counts per display
 * name, and replacing or removing one chunk's results as a whole.
 */
package com.cysalin.seedray.core;

import com.cysalin.seedray.config.OreEntry;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import net.minecraft.class_1923;
import net.minecraft.class_2338;

import org.junit.jupiter.api.Test;

import static org.junit.jupiter.api.Assertions.assertEquals;

/** The rules the outlines, the status and the normal scan rest on. */
class ScanStoreTest {

    private final OreEntry gold = new OreEntry("minecraft:gold_ore", "Gold", 0, 0, 0, 0, true, true);
    private final OreEntry iron = new OreEntry("minecraft:iron_ore", "Iron", 0, 0, 0, 0, true, true);

    @Test
    void rangeCountsAndChunkReplacement() {
        ScanStore store = new ScanStore();
        // Chunks come from x>>4 and z>>4, so (-1,5,0) is in chunk (-1,0), (16,5,0) in (1,0), and
        // (40,5,-20) in (2,-2).
        store.addAll(Map.of(new class_2338(-1, 5, 0), gold, new class_2338(16, 5, 0), iron, new class_2338(40, 5, -20), gold));
        List<class_2338> near = new ArrayList<>();
        // Radius 1 around chunk (0,0) covers (-1,0) and (1,0) but not (2,-2).
        store.forEachInRange(0, 0, 1, (pos, ore) -> near.add(pos));
        assertEquals(2, near.size(), "chunks -1 and 1 are in range of chunk 0; chunk (2,-2) is not");
        assertEquals(Map.of("Gold", 2, "Iron", 1), store.countsByType());

        // Replacing chunk (1,0) drops its iron and adds two gold, so Gold goes from 2 to 4 and
        // Iron disappears.
        store.replaceChunk(new class_1923(1, 0), Map.of(new class_2338(17, 6, 1), gold, new class_2338(18, 6, 1), gold));
        assertEquals(Map.of("Gold", 4), store.countsByType());
        // An empty replacement clears chunk (-1,0), and removing (2,-2) leaves only the two gold
        // in chunk (1,0).
        store.replaceChunk(new class_1923(-1, 0), Map.of());
        store.removeChunk(new class_1923(2, -2));
        assertEquals(2, store.size());
    }
}
