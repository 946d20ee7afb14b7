package com.cysalin.seedray.seed;

import com.cysalin.seedray.config.OreEntry;

import java.nio.file.Path;
import java.util.List;
import java.util.Map;

import net.minecraft.class_1937;
import net.minecraft.class_2874;
import net.minecraft.class_638;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;

/** A chunk whose neighbours are not loaded is left for a later sweep (null); no targets is a finished, empty scan. */
class SeedScannerTest {

    @Test
    void unloadedNeighbourOrNoTargets(@TempDir Path dir) {
        System.setProperty("host.gameDir", dir.toString());
        class_638 world = new class_638(class_1937.field_25179, new class_2874(-64, 384));
        OreEntry diamond = new OreEntry("minecraft:diamond_ore", "Diamond", 0, 0, 0, 0, true, true);
        assertNull(SeedScanner.scan(world, 1L, 0, 0, List.of(diamond)));
        diamond.seedScannable = false;
        assertEquals(Map.of(), SeedScanner.scan(world, 1L, 0, 0, List.of(diamond)));
    }
}
